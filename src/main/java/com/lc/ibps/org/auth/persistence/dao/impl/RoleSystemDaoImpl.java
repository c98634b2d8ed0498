/*
 * Repository for rows that link a role to a subsystem, namespaced by the RoleSystemPo class name.
 * deleteByRoleId hands the bare role id to its statement as the only parameter, with no other key.
 */
package com.lc.ibps.org.auth.persistence.dao.impl;

import org.springframework.stereotype.Repository;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.auth.persistence.dao.RoleSystemDao;
import com.lc.ibps.org.auth.persistence.entity.RoleSystemPo;

/**
 * <pre> 
 * 描述：角色系统 DAO实现类
 * </pre>
 */
@Repository
public class RoleSystemDaoImpl extends MyBatisDaoImpl<String, RoleSystemPo> implements RoleSystemDao {

	@Override
	public String getNamespace() {
		return RoleSystemPo.class.getName();
	}

	@Override
	public void deleteByRoleId(String roleId) {
		deleteByKey("deleteByRoleId", roleId);
	}
}
