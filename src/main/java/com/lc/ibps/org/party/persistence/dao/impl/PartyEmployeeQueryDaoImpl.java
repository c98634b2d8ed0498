package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyEmployeeQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyEmployeePo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * <pre>
 * 描述：员工 数据访问查询dao接口实现类
 * </pre>
 */
@Repository
public class PartyEmployeeQueryDaoImpl extends MyBatisQueryDaoImpl<String, PartyEmployeePo> implements PartyEmployeeQueryDao {

	@Override
	public String getNamespace() {
		return PartyEmployeePo.class.getName();
	}

	@Override
	public PartyEmployeePo getWithOrg(String id) {
		// The id is wrapped in a map under "id" for the statement.
		return getByKey("getWithOrg", b().a("id", id).p());
	}

	@Override
	public List<PartyEmployeePo> queryWithOrg(QueryFilter model) {
		return queryByQueryFilter("queryWithOrg", model);
	}

	@Override
	public List<PartyEmployeePo> queryWoutOrg(QueryFilter model) {
		return queryByQueryFilter("queryWoutOrg", model);
	}

	/** filter parameter orgId: the managed org (optional) */
	@Override
	public List<PartyEmployeePo> queryOrgManager(QueryFilter model) {
		return queryByQueryFilter("queryOrgManager", model);
	}

	/** filter parameter userId: the employee whose superiors are wanted (optional) */
	@Override
	public List<PartyEmployeePo> querySuperior(QueryFilter model) {
		return queryByQueryFilter("querySuperior", model);
	}

	/** filter parameter userId: the superior whose subordinates are wanted (optional) */
	@Override
	public List<PartyEmployeePo> queryUnder(QueryFilter model) {
		return queryByQueryFilter("queryUnder", model);
	}

	@Override
	public List<PartyEmployeePo> findByPosId(String posId) {
		return findByKey("findByPosId", b().a("posId", posId).p());
	}

	@Override
	public List<PartyEmployeePo> findByOrgId(String orgId) {
		return findByKey("findByOrgId", b().a("orgId", orgId).p());
	}

	@Override
	public List<PartyEmployeePo> findWoutOrg() {
		// Runs "queryWoutOrg" with an empty map, so none of the filter's optional conditions
		// apply.
		return findByKey("queryWoutOrg", b().p());
	}

	/** filter parameter posId: the position (optional) */
	@Override
	public List<PartyEmployeePo> queryWithOrgForPos(QueryFilter model) {
		return queryByQueryFilter("queryWithOrgForPos", model);
	}

	/**
	 * As the callers pass them (DefaultPartyUserService.findUserByAccs(accounts, status)): the first
	 * argument is the accounts, comma-separated, the second a status (UserStatus value) to keep (blank: any).
	 */
	@Override
	public List<PartyEmployeePo> findUserByAccs(String account, String accountType) {
		// A blank string would split into one blank account, so an empty list is returned without
		// querying.
		if (account == null || account.trim().isEmpty()) {
			return new ArrayList<>();
		}
		// Example: "a,b," becomes [a, b], since trailing empty parts are dropped; parts are not
		// trimmed, so "a, b" searches for " b".
		return findByKey("findUserByAccs", b().a("accounts", Arrays.asList(account.split(","))).a("status", accountType).p());
	}

	@Override
	public List<PartyEmployeePo> findUnders(String id) {
		// The same statement as queryUnder, with the id passed as the superior under "userId".
		return findByKey("queryUnder", b().a("userId", id).p());
	}

	@Override
	public List<PartyEmployeePo> findSuperiors(String id) {
		// The same statement as querySuperior, with the id passed as the employee under "userId".
		return findByKey("querySuperior", b().a("userId", id).p());
	}
}
