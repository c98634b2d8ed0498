/*
 * Read-side DAO for positions: named mapper statements fed by parameter maps or QueryFilters. The
 * queryWithOrgByIds overloads all end in the five-argument form, which turns relation types into
 * stored keys through PartyRelQueryDaoImpl.key and returns at once for an empty id list; the level
 * lookups end in findByLevelIds, which does the same for null or empty input.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.org.constant.PartyRelType;
import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyPositionQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyPositionPo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * <pre>
 * 描述：岗位 数据访问查询dao接口实现类
 * </pre>
 */
@Repository
public class PartyPositionQueryDaoImpl extends MyBatisQueryDaoImpl<String, PartyPositionPo> implements PartyPositionQueryDao {

	@Override
	public String getNamespace() {
		return PartyPositionPo.class.getName();
	}

	@Override
	public List<PartyPositionPo> queryWithLevelByOrgId(QueryFilter model) {
		return queryByQueryFilter("queryWithLevelByOrgId", model);
	}

	/** ids: the positions; an empty list gives none */
	@Override
	public List<PartyPositionPo> queryWithOrgByIds(List<String> ids, Page page) {
		// Leaves org and both relation types null, so only ids and the page narrow the result;
		// ([], page) returns [] at once, while (null, page) goes to the statement.
		return queryWithOrgByIds(ids, null, null, null, page);
	}

	/**
	 * ids: the positions (null: any; empty: none); orgId: their org (null: any); the relation types go
	 * to the statement as their keys (null: not used).
	 */
	@Override
	public List<PartyPositionPo> queryWithOrgByIds(List<String> ids, String orgId, PartyRelType posRelType,
			PartyRelType posUserRelType, Page page) {
		// Only an empty, non-null list stops here; null ids still go on to the statement.
		if (ids != null && ids.isEmpty()) {
			return new ArrayList<>();
		}
		// key() maps a null relation type to null, so an absent type reaches the statement as a
		// null key instead of failing on a null dereference.
		return query("queryWithOrgByIds", b().a("ids", ids).a("orgId", orgId)
				.a("posRelType", PartyRelQueryDaoImpl.key(posRelType))
				.a("posUserRelType", PartyRelQueryDaoImpl.key(posUserRelType)).p(), page);
	}

	@Override
	public List<PartyPositionPo> queryWithOrgByIds(List<String> ids, String orgId, PartyRelType posRelType,
			PartyRelType posUserRelType) {
		// Passes null as the page; otherwise the same as the paged overload.
		return queryWithOrgByIds(ids, orgId, posRelType, posUserRelType, null);
	}

	@Override
	public List<PartyPositionPo> queryWithOrg(QueryFilter model) {
		return queryByQueryFilter("queryWithOrg", model);
	}

	@Override
	public List<PartyPositionPo> queryOrgIsNull(QueryFilter model) {
		return queryByQueryFilter("queryOrgIsNull", model);
	}

	@Override
	public boolean isExistAlias(String alias, String id) {
		return countByKey("isExistAlias", b().a("alias", alias).a("id", id).p()) > 0;
	}

	@Override
	public PartyPositionPo getByAlias(String alias) {
		return getByKey("getByAlias", b().a("alias", alias).p());
	}

	@Override
	public List<PartyPositionPo> queryByParentId(String parentId, Page page) {
		// Shares findByParentId with the unpaged method below; only the page differs.
		return query("findByParentId", b().a("parentId", parentId).p(), page);
	}

	@Override
	public List<PartyPositionPo> findByParentId(String parentId) {
		return findByKey("findByParentId", b().a("parentId", parentId).p());
	}

	@Override
	public List<PartyPositionPo> findByRoleId(String roleId) {
		return findByKey("findByRoleId", b().a("roleId", roleId).p());
	}

	@Override
	public List<PartyPositionPo> findByOrgId(String orgId) {
		return findByKey("findByOrgId", b().a("orgId", orgId).p());
	}

	/** levelId: one level id or several, comma-separated */
	@Override
	public List<PartyPositionPo> findByLevelId(String levelId) {
		// Split on commas, untrimmed: "p1,p2" gives [p1, p2]; null throws NullPointerException,
		// and "" gives [""], which passes the empty check in findByLevelIds.
		return findByLevelIds(Arrays.asList(levelId.split(",")));
	}

	@Override
	public PartyPositionPo findMainPostByUserId(String userId) {
		// Despite the find prefix this is a single-row getByKey read, with userId inside a map.
		return getByKey("findMainPostByUserId", b().a("userId", userId).p());
	}

	@Override
	public List<PartyPositionPo> findByLevelIds(List<String> levelIds) {
		if (levelIds == null || levelIds.isEmpty()) {
			return new ArrayList<>();
		}
		return findByKey("findByLevelIds", b().a("levelIds", levelIds).p());
	}

	@Override
	public PartyPositionPo getByRoleIdAndPositionId(String posRoleId, String posId) {
		// posRoleId goes in under the key roleId, posId under posId.
		return getByKey("getByRoleIdAndPositionId", b().a("roleId", posRoleId).a("posId", posId).p());
	}

}
