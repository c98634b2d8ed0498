/*
 * Write-side DAO for user-role links. Its one operation of its own removes the link between a
 * given user and a given role through the mapped statement deleteByURID.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyUserRoleDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserRolePo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyUserRoleDaoImpl extends MyBatisDaoImpl<String, PartyUserRolePo> implements PartyUserRoleDao {
	@Override
	public String getNamespace() {
		// The entity's fully qualified class name serves as the namespace here and in
		// PartyUserRoleQueryDaoImpl, so both DAOs address the same set of statements.
		return PartyUserRolePo.class.getName();
	}

	@Override
	public void deleteByURID(String userId, String roleId) {
		deleteByKey("deleteByURID", b().a("userId", userId).a("roleId", roleId).p());
	}
}
