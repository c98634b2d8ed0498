/*
 * Turns platform users or party entities into ImUserPo chat users. Only the User overload sets the
 * avatar, sign and status; the party overload copies just the id and name.
 */
package com.lc.ibps.common.im.builder;

import com.lc.ibps.api.base.model.PartyEntity;
import com.lc.ibps.api.base.model.User;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.common.im.persistence.entity.ImUserPo;
import com.lc.ibps.components.im.constants.Status;
import com.lc.ibps.components.im.model.IImUser;

public class ImUserBuilder {

	/**
	 * 对象转换
	 * 
	 * @param user
	 * @return
	 */
	public static IImUser build(User user) {
		IImUser imUser = new ImUserPo();
		String photo = user.getPhoto();
		// A null or empty photo skips the rewrite and is stored as is for the avatar.
		if (StringUtil.isNotEmpty(photo)) {
			// The pattern has no regex metacharacters, so every literal occurrence in the photo
			// path is replaced.
			photo = photo.replaceAll("getFileById", "getAvatar");
		}
		imUser.setAvatar(photo);
		imUser.setSign("");
		// Status is always set to online, whatever the user's real state.
		imUser.setStatus(Status.online.key());
		imUser.setUserId(user.getUserId());
		imUser.setUserName(user.getFullname());
		return imUser;
	}

	/**
	 * 
	 * <pre>
	 * 将party对象转换为用户对象
	 * </pre>
	 * 
	 * @param entity
	 * @return
	 */
	public static IImUser build(PartyEntity entity) {
		// Avatar, sign and status are left unset here, unlike the User overload.
		IImUser imUser = new ImUserPo();
		imUser.setUserId(entity.getId());
		imUser.setUserName(entity.getName());
		return imUser;
	}

}
