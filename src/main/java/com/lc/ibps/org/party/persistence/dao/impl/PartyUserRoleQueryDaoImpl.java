/*
 * Read-side DAO for user-role links, in the same namespace as PartyUserRoleDaoImpl. It fetches one
 * link by user and role, or every link of a role or of a user, each through its own named mapped
 * statement.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import java.util.List;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyUserRoleQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserRolePo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyUserRoleQueryDaoImpl extends MyBatisQueryDaoImpl<String, PartyUserRolePo> implements PartyUserRoleQueryDao {
	@Override
	public String getNamespace() {
		return PartyUserRolePo.class.getName();
	}

	@Override
	public PartyUserRolePo getByUserIdAndRoleId(String userId, String roleId) {
		return getByKey("getByUserIdAndRoleId", b().a("userId", userId).a("roleId", roleId).p());
	}

	@Override
	public List<PartyUserRolePo> findUserRolesByRoleId(String roleId) {
		// The bare role id is the statement parameter here, unlike the keyed user-and-role lookup
		// above.
		return findByKey("findUserRolesByRoleId", roleId);
	}

	@Override
	public List<PartyUserRolePo> findUserRolesByUserId(String userId) {
		return findByKey("findUserRolesByUserId", userId);
	}
}
