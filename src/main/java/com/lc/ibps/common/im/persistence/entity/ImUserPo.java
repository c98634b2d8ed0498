/*
 * Holds one user's IM profile as a persistence row: the user id, display name, avatar, sign,
 * status and creation time. AbstractPo gives it a String id, and IImUser lets IM code read the
 * profile without knowing it is a stored entity. The getters and setters only read and write the
 * fields, and fromJsonString builds an instance from JSON.
 */
package com.lc.ibps.common.im.persistence.entity;

import java.util.Date;

import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.framework.persistence.entity.AbstractPo;
import com.lc.ibps.components.im.model.IImUser;

/**
 * <pre>
 * 描述：IM_USER 实体对象: a user's IM profile, kept by the user's id (userId): name, avatar, sign and
 * status.
 * </pre>
 */
public class ImUserPo extends AbstractPo<String> implements IImUser {
	private static final long serialVersionUID = 1L;

	protected String userId;
	protected String userName;
	protected String avatar;
	protected String sign;
	protected String status;
	protected Date createTime;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	/**
	 * Delegates to JacksonUtil.getDTO with this class as the target, so a JSON key fills a field
	 * only when its name matches that field's property name.
	 */
	public static ImUserPo fromJsonString(String json) {
		return JacksonUtil.getDTO(json, ImUserPo.class);
	}
}
