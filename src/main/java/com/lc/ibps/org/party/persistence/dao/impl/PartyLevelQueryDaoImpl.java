/*
 * Read-side DAO for party levels filtered by a type string: every level of a type, or one level of
 * a type found by id or by level number.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import java.util.List;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyLevelQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyLevelPo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyLevelQueryDaoImpl extends MyBatisQueryDaoImpl<String, PartyLevelPo> implements PartyLevelQueryDao {
	@Override
	public String getNamespace() {
		return PartyLevelPo.class.getName();
	}

	@Override
	public List<PartyLevelPo> findByType(String type) {
		return findByKey("findByType", type);
	}

	@Override
	public PartyLevelPo getByIdAndType(String id, String type) {
		return getByKey("getByIdAndType", b().a("id", id).a("type", type).p());
	}

	@Override
	public PartyLevelPo getByLevelAndType(Integer level, String type) {
		// level is a boxed Integer and goes into the map beside type as given, null included.
		return getByKey("getByLevelAndType", b().a("level", level).a("type", type).p());
	}
}
