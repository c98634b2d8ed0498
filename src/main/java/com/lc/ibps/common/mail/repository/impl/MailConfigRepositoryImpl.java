/*
 * Repository for mail configurations. It wraps rows in MailConfig domain objects taken from the
 * application context, reads through MailConfigQueryDao, turns a row into the MailSetting the mail
 * component takes, and picks a user's default config.
 */
package com.lc.ibps.common.mail.repository.impl;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.common.mail.domain.MailConfig;
import com.lc.ibps.common.mail.persistence.dao.MailConfigQueryDao;
import com.lc.ibps.common.mail.persistence.entity.MailConfigPo;
import com.lc.ibps.common.mail.repository.MailConfigRepository;
import com.lc.ibps.components.mail.model.MailSetting;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Repository;

/**
 * <pre> 
 * 描述：邮箱配置表 repository接口实现类
 * </pre>
 */
@Repository
public class MailConfigRepositoryImpl extends AbstractRepository<String, MailConfigPo, MailConfig> implements MailConfigRepository {
	@Resource
	private MailConfigQueryDao mailConfigQueryDao;

	@Override
	public MailConfig newInstance() {
		return newInstance(new MailConfigPo());
	}

	@Override
	public MailConfig newInstance(MailConfigPo po) {
		// Gets the domain object from the application context rather than with new, so its
		// injected fields are set, and then attaches the row.
		MailConfig mailConfig = AppUtil.getBean(MailConfig.class);
		mailConfig.setData(po);
		return mailConfig;
	}

	@Override
	protected IQueryDao<String, MailConfigPo> getQueryDao() {
		return mailConfigQueryDao;
	}

	@Override
	public MailSetting convertMailSetting(MailConfigPo po) {
		MailSetting setting = new MailSetting();
		// Spring copies each property whose name and type match; the user name is then set as the
		// nickname.
		BeanUtils.copyProperties(po, setting);
		setting.setNickName(po.getUserName());
		return setting;
	}

	@Override
	public MailConfigPo getDefault(String userId) {
		List<MailConfigPo> list = mailConfigQueryDao.getDefault(userId);
		// If a user has several defaults, the first row returned wins; if none, null.
		return list.isEmpty() ? null : list.get(0);
	}
}
