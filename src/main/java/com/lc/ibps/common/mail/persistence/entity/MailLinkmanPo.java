/*
 * Holds one mail contact of a user: the owner id, the contact's name and address, and the creation
 * and last-update times. MailLinkmanQueryDaoImpl lists contacts by owner or fetches one by owner
 * and address.
 */
package com.lc.ibps.common.mail.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

import java.util.Date;

/**
 * <pre>
 * 描述：邮件联系人表 实体对象: an address a user has written to
 * </pre>
 */
public class MailLinkmanPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	protected String userId;
	protected String linkName;
	/**
	 * Together with userId, forms the key of queryByUserIdAndLinkAddr.
	 */
	protected String linkAddress;
	protected Date createTime;
	/**
	 * Stored apart from createTime, so a row carries both its first time and its latest change.
	 */
	protected Date updateTime;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getLinkName() {
		return linkName;
	}

	public void setLinkName(String linkName) {
		this.linkName = linkName;
	}

	public String getLinkAddress() {
		return linkAddress;
	}

	public void setLinkAddress(String linkAddress) {
		this.linkAddress = linkAddress;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}
}
