/*
 * Entity linking one role to one subsystem, with both ids held as plain Strings.
 * RoleSystemDaoImpl.deleteByRoleId removes a role's links by role id.
 */
package com.lc.ibps.org.auth.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * <pre>
 * 描述：角色子系统 实体对象
 * </pre>
 */
public class RoleSystemPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	protected String systemId;
	protected String roleId;

	public RoleSystemPo() {
	}

	/**
	 * Argument order is subsystem id first, then role id, the reverse of the class name's order;
	 * swapping them stores the link the wrong way round.
	 */
	public RoleSystemPo(String systemId, String roleId) {
		this.systemId = systemId;
		this.roleId = roleId;
	}

	public String getSystemId() {
		return systemId;
	}

	public void setSystemId(String systemId) {
		this.systemId = systemId;
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}
}
