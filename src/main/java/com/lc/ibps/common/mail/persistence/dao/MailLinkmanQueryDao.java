/*
 * Read queries for contacts: one user's contact by address, which MailLinkman uses to choose
 * between update and insert, and all contacts of a user.
 */
package com.lc.ibps.common.mail.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.mail.persistence.entity.MailLinkmanPo;

import java.util.List;

/**
 * 
 * 对象功能:邮件联系人表 Dao类
 * 
 */
public interface MailLinkmanQueryDao extends IQueryDao<String,MailLinkmanPo> {


	MailLinkmanPo queryByUserIdAndLinkAddr(String userId,String linkAddress);
	
	List<MailLinkmanPo> queryByUserId(String userId);
}
