/*
 * Carries one mailbox configuration of a user: the account address and password, the protocol, the
 * send and receive hosts and ports, an SSL flag and a default flag. MailConfigRepositoryImpl
 * copies its matching properties into a MailSetting for the mail component and uses userName as
 * the sender nickname. fromJsonString builds an instance from JSON.
 */
package com.lc.ibps.common.mail.persistence.entity;

import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * <pre>
 * 描述：邮箱配置表 实体对象: a user's mailbox and the servers it sends and receives through
 * </pre>
 */
public class MailConfigPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	protected String userId;
	protected String userName;
	protected String mailAddress;
	/**
	 * Copied into a MailSetting with the other matching properties when
	 * MailConfigRepositoryImpl.convertMailSetting runs.
	 */
	protected String password;
	protected String protocol;
	protected String sendHost;
	/**
	 * The port fields are boxed Integers, so a port that was never set reads as null rather than
	 * 0.
	 */
	protected Integer sendPort;
	protected String receiveHost;
	protected Integer receivePort;
	protected Boolean ssl;
	/**
	 * A boxed Boolean, so a config that was never marked reads as null, which is not the same as
	 * false.
	 */
	protected Boolean isDefault;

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

	public Boolean getIsDefault() {
		return isDefault;
	}

	public void setIsDefault(Boolean isDefault) {
		this.isDefault = isDefault;
	}

	/**
	 * Jackson fills a field only when a JSON key matches its property name.
	 */
	public static MailConfigPo fromJsonString(String json) {
		return JacksonUtil.getDTO(json, MailConfigPo.class);
	}
}
