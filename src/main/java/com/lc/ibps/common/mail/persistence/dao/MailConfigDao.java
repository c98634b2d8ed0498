package com.lc.ibps.common.mail.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.common.mail.persistence.entity.MailConfigPo;

/**
 * 
 * 对象功能:邮箱配置表 Dao类
 * 
 */
public interface MailConfigDao extends IDao<String,MailConfigPo> {

}
