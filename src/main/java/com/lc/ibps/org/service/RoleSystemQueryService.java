/*
 * Read-only lookups over role-system links that return JSON strings: the role ids bound to a
 * system, or the link record for one role.
 */
package com.lc.ibps.org.service;

import com.lc.ibps.api.org.service.IRoleSystemQueryService;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.org.auth.persistence.entity.RoleSystemPo;
import com.lc.ibps.org.auth.repository.RoleSystemRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class RoleSystemQueryService implements IRoleSystemQueryService {

	@Resource
	private RoleSystemRepository roleSystemRepository;


	/**
	 * Returns the repository's id list serialized by JacksonUtil rather than the list itself, so
	 * callers receive a JSON array string.
	 */
	public String findRoleIDsBySysId(String systemId) {
		List<String> roleSystems = roleSystemRepository.findRoleIDsBySysId(systemId);
		return JacksonUtil.toJsonString(roleSystems);
	}

	@Override
	public String getByRoleId(String roleId) {
		// null when the role has no role-system record
		RoleSystemPo po = roleSystemRepository.getByRoleId(roleId);
		return po == null ? null : po.toJsonString();
	}
}
