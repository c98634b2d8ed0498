/*
 * Repository for rows that link a role to a resource, namespaced by the RoleResourcePo class name.
 * RoleResource.updateRoleRes calls deleteByRoleSystem before it recreates the chosen links, which
 * clears the role's links in one system.
 */
package com.lc.ibps.org.auth.persistence.dao.impl;

import org.springframework.stereotype.Repository;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.auth.persistence.dao.RoleResourceDao;
import com.lc.ibps.org.auth.persistence.entity.RoleResourcePo;

/**
 * <pre> 
 * 描述：角色资源 DAO实现类
 * </pre>
 */
@Repository
public class RoleResourceDaoImpl extends MyBatisDaoImpl<String, RoleResourcePo> implements RoleResourceDao {

	@Override
	public String getNamespace() {
		return RoleResourcePo.class.getName();
	}

	@Override
	public void deleteByRoleSystem(String roleId, String systemId) {
		deleteByKey("deleteByRoleSystem", b().a("roleId", roleId).a("systemId", systemId).p());
	}
}
