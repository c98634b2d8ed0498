/*
 * Declares the repository for user-role link records, with lookups from either side of the link.
 */
package com.lc.ibps.org.party.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.party.domain.PartyUserRole;
import com.lc.ibps.org.party.persistence.entity.PartyUserRolePo;

import java.util.List;

/**
 * <pre>
 * 描述：用户角色关系表 Repository接口
 * </pre>
 */
public interface PartyUserRoleRepository extends IRepository<String, PartyUserRolePo, PartyUserRole> {
    
    List<PartyUserRolePo> findUserRolesByRoleId(String roleId);

	/**
	 * Unlike the neighbouring finders, this one returns a single String for the role rather than a
	 * list.
	 */
	String getUserIdStr(String roleId);

	List<PartyUserRolePo> findUserRolesByUserId(String userId);
}
