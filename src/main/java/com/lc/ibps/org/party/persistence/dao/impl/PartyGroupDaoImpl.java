/*
 * Write-side DAO for party group rows keyed by String ids; it adds nothing to the inherited
 * MyBatis base but the namespace its statements resolve under.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyGroupDao;
import com.lc.ibps.org.party.persistence.entity.PartyGroupPo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyGroupDaoImpl extends MyBatisDaoImpl<String, PartyGroupPo> implements PartyGroupDao {
	@Override
	public String getNamespace() {
		return PartyGroupPo.class.getName();
	}
}
