/*
 * Domain object for mail account configuration records, created per use and transactional; init
 * hands the injected write DAO to the base class so inherited persistence operations run through
 * it, while a query DAO is also injected.
 */
package com.lc.ibps.common.mail.domain;

import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.common.mail.persistence.dao.MailConfigDao;
import com.lc.ibps.common.mail.persistence.dao.MailConfigQueryDao;
import com.lc.ibps.common.mail.persistence.entity.MailConfigPo;

import javax.annotation.Resource;

import org.springframework.context.annotation.Scope;
import org.springframework.transaction.annotation.Transactional;

/**
 * 对象功能:邮箱配置表 领域对象
 * 
 */
@Transactional
@Scope("prototype")
public class MailConfig extends AbstractDomain<String,MailConfigPo> {
	
	@Resource
	private MailConfigDao mailConfigDao;
	@Resource
	private MailConfigQueryDao mailConfigQueryDao;
	
	protected void init() {
		setDao(mailConfigDao);
	}
}
