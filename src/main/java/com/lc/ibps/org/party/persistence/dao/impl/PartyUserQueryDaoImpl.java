/*
 * Read-side DAO for users: a lookup by account, and the user pickers, which pass a caller's map or
 * a QueryFilter straight to their named statements. Map-based reads come paged
 * (findDialogUserByParam) or unpaged (findRangeAllUser); the QueryFilter reads go through
 * queryByQueryFilter.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyUserQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserPo;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * <pre>
 * 描述：用户 数据访问查询dao接口实现类; the user pickers give the users with their employee's name
 * </pre>
 */
@Repository
public class PartyUserQueryDaoImpl extends MyBatisQueryDaoImpl<String, PartyUserPo> implements PartyUserQueryDao {

	@Override
	public String getNamespace() {
		return PartyUserPo.class.getName();
	}

	@Override
	public PartyUserPo getByAccount(String account) {
		return getByKey("getByAccount", account);
	}

	@Override
	public List<PartyUserPo> findDialogUserByParam(Map<String, Object> params, Page page) {
		// params go to the statement as the caller built them, with the page applied on top.
		return query("findDialogUserByParam", params, page);
	}

	@Override
	public List<PartyUserPo> queryDialogUserByParam2(QueryFilter queryFilter) {
		// A separate statement from queryDialogUserByParam below, taking the same QueryFilter
		// input.
		return queryByQueryFilter("queryDialogUserByParam2", queryFilter);
	}

	@Override
	public List<PartyUserPo> queryDialogUserByParam(QueryFilter queryFilter) {
		return queryByQueryFilter("queryDialogUserByParam", queryFilter);
	}

	@Override
	public List<PartyUserPo> queryUserByParam(QueryFilter queryFilter) {
		return queryByQueryFilter("queryUserByParam", queryFilter);
	}

	@Override
	public List<PartyUserPo> findRangeAllUser(Map<String, Object> params) {
		// No page: every row the params select comes back in one list.
		return findByKey("findRangeAllUser", params);
	}
}
