/*
 * Links one user to one role by their ids. PartyUserRoleDaoImpl and PartyUserRoleQueryDaoImpl read
 * or delete these rows by user, by role or by both.
 */
package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * <pre>
 * 描述：用户角色 实体对象
 * </pre>
 */
public class PartyUserRolePo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	protected String userID;
	protected String roleID;

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public String getRoleID() {
		return roleID;
	}

	public void setRoleID(String roleID) {
		this.roleID = roleID;
	}
}
