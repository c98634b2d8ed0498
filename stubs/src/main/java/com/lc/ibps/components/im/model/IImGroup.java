// Stand-in for the IM component's group model, with the members the tree calls (ImGroupPo
// implements it).
package com.lc.ibps.components.im.model;

import java.util.List;

public interface IImGroup {
	void setGroupId(String groupId);

	void setGroupName(String groupName);

	void setOwnerId(String ownerId);

	void setMembers(List<IImUser> members);
}
