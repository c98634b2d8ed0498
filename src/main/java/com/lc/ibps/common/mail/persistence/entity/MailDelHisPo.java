package com.lc.ibps.common.mail.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * <pre>
 * 描述：邮件删除表 实体对象: a deleted mail and the folder it was in
 * </pre>
 */
public class MailDelHisPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	/**
	 * Id of the deleted mail; MailDelHisQueryDaoImpl.getByMailId finds records by it.
	 */
	protected String mailId;
	protected String type;

	public String getMailId() {
		return mailId;
	}

	public void setMailId(String mailId) {
		this.mailId = mailId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
