/*
 * Role read DAO over PartyRolePo: the shared reads come from PartyRoleQueryDaoSupport bound to
 * this type and run under this class's namespace; it adds one read on whether users hold a role
 * directly.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import java.util.List;

import com.lc.ibps.org.party.persistence.dao.PartyRoleQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyRolePo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyRoleQueryDaoImpl extends PartyRoleQueryDaoSupport<PartyRolePo> implements PartyRoleQueryDao {
	@Override
	public String getNamespace() {
		return PartyRolePo.class.getName();
	}

	/** The role once if any user has it directly, else nothing. */
	@Override
	public List<PartyRolePo> findUserRolesByRoleId(String roleId) {
		return findByKey("findUserRolesByRoleId", roleId);
	}
}
