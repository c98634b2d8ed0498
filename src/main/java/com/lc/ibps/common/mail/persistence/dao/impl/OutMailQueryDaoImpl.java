/*
 * Read-side MyBatis DAO for stored mails under the OutMailPo class-name namespace. It lists email
 * ids by mail set and user, returns one page of a user's mails from a caller-built parameter map,
 * and counts the mails of a set.
 */
package com.lc.ibps.common.mail.persistence.dao.impl;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.common.mail.persistence.dao.OutMailQueryDao;
import com.lc.ibps.common.mail.persistence.entity.OutMailPo;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * <pre> 
 * 描述：发件邮件信息表 数据访问查询dao接口实现类
 * </pre>
 */
@Repository
public class OutMailQueryDaoImpl extends MyBatisQueryDaoImpl<String, OutMailPo> implements OutMailQueryDao {

	@Override
	public String getNamespace() {
		return OutMailPo.class.getName();
	}

	/**
	 * findList returns the selected column values, here email ids as Strings, rather than whole
	 * entities.
	 */
	@Override
	public List<String> getEmailIDBySetId(String setId, String userId) {
		return findList("getEmailIDBySetId", b().a("setId", setId).a("userId", userId).p());
	}

	/**
	 * Passes the caller's map and page through unchanged. OutMailRepositoryImpl passes a null page
	 * to get the full list for counting.
	 */
	@Override
	public List<OutMailPo> queryByUserId(Map<String, Object> params, Page page) {
		return query("queryByUserId", params, page);
	}

	/**
	 * Filters on the set id only, so no user condition is bound.
	 */
	@Override
	public int getCountBySetId(String setId) {
		return countByKey("getCountBySetId", b().a("setId", setId).p());
	}
}
