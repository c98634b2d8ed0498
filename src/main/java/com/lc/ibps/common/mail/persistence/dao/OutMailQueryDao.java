/*
 * Read queries for outgoing mail: ids of a user's mails linked to a given setting id, a paged
 * listing filtered by a parameter map, and a count of mails per setting id.
 */
package com.lc.ibps.common.mail.persistence.dao;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.mail.persistence.entity.OutMailPo;

import java.util.List;
import java.util.Map;

/**
 * 
 * 对象功能:发件邮件信息表 Dao类
 * 
 */
public interface OutMailQueryDao extends IQueryDao<String,OutMailPo> {
	List<String> getEmailIDBySetId(String setId, String userId);

	List<OutMailPo> queryByUserId(Map<String, Object> params, Page page);

	int getCountBySetId(String setId);
}
