/*
 * Fetches the resources that getRoleResTreeChecked returns for a role and system id, and returns
 * them as JSON text written by JacksonUtil.
 */
package com.lc.ibps.org.service;

import com.lc.ibps.api.org.service.IRoleResourceQueryService;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.org.auth.persistence.entity.ResourcesPo;
import com.lc.ibps.org.auth.repository.RoleResourceRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 
 * <pre> 
 * 描述：角色资源对应服务实现类
 * </pre>
 */
@Service
public class RoleResourceQueryService  implements IRoleResourceQueryService {

	/**
	 * Protected rather than private, so subclasses in other packages can reach the repository
	 * directly.
	 */
	@Resource
	protected RoleResourceRepository roleResourceRepository;
	
	@Override
	public String getRoleResTreeChecked(String roleId, String systemId) {
		List<ResourcesPo> list = roleResourceRepository.getRoleResTreeChecked(roleId, systemId);
		return JacksonUtil.toJsonString(list);
	}

}
