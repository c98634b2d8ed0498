// Stand-in for the mail component's setting: the account (mail address and password), the sender name,
// the SMTP server, the receiving server and its protocol (pop3 or imap), and whether both use SSL.
package com.lc.ibps.components.mail.model;

import com.lc.ibps.base.core.util.JacksonUtil;

public class MailSetting {
	private String mailAddress;
	private String password;
	private String nickName;
	private String protocol;
	private String sendHost;
	private Integer sendPort;
	private String receiveHost;
	private Integer receivePort;
	private Boolean ssl;

	public String getMailAddress() {
		return mailAddress;
	}

	public void setMailAddress(String mailAddress) {
		this.mailAddress = mailAddress;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getProtocol() {
		return protocol;
	}

	public void setProtocol(String protocol) {
		this.protocol = protocol;
	}

	public String getSendHost() {
		return sendHost;
	}

	public void setSendHost(String sendHost) {
		this.sendHost = sendHost;
	}

	public Integer getSendPort() {
		return sendPort;
	}

	public void setSendPort(Integer sendPort) {
		this.sendPort = sendPort;
	}

	public String getReceiveHost() {
		return receiveHost;
	}

	public void setReceiveHost(String receiveHost) {
		this.receiveHost = receiveHost;
	}

	public Integer getReceivePort() {
		return receivePort;
	}

	public void setReceivePort(Integer receivePort) {
		this.receivePort = receivePort;
	}

	public Boolean getSsl() {
		return ssl;
	}

	public void setSsl(Boolean ssl) {
		this.ssl = ssl;
	}

	public static MailSetting fromJsonString(String json) {
		return JacksonUtil.getDTO(json, MailSetting.class);
	}
}
