/*
 * Declares the role-resource repository, adding one lookup by role and system that returns
 * ResourcesPo rows rather than link records.
 */
package com.lc.ibps.org.auth.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.auth.domain.RoleResource;
import com.lc.ibps.org.auth.persistence.entity.ResourcesPo;
import com.lc.ibps.org.auth.persistence.entity.RoleResourcePo;

import java.util.List;

public interface RoleResourceRepository extends IRepository<String, RoleResourcePo, RoleResource> {

    List<ResourcesPo> getRoleResTreeChecked(String roleId, String systemId);
}
