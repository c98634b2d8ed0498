/*
 * Write access for outgoing mail, adding an update over an array of ids and an update of one
 * mail's types value, both called from OutMail.
 */
package com.lc.ibps.common.mail.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.common.mail.persistence.entity.OutMailPo;

/**
 * 
 * 对象功能:发件邮件信息表 Dao类
 * 
 */
public interface OutMailDao extends IDao<String,OutMailPo> {
	public void updateByIds(String[] ids) throws Exception;
	
	public void updateByTypes(String id, String types) throws Exception;
}
