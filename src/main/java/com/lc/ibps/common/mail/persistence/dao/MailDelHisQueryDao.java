/*
 * Read access to mail deletion history, adding a lookup of the single history record for one mail
 * id.
 */
package com.lc.ibps.common.mail.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.mail.persistence.entity.MailDelHisPo;

/**
 * 
 * 对象功能:邮件删除表 Dao类
 * 
 */
public interface MailDelHisQueryDao extends IQueryDao<String,MailDelHisPo> {

	MailDelHisPo getByMailId(String mailId);
}
