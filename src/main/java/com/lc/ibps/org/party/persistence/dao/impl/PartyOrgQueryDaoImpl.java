/*
 * Read-side DAO for organisations: each method hands its arguments to a named mapper statement, as
 * a parameter map built with b().a(...).p() or as a QueryFilter. Both level lookups end in
 * findByLevelIds, which returns a fresh empty list without querying for null or empty input.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyOrgQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyOrgPo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * <pre>
 * 描述：组织 数据访问查询dao接口实现类
 * </pre>
 */
@Repository
public class PartyOrgQueryDaoImpl extends MyBatisQueryDaoImpl<String, PartyOrgPo> implements PartyOrgQueryDao {

	@Override
	public String getNamespace() {
		return PartyOrgPo.class.getName();
	}

	@Override
	public List<PartyOrgPo> queryWithLevel(QueryFilter model) {
		return queryByQueryFilter("queryWithLevel", model);
	}

	@Override
	public boolean isExistAlias(String alias, String id) {
		// The id travels with the alias to the count statement; any count above zero answers true.
		return countByKey("isExistAlias", b().a("alias", alias).a("id", id).p()) > 0;
	}

	@Override
	public PartyOrgPo getByAlias(String alias) {
		return getByKey("getByAlias", b().a("alias", alias).p());
	}

	@Override
	public List<PartyOrgPo> queryByParentId(String parentId, Page page) {
		// Same findByParentId statement as the unpaged method below, limited to the page.
		return query("findByParentId", b().a("parentId", parentId).p(), page);
	}

	@Override
	public List<PartyOrgPo> findByParentId(String parentId) {
		return findByKey("findByParentId", b().a("parentId", parentId).p());
	}

	@Override
	public List<PartyOrgPo> findByRoleId(String roleId) {
		return findByKey("findByRoleId", b().a("roleId", roleId).p());
	}

	@Override
	public List<PartyOrgPo> findByUserId(String userId) {
		return findByKey("findByUserId", b().a("userId", userId).p());
	}

	/** levelId: one level id or several, comma-separated */
	@Override
	public List<PartyOrgPo> findByLevelId(String levelId) {
		// Splits on commas without trimming: "a,b" gives [a, b] but "a, b" gives [a, " b"]; a null
		// levelId throws NullPointerException, and "" gives [""], which is not empty and so still
		// reaches the statement.
		return findByLevelIds(Arrays.asList(levelId.split(",")));
	}

	@Override
	public List<PartyOrgPo> findByUserAccount(String account) {
		return findByKey("findByUserAccount", b().a("account", account).p());
	}

	@Override
	public List<PartyOrgPo> findByLevelIds(List<String> levelIds) {
		if (levelIds == null || levelIds.isEmpty()) {
			return new ArrayList<>();
		}
		return findByKey("findByLevelIds", b().a("levelIds", levelIds).p());
	}

	@Override
	public PartyOrgPo getByRoleIdAndOrgId(String orgRoleId, String orgId) {
		return getByKey("getByRoleIdAndOrgId", b().a("roleId", orgRoleId).a("orgId", orgId).p());
	}

}
