package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyEntityDao;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyEntityDaoImpl extends MyBatisDaoImpl<String, PartyEntityPo> implements PartyEntityDao {
	@Override
	public String getNamespace() {
		return PartyEntityPo.class.getName();
	}

	@Override
	public void updateTenantId(PartyEntityPo org) {
		updateByKey("updateTenantId", org);
	}

	@Override
	public void updateSn(String id, int sn) {
		updateByKey("updateSn", b().a("id", id).a("sn", sn).p());
	}

	/**
	 * Swaps the sort number with the previous sibling (same parent and party type, the greatest
	 * smaller sort number); the first node stays where it is.
	 */
	@Override
	public void moveAsc(String id) {
		// Both sort numbers are read before either write, so the two updates swap them: current sn
		// 5 and previous sn 3 end as current 3 and previous 5.
		PartyEntityPo current = sqlSessionTemplate.selectOne(stmt("get"), id);
		PartyEntityPo previous = sqlSessionTemplate.selectOne(stmt("getPreviousSibling"), id);
		// With no node, or no previous sibling, nothing is written.
		if (current == null || previous == null) {
			return;
		}
		updateSn(previous.getId(), current.getSn());
		updateSn(id, previous.getSn());
	}
}
