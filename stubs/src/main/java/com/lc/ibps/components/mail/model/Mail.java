// Stand-in for the mail component's mail: what is sent or was received. Address and name lists are
// ';'-separated, names parallel to addresses; isReceipt asks for a read receipt.
package com.lc.ibps.components.mail.model;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Mail {
	private String messageId;
	private String subject;
	private String content;
	private Date sendDate;
	private String senderAddress;
	private String senderName;
	private String receiverAddresses;
	private String receiverName;
	private String ccAddresses;
	private String ccName;
	private String bccAddresses;
	private String bccName;
	private Boolean isReceipt;
	private List<MailAttachment> mailAttachments = new ArrayList<>();

	public String getMessageId() {
		return messageId;
	}

	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public Date getSendDate() {
		return sendDate;
	}

	public void setSendDate(Date sendDate) {
		this.sendDate = sendDate;
	}

	public String getSenderAddress() {
		return senderAddress;
	}

	public void setSenderAddress(String senderAddress) {
		this.senderAddress = senderAddress;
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

	public String getReceiverName() {
		return receiverName;
	}

	public void setReceiverName(String receiverName) {
		this.receiverName = receiverName;
	}

	public String getCcAddresses() {
		return ccAddresses;
	}

	public void setCcAddresses(String ccAddresses) {
		this.ccAddresses = ccAddresses;
	}

	public String getCcName() {
		return ccName;
	}

	public void setCcName(String ccName) {
		this.ccName = ccName;
	}

	public String getBccAddresses() {
		return bccAddresses;
	}

	public void setBccAddresses(String bccAddresses) {
		this.bccAddresses = bccAddresses;
	}

	public String getBccName() {
		return bccName;
	}

	public void setBccName(String bccName) {
		this.bccName = bccName;
	}

	public Boolean getIsReceipt() {
		return isReceipt;
	}

	public void setIsReceipt(Boolean isReceipt) {
		this.isReceipt = isReceipt;
	}

	public List<MailAttachment> getMailAttachments() {
		return mailAttachments;
	}

	public void setMailAttachments(List<MailAttachment> mailAttachments) {
		this.mailAttachments = mailAttachments;
	}
}
