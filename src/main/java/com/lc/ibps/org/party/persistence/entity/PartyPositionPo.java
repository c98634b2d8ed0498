/*
 * A position, with its alias, owning org, linked roles and level on top of the tree fields
 * inherited from PartyEntityPo. An employee's POSITIONS_ list names positions by these ids.
 */
package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.base.core.util.JacksonUtil;

/**
 * <pre>
 * 描述：岗位 实体对象
 * </pre>
 */
public class PartyPositionPo extends PartyEntityPo {
	private static final long serialVersionUID = 1L;

	/**
	 * Separate from the inherited alias field.
	 */
	protected String posAlias;
	/** the owning org; "" when unbound */
	protected String orgID;
	/** comma-separated role ids */
	protected String relRoles;
	/**
	 * Looked up in batches by PartyPositionRepositoryImpl.findByLevelIds.
	 */
	protected String levelID;

	public static PartyPositionPo fromJsonString(String json) {
		return JacksonUtil.getDTO(json, PartyPositionPo.class);
	}

	public String getPosAlias() {
		return posAlias;
	}

	public void setPosAlias(String posAlias) {
		this.posAlias = posAlias;
	}

	public String getOrgID() {
		return orgID;
	}

	public void setOrgID(String orgID) {
		this.orgID = orgID;
	}

	public String getRelRoles() {
		return relRoles;
	}

	public void setRelRoles(String relRoles) {
		this.relRoles = relRoles;
	}

	public String getLevelID() {
		return levelID;
	}

	public void setLevelID(String levelID) {
		this.levelID = levelID;
	}
}
