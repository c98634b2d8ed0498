/*
 * Read-side DAO for party relations, each a main party, a sub party and a business type (biz).
 * Typed relation arguments reach the statements as keys through key(), which PartyRelDaoImpl and
 * PartyPositionQueryDaoImpl also call; the three position-role reads share one parameter map from
 * positionRoles.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import java.util.List;
import java.util.Map;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.org.constant.PartyRelType;
import com.lc.ibps.api.org.constant.PartyType;
import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.base.db.mybatis.domain.DefaultPage;
import com.lc.ibps.org.party.persistence.dao.PartyRelQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyRelPo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyRelQueryDaoImpl extends MyBatisQueryDaoImpl<String, PartyRelPo> implements PartyRelQueryDao {
	@Override
	public String getNamespace() {
		return PartyRelPo.class.getName();
	}

	/** The stored BIZ_ of a relation type; null (an unknown key) matches no relation. */
	static String key(PartyRelType bizType) {
		// Package-private and static so the sibling DAOs can turn a PartyRelType into its key
		// without an instance.
		return bizType == null ? null : bizType.key();
	}

	/** A position's role relations: position (main) to role (sub). */
	private Map<String, Object> positionRoles(String positionId) {
		return b().a("mainPid", positionId).a("subType", PartyType.ROLE.getValue()).p();
	}

	@Override
	public List<PartyRelPo> findPositionRolesRelations(String positionId, DefaultPage page) {
		// Paged form of the position-role read; same statement and map as the unpaged one below.
		return query("findBySubType", positionRoles(positionId), page);
	}

	@Override
	public List<PartyRelPo> findPositionRolesRelations(String positionId) {
		return findByKey("findBySubType", positionRoles(positionId));
	}

	@Override
	public List<PartyRelPo> queryPositionRolesRelations(String masterPid, Page page) {
		// masterPid is the position id: positionRoles puts it under mainPid beside the role sub
		// type.
		return query("findBySubType", positionRoles(masterPid), page);
	}

	@Override
	public boolean isExistPosRelation(String positionId, String roleId, String relType) {
		// relType is already a key string, so it goes in as biz without key().
		return countByKey("countByMSB", b().a("mainPid", positionId).a("subPid", roleId).a("biz", relType).p()) > 0;
	}

	@Override
	public PartyRelPo getByMSB(String mainId, String subId, PartyRelType bizType) {
		return getByKey("getByMSB", b().a("mainPid", mainId).a("subPid", subId).a("biz", key(bizType)).p());
	}

	@Override
	public PartyRelPo getByMainIdSubIdBiz(String mainId, String subId, PartyRelType bizType) {
		// Same read as getByMSB under the interface's longer name.
		return getByMSB(mainId, subId, bizType);
	}

	@Override
	public List<PartyRelPo> findByMainPidOrSubPid(String mainPid, String subPid) {
		return findByKey("findByMainPidOrSubPid", b().a("mainPid", mainPid).a("subPid", subPid).p());
	}

	@Override
	public boolean isOrgManager(String subPid) {
		// Only subPid and the ORG_MANAGER key are given, with no mainPid; any count above zero
		// answers true.
		return countByKey("countByMSB", b().a("subPid", subPid).a("biz", PartyRelType.ORG_MANAGER.key()).p()) > 0;
	}
}
