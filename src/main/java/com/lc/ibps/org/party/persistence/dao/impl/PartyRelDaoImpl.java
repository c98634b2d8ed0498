package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.api.org.constant.PartyRelType;
import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyRelDao;
import com.lc.ibps.org.party.persistence.entity.PartyRelPo;

import org.springframework.stereotype.Repository;

/**
 * Write dao for relations; key() from PartyRelQueryDaoImpl converts relation types for both daos,
 * so the stored BIZ_ values match.
 */
@Repository
public class PartyRelDaoImpl extends MyBatisDaoImpl<String, PartyRelPo> implements PartyRelDao {
	@Override
	public String getNamespace() {
		return PartyRelPo.class.getName();
	}

	@Override
	public void deleteByMainAndSubPid(String mainPid, String subPid) {
		deleteByKey("deleteByMainAndSubPid", b().a("mainPid", mainPid).a("subPid", subPid).p());
	}

	@Override
	public void deleteByMSB(String mainId, String subId, PartyRelType bizType) {
		// A null bizType reaches the statement as biz null through key().
		deleteByKey("deleteByMSB", b().a("mainPid", mainId).a("subPid", subId).a("biz", PartyRelQueryDaoImpl.key(bizType)).p());
	}

	/**
	 * With one id on both sides (the cascade deletes) every relation of that party goes; with two
	 * ids (PartyRole.removeUser) only the relations between the pair go, not all relations of
	 * either party.
	 */
	@Override
	public void deleteByMainOrSubPid(String mainPid, String subPid) {
		deleteByKey("deleteByMainOrSubPid", b().a("mainPid", mainPid).a("subPid", subPid).p());
	}
}
