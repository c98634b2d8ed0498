/*
 * An organisation, with its own alias, linked roles, status and level on top of the tree fields it
 * inherits from PartyEntityPo. PartyOrgRepositoryImpl reads and checks these rows.
 */
package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.base.core.util.JacksonUtil;

/**
 * <pre>
 * 描述：组织 实体对象
 * </pre>
 */
public class PartyOrgPo extends PartyEntityPo {
	private static final long serialVersionUID = 1L;

	/**
	 * Kept apart from the alias field inherited from PartyEntityPo.
	 */
	protected String orgAlias;
	/** comma-separated role ids */
	protected String roleIDs;
	/** a GroupStatus value; an int, as PartyOrg compares it with == */
	protected int status;
	/**
	 * Matched in batches by PartyOrgRepositoryImpl.findByLevelIds.
	 */
	protected String levelID;

	public static PartyOrgPo fromJsonString(String json) {
		return JacksonUtil.getDTO(json, PartyOrgPo.class);
	}

	public String getOrgAlias() {
		return orgAlias;
	}

	public void setOrgAlias(String orgAlias) {
		this.orgAlias = orgAlias;
	}

	public String getRoleIDs() {
		return roleIDs;
	}

	public void setRoleIDs(String roleIDs) {
		this.roleIDs = roleIDs;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getLevelID() {
		return levelID;
	}

	public void setLevelID(String levelID) {
		this.levelID = levelID;
	}
}
