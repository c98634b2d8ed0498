/*
 * Read queries for mail configuration records, adding lookups of all of a user's configurations
 * and of that user's default configuration.
 */
package com.lc.ibps.common.mail.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.mail.persistence.entity.MailConfigPo;

import java.util.List;

/**
 * 
 * 对象功能:邮箱配置表 Dao类
 * 
 */
public interface MailConfigQueryDao extends IQueryDao<String,MailConfigPo> {

	List<MailConfigPo> getByUserId(String userId);
	
	List<MailConfigPo> getDefault(String userId);

}
