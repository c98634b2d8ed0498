/*
 * Write-side DAO for tenants: the inherited MyBatis writes plus a step that flags a tenant's data
 * as initialised, with the tenant id as that statement's only parameter.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyTenantDao;
import com.lc.ibps.org.party.persistence.entity.PartyTenantPo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyTenantDaoImpl extends MyBatisDaoImpl<String, PartyTenantPo> implements PartyTenantDao {
	@Override
	public String getNamespace() {
		return PartyTenantPo.class.getName();
	}

	/** Marks the tenant's data initialised (INITIALIZED_ = 'Y'). */
	@Override
	public void initialized(String tenantId) {
		updateByKey("initialized", tenantId);
	}
}
