/*
 * Repository for mail contacts. It wraps MailLinkmanPo rows in MailLinkman domain objects and
 * reads through MailLinkmanQueryDao, which AbstractRepository gets from getQueryDao. It adds no
 * queries of its own.
 */
package com.lc.ibps.common.mail.repository.impl;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.common.mail.domain.MailLinkman;
import com.lc.ibps.common.mail.persistence.dao.MailLinkmanQueryDao;
import com.lc.ibps.common.mail.persistence.entity.MailLinkmanPo;
import com.lc.ibps.common.mail.repository.MailLinkmanRepository;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

/**
 * <pre> 
 * 描述：邮件联系人表 repository接口实现类
 * </pre>
 */
@Repository
public class MailLinkmanRepositoryImpl extends AbstractRepository<String, MailLinkmanPo, MailLinkman> implements MailLinkmanRepository {
	@Resource
	private MailLinkmanQueryDao mailLinkmanQueryDao;

	@Override
	public MailLinkman newInstance() {
		return newInstance(new MailLinkmanPo());
	}

	@Override
	public MailLinkman newInstance(MailLinkmanPo po) {
		// Takes the domain object from the application context so its injected fields are set,
		// then attaches the row. The no-argument newInstance passes an empty row here.
		MailLinkman mailLinkman = AppUtil.getBean(MailLinkman.class);
		mailLinkman.setData(po);
		return mailLinkman;
	}

	@Override
	protected IQueryDao<String, MailLinkmanPo> getQueryDao() {
		return mailLinkmanQueryDao;
	}
}
