// Stand-in for the IM component's user model, with the members the tree calls (ImUserPo implements
// it).
package com.lc.ibps.components.im.model;

public interface IImUser {
	String getUserId();

	void setUserId(String userId);

	void setUserName(String userName);

	void setAvatar(String avatar);

	void setSign(String sign);

	void setStatus(String status);
}
