package com.lc.ibps.common.mail.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.common.mail.persistence.entity.MailLinkmanPo;

/**
 * 
 * 对象功能:邮件联系人表 Dao类
 * 
 */
public interface MailLinkmanDao extends IDao<String,MailLinkmanPo> {

}
