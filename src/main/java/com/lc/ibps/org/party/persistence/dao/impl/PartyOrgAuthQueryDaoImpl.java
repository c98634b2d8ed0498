package com.lc.ibps.org.party.persistence.dao.impl;

import java.util.List;

import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyOrgAuthQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyOrgAuthPo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyOrgAuthQueryDaoImpl extends MyBatisQueryDaoImpl<String, PartyOrgAuthPo> implements PartyOrgAuthQueryDao {
	@Override
	public String getNamespace() {
		return PartyOrgAuthPo.class.getName();
	}

	@Override
	public boolean isGrade(String userId) {
		// True once the user has at least one record.
		return countByKey("countByUserId", userId) > 0;
	}

	/**
	 * The interface names the parameters (userId, orgId, roleId), but its one caller
	 * (PartyOrgAuthRepositoryImpl.isExist) passes (record id, manager id, org id): they are taken in
	 * that order. Throws when another record already grants the manager the org.
	 */
	@Override
	public void isExist(String id, String managerId, String orgId) {
		// The record's own id goes along so countOthers can leave that record out of the count,
		// and saving an existing grant again does not throw.
		Integer count = countByKey("countOthers", b().a("id", id).a("managerId", managerId).a("orgId", orgId).p());
		if (count > 0) {
			throw new OrgException("该分级管理员已授权此组织");
		}
	}

	@Override
	public List<PartyOrgAuthPo> queryByUserId(String userId) {
		// Same rows as findByUserId.
		return findByUserId(userId);
	}

	@Override
	public PartyOrgAuthPo getByUserIdAndOrgId(String userId, String orgId) {
		return getByKey("getByUserIdAndOrgId", b().a("userId", userId).a("orgId", orgId).p());
	}

	@Override
	public List<PartyOrgAuthPo> findByUserId(String userId) {
		return findByKey("findByUserId", userId);
	}
}
