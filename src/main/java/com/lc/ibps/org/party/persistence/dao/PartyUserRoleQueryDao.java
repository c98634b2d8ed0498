package com.lc.ibps.org.party.persistence.dao;

import java.util.List;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserRolePo;

/**
 * Read-side DAO for the roles given to users directly.
 */
public interface PartyUserRoleQueryDao extends IQueryDao<String, PartyUserRolePo> {

	/** At most one link per user and role. */
	PartyUserRolePo getByUserIdAndRoleId(String userId, String roleId);

	/**
	 * Every direct link of the role, at most one per user.
	 */
	List<PartyUserRolePo> findUserRolesByRoleId(String roleId);

	/**
	 * Every direct link of the user, at most one per role.
	 */
	List<PartyUserRolePo> findUserRolesByUserId(String userId);
}
