package com.lc.ibps.common.mail.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.common.mail.domain.MailConfig;
import com.lc.ibps.common.mail.persistence.entity.MailConfigPo;
import com.lc.ibps.components.mail.model.MailSetting;

/**
 * <pre> 
 * 描述：邮箱配置表 repository接口
 * </pre>
 */
public interface MailConfigRepository extends IRepository<String, MailConfigPo, MailConfig> {

	/**
	 * The servers, account and sender name of a config, as the mail component takes them.
	 */
	MailSetting convertMailSetting(MailConfigPo po);

	/**
	 * The user's default config, or null when the user has none.
	 */
	MailConfigPo getDefault(String userId);
}
