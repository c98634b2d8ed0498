package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.base.core.util.JacksonUtil;

/**
 * <pre>
 * 描述：角色 实体对象
 * </pre>
 */
public class PartyRolePo extends PartyEntityPo {
	private static final long serialVersionUID = 1L;

	protected String roleAlias;
	/** from the role-system link (AUTH_ROLE_SYSTEM), not a column; "0" means none */
	protected String subSystemId;
	/** filled by the repository, not a column */
	protected boolean canDelete;
	/** filled by the repository, not a column */
	protected String source;

	/**
	 * Parses one role; subSystemId, canDelete and source are read too when the JSON holds them.
	 */
	public static PartyRolePo fromJsonString(String json) {
		return JacksonUtil.getDTO(json, PartyRolePo.class);
	}

	public String getRoleAlias() {
		return roleAlias;
	}

	public void setRoleAlias(String roleAlias) {
		this.roleAlias = roleAlias;
	}

	public String getSubSystemId() {
		return subSystemId;
	}

	public void setSubSystemId(String subSystemId) {
		this.subSystemId = subSystemId;
	}

	public boolean isCanDelete() {
		return canDelete;
	}

	public void setCanDelete(boolean canDelete) {
		this.canDelete = canDelete;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}
}
