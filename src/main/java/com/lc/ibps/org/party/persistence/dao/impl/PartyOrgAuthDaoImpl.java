/*
 * Write-side DAO for org authorisation rows (a manager granted an org), keyed by String ids; only
 * the namespace is added to the inherited base.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyOrgAuthDao;
import com.lc.ibps.org.party.persistence.entity.PartyOrgAuthPo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyOrgAuthDaoImpl extends MyBatisDaoImpl<String, PartyOrgAuthPo> implements PartyOrgAuthDao {
	@Override
	public String getNamespace() {
		return PartyOrgAuthPo.class.getName();
	}
}
