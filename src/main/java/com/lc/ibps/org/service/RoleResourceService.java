/*
 * Updates a role's resources within one system by building a persistence object that holds only
 * the role and system ids, then handing the work to the domain object the repository creates from
 * it.
 */
package com.lc.ibps.org.service;

import com.lc.ibps.api.org.service.IRoleResourceService;
import com.lc.ibps.org.auth.domain.RoleResource;
import com.lc.ibps.org.auth.persistence.entity.RoleResourcePo;
import com.lc.ibps.org.auth.repository.RoleResourceRepository;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class RoleResourceService implements IRoleResourceService{
	@Resource
	private RoleResourceRepository roleResourceRepository;

	public void updateResource(String roleId, String systemId, String[] resIds) {
		RoleResourcePo po = new RoleResourcePo();
		po.setRoleId(roleId);
		po.setSystemId(systemId);
		RoleResource roleResource = roleResourceRepository.newInstance(po);
		roleResource.updateRoleRes(resIds);
	}
}
