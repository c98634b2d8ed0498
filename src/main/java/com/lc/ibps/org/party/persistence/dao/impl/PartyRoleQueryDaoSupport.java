package com.lc.ibps.org.party.persistence.dao.impl;

import java.util.ArrayList;
import java.util.List;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.org.party.persistence.entity.PartyRolePo;

/**
 * The role reads PartyRoleQueryDao and DefaultPartyRoleQueryDao both declare, over the same PARTY_ROLE
 * rows. Every statement reads a role with its tree columns and its subsystem (SUB_SYSTEM_ID_,
 * SUB_SYSTEM_ALIAS_), so the "WithSys" reads are the generic ones. A user's roles are the ones given
 * to the user directly (PARTY_USER_ROLE): user groups carry no roles.
 */
public abstract class PartyRoleQueryDaoSupport<P extends PartyRolePo> extends MyBatisQueryDaoImpl<String, P> {

	public P getRoleByRoleAlias(String roleAlias) {
		return getByKey("getRoleByRoleAlias", roleAlias);
	}

	public P getRoleById(String roleId) {
		// A plain get by primary key, with no named statement.
		return get(roleId);
	}

	/** The subsystem comes as a filter condition on SUB_SYSTEM_ID_ (or SYSTEM_ID_). */
	public List<P> queryWithSysBySysId(QueryFilter queryFilter) {
		// Makes the same call as query4Grade; only the filter's conditions differ.
		return query(queryFilter);
	}

	/** The roles a grade admin may grant: no caller says more, so the filter's conditions decide. */
	public List<P> query4Grade(QueryFilter queryFilter) {
		return query(queryFilter);
	}

	public List<P> queryWithSysByIds(List<String> ids, Page page) {
		// Null or empty ids give a fresh list, so the statement never gets an empty list.
		if (ids == null || ids.isEmpty()) {
			return new ArrayList<>();
		}
		return query("findByIds", b().a("ids", ids).p(), page);
	}

	public List<P> findWithSysByIds(List<String> ids) {
		return findByIds(ids);
	}

	public List<P> queryWithSys() {
		// Every role, unpaged.
		return findAll();
	}

	public List<P> queryWithSysByUID(String userId, Page page) {
		// Paged over the findByUserId statement.
		return query("findByUserId", userId, page);
	}

	public List<P> queryWithSysByUID(String userId) {
		// Same statement as findUserRolesByUserId, so the two return the same roles.
		return findByKey("findByUserId", userId);
	}

	public List<P> findUserRolesByUserId(String userId) {
		return findByKey("findByUserId", userId);
	}

	/** Every role but the user's own and the listed ones. */
	public List<P> queryWithSysByUID(String userId, List<String> ids) {
		return findByKey("findWithoutUserRoles", b().a("userId", userId).a("ids", ids).p());
	}
}
