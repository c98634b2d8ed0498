/*
 * Write-side MyBatis DAO for mail contacts. It uses the inherited create, update and delete calls
 * under the MailLinkmanPo class-name namespace.
 */
package com.lc.ibps.common.mail.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.common.mail.persistence.dao.MailLinkmanDao;
import com.lc.ibps.common.mail.persistence.entity.MailLinkmanPo;

import org.springframework.stereotype.Repository;

/**
 * <pre> 
 * 描述：邮件联系人表 dao访问接口的实现类
 * </pre>
 */
@Repository
public class MailLinkmanDaoImpl extends MyBatisDaoImpl<String, MailLinkmanPo> implements MailLinkmanDao {

	@Override
	public String getNamespace() {
		return MailLinkmanPo.class.getName();
	}
}
