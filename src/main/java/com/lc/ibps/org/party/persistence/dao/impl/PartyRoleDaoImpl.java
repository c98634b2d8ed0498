/*
 * Write-side DAO for roles keyed by String ids; only the namespace is added to the inherited
 * MyBatis base.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyRoleDao;
import com.lc.ibps.org.party.persistence.entity.PartyRolePo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyRoleDaoImpl extends MyBatisDaoImpl<String, PartyRolePo> implements PartyRoleDao {
	@Override
	public String getNamespace() {
		return PartyRolePo.class.getName();
	}
}
