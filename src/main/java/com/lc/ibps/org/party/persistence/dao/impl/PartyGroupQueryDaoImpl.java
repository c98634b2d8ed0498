/*
 * Read-side DAO for party groups; beyond the inherited queries it offers one lookup by alias.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyGroupQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyGroupPo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyGroupQueryDaoImpl extends MyBatisQueryDaoImpl<String, PartyGroupPo> implements PartyGroupQueryDao {
	@Override
	public String getNamespace() {
		return PartyGroupPo.class.getName();
	}

	@Override
	public PartyGroupPo getByAlias(String alias) {
		// The alias goes to the getByAlias statement bare, as its only parameter, not inside a
		// map.
		return getByKey("getByAlias", alias);
	}
}
