/*
 * Write-side MyBatis DAO for mail deletion records. It uses the inherited create, update and
 * delete calls under the MailDelHisPo class-name namespace.
 */
package com.lc.ibps.common.mail.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.common.mail.persistence.dao.MailDelHisDao;
import com.lc.ibps.common.mail.persistence.entity.MailDelHisPo;

import org.springframework.stereotype.Repository;

/**
 * <pre> 
 * 描述：邮件删除表 dao访问接口的实现类
 * </pre>
 */
@Repository
public class MailDelHisDaoImpl extends MyBatisDaoImpl<String, MailDelHisPo> implements MailDelHisDao {

	@Override
	public String getNamespace() {
		return MailDelHisPo.class.getName();
	}
}
