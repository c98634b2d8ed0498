/*
 * Holds one stored mail of a user within a mail set: the title, the content, the sender, to, cc
 * and bcc addresses with their names, a types value naming its folder, reply and read flags, the
 * mail date and the attached file ids. OutMailQueryDaoImpl finds these rows by set and user or by
 * user and page, and counts them per set. OutMailDaoImpl updates rows by a set of ids or changes
 * one row's types.
 */
package com.lc.ibps.common.mail.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

import java.util.Date;

/**
 * <pre>
 * 描述：发件邮件信息表 实体对象: a mail of one mail set and user, in the folder its types names
 * </pre>
 */
public class OutMailPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	/**
	 * Links the mail to a mail set. getEmailIDBySetId and getCountBySetId filter on this field.
	 */
	protected String setId;
	protected String userId;
	/**
	 * This value, not the row id, is what getEmailIDBySetId returns for a set and user.
	 */
	protected String emailId;
	protected String title;
	protected String content;
	/**
	 * Addresses and names are separate String fields for each role, from sender through bcc, and
	 * each String holds that role's whole value.
	 */
	protected String senderAddresses;
	protected String senderName;
	protected String receiverAddresses;
	protected String receiverNames;
	protected String ccAddresses;
	protected String ccNames;
	protected String bccAddresses;
	protected String bccNames;
	/**
	 * The mail's folder. OutMailDaoImpl.updateByTypes rewrites it for one row id.
	 */
	protected String types;
	/**
	 * The reply and read flags are boxed Booleans, so a flag that was never set reads as null
	 * instead of false.
	 */
	protected Boolean isReply;
	protected Boolean isRead;
	protected Date mailDate;
	/**
	 * Holds all of the mail's attachment ids in one String field rather than in a collection.
	 */
	protected String fileIds;

	public String getSetId() {
		return setId;
	}

	public void setSetId(String setId) {
		this.setId = setId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getEmailId() {
		return emailId;
	}

	public void setEmailId(String emailId) {
		this.emailId = emailId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getSenderAddresses() {
		return senderAddresses;
	}

	public void setSenderAddresses(String senderAddresses) {
		this.senderAddresses = senderAddresses;
	}

	public String getSenderName() {
		return senderName;
	}

	public void setSenderName(String senderName) {
		this.senderName = senderName;
	}

	public String getReceiverAddresses() {
		return receiverAddresses;
	}

	public void setReceiverAddresses(String receiverAddresses) {
		this.receiverAddresses = receiverAddresses;
	}

	public String getReceiverNames() {
		return receiverNames;
	}

	public void setReceiverNames(String receiverNames) {
		this.receiverNames = receiverNames;
	}

	public String getCcAddresses() {
		return ccAddresses;
	}

	public void setCcAddresses(String ccAddresses) {
		this.ccAddresses = ccAddresses;
	}

	public String getCcNames() {
		return ccNames;
	}

	public void setCcNames(String ccNames) {
		this.ccNames = ccNames;
	}

	public String getBccAddresses() {
		return bccAddresses;
	}

	public void setBccAddresses(String bccAddresses) {
		this.bccAddresses = bccAddresses;
	}

	public String getBccNames() {
		return bccNames;
	}

	public void setBccNames(String bccNames) {
		this.bccNames = bccNames;
	}

	public String getTypes() {
		return types;
	}

	public void setTypes(String types) {
		this.types = types;
	}

	public Boolean getIsReply() {
		return isReply;
	}

	public void setIsReply(Boolean isReply) {
		this.isReply = isReply;
	}

	public Boolean getIsRead() {
		return isRead;
	}

	public void setIsRead(Boolean isRead) {
		this.isRead = isRead;
	}

	public Date getMailDate() {
		return mailDate;
	}

	public void setMailDate(Date mailDate) {
		this.mailDate = mailDate;
	}

	public String getFileIds() {
		return fileIds;
	}

	public void setFileIds(String fileIds) {
		this.fileIds = fileIds;
	}
}
