/*
 * Write-side DAO for organisations: the inherited MyBatis writes plus a tenant id update.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyOrgDao;
import com.lc.ibps.org.party.persistence.entity.PartyOrgPo;

import org.springframework.stereotype.Repository;

/**
 * <pre>
 * 描述：组织 dao访问接口的实现类
 * </pre>
 */
@Repository
public class PartyOrgDaoImpl extends MyBatisDaoImpl<String, PartyOrgPo> implements PartyOrgDao {

	@Override
	public String getNamespace() {
		return PartyOrgPo.class.getName();
	}

	@Override
	public void updateTenantId(PartyOrgPo org) {
		// The whole PartyOrgPo is the parameter, so the statement takes the fields it needs from
		// the object rather than from a map.
		updateByKey("updateTenantId", org);
	}
}
