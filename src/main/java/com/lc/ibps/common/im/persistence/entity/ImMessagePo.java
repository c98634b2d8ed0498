package com.lc.ibps.common.im.persistence.entity;

import java.util.Date;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;
import com.lc.ibps.components.im.model.IImMessage;

/**
 * <pre>
 * 描述：IM_MESSAGE 实体对象: one chat message - the sender's JSON as content, sender, receiver (a user
 * or a group), the chat type, and whether it has been delivered (isSended "N"/"Y", sendTime).
 * </pre>
 */
public class ImMessagePo extends AbstractPo<String> implements IImMessage {
	private static final long serialVersionUID = 1L;

	protected String content;
	protected String sendId;
	protected String receiveId;
	/**
	 * Tells whether receiveId is a user or a group.
	 */
	protected String msgType;
	protected String isSended;
	protected Date createTime;
	protected Date sendTime;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		// The sender's JSON is held as a raw string and is not parsed here.
		this.content = content;
	}

	public String getSendId() {
		return sendId;
	}

	public void setSendId(String sendId) {
		this.sendId = sendId;
	}

	public String getReceiveId() {
		return receiveId;
	}

	public void setReceiveId(String receiveId) {
		this.receiveId = receiveId;
	}

	public String getMsgType() {
		return msgType;
	}

	public void setMsgType(String msgType) {
		this.msgType = msgType;
	}

	public String getIsSended() {
		return isSended;
	}

	public void setIsSended(String isSended) {
		// A plain String, so nothing here limits it to "N" or "Y".
		this.isSended = isSended;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		// Date is mutable and is stored as given, so changes made by the caller afterwards show
		// through.
		this.createTime = createTime;
	}

	public Date getSendTime() {
		return sendTime;
	}

	public void setSendTime(Date sendTime) {
		// Stored as given, like createTime.
		this.sendTime = sendTime;
	}
}
