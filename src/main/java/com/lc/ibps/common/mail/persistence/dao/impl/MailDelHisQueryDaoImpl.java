/*
 * Read-side MyBatis DAO for mail deletion records, under the MailDelHisPo class-name namespace,
 * with one lookup by mail id.
 */
package com.lc.ibps.common.mail.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.common.mail.persistence.dao.MailDelHisQueryDao;
import com.lc.ibps.common.mail.persistence.entity.MailDelHisPo;

import org.springframework.stereotype.Repository;

/**
 * <pre> 
 * 描述：邮件删除表 数据访问查询dao接口实现类
 * </pre>
 */
@Repository
public class MailDelHisQueryDaoImpl extends MyBatisQueryDaoImpl<String, MailDelHisPo> implements MailDelHisQueryDao {

	@Override
	public String getNamespace() {
		return MailDelHisPo.class.getName();
	}

	/**
	 * Uses getByKey, the single-row lookup, so it returns one record for the mail id rather than a
	 * list.
	 */
	@Override
	public MailDelHisPo getByMailId(String mailId) {
		return getByKey("getByMailId", b().a("mailId", mailId).p());
	}
}
