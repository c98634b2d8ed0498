/*
 * Write-side MyBatis DAO for mail configurations. The inherited create, update and delete calls
 * run statements found under the namespace that getNamespace returns, which is the MailConfigPo
 * class name.
 */
package com.lc.ibps.common.mail.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.common.mail.persistence.dao.MailConfigDao;
import com.lc.ibps.common.mail.persistence.entity.MailConfigPo;

import org.springframework.stereotype.Repository;

/**
 * <pre> 
 * 描述：邮箱配置表 dao访问接口的实现类
 * </pre>
 */
@Repository
public class MailConfigDaoImpl extends MyBatisDaoImpl<String, MailConfigPo> implements MailConfigDao {

	@Override
	public String getNamespace() {
		return MailConfigPo.class.getName();
	}
}
