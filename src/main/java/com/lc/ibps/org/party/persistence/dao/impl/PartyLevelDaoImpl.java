/*
 * Write-side DAO for party level rows keyed by String ids; only the namespace is added to the
 * inherited MyBatis base.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyLevelDao;
import com.lc.ibps.org.party.persistence.entity.PartyLevelPo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyLevelDaoImpl extends MyBatisDaoImpl<String, PartyLevelPo> implements PartyLevelDao {
	@Override
	public String getNamespace() {
		return PartyLevelPo.class.getName();
	}
}
