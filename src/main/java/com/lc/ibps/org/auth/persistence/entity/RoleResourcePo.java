/*
 * Entity for one grant of a resource (resId) to a role (roleId) within a subsystem (systemId).
 * RoleResource.updateRoleRes deletes a role's grants for one system and then writes one of these
 * rows for each non-empty resource id.
 */
package com.lc.ibps.org.auth.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * <pre>
 * 描述：角色资源 实体对象
 * </pre>
 */
public class RoleResourcePo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	protected String roleId;
	protected String systemId;
	protected String resId;

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public String getSystemId() {
		return systemId;
	}

	public void setSystemId(String systemId) {
		this.systemId = systemId;
	}

	public String getResId() {
		return resId;
	}

	public void setResId(String resId) {
		this.resId = resId;
	}
}
