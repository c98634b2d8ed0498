/*
 * Declares the role-system repository, adding the ids of the roles linked to a system and the
 * single record for one role.
 */
package com.lc.ibps.org.auth.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.auth.domain.RoleSystem;
import com.lc.ibps.org.auth.persistence.entity.RoleSystemPo;

import java.util.List;

public interface RoleSystemRepository extends IRepository<String, RoleSystemPo, RoleSystem> {

    List<String> findRoleIDsBySysId(String systemId);

    RoleSystemPo getByRoleId(String roleId);
}
