package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserRolePo;

/**
 * Write-side DAO for the roles given to users directly.
 */
public interface PartyUserRoleDao extends IDao<String, PartyUserRolePo> {

	/** Removes the one link of the user and the role. */
	void deleteByURID(String userId, String roleId);
}
