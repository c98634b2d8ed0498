/*
 * Read-side DAO for tenants: single lookups by tenant key or by org id, and a list of tenants
 * along an org path.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import java.util.List;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyTenantQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyTenantPo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyTenantQueryDaoImpl extends MyBatisQueryDaoImpl<String, PartyTenantPo> implements PartyTenantQueryDao {
	@Override
	public String getNamespace() {
		return PartyTenantPo.class.getName();
	}

	@Override
	public PartyTenantPo getByTenantKey(String tenantKey) {
		// Single-row read; the tenant key is passed bare rather than in a map.
		return getByKey("getByTenantKey", tenantKey);
	}

	@Override
	public PartyTenantPo getByOrgId(String orgId) {
		// The tenant of one org, the org id passed bare as the only parameter.
		return getByKey("getByOrgId", orgId);
	}

	/** The tenants of the orgs on orgPath (the org itself and its ancestors), nearest first. */
	@Override
	public List<PartyTenantPo> findByOrgPath(String orgPath) {
		return findByKey("findByOrgPath", orgPath);
	}
}
