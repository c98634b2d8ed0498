package com.lc.ibps.common.mail.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.common.mail.persistence.entity.MailDelHisPo;

/**
 * 
 * 对象功能:邮件删除表 Dao类
 * 
 */
public interface MailDelHisDao extends IDao<String,MailDelHisPo> {

}
