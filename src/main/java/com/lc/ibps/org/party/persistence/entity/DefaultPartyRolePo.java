package com.lc.ibps.org.party.persistence.entity;

import java.util.List;

import com.lc.ibps.base.core.util.JacksonUtil;

/**
 * <pre>
 * 描述：角色 实体对象 with its subsystem (the "WithSys" queries); the same PARTY_ROLE rows as PartyRolePo
 * </pre>
 */
public class DefaultPartyRolePo extends PartyRolePo {
	private static final long serialVersionUID = 1L;

	/** from the joined subsystem, not a column */
	protected String subSystemAlias;

	/**
	 * Parses a JSON array into roles, reading subSystemAlias as well as the fields inherited from
	 * PartyRolePo.
	 */
	public static List<DefaultPartyRolePo> fromJsonArrayString(String json) {
		return JacksonUtil.getDTOList(json, DefaultPartyRolePo.class);
	}

	public String getSubSystemAlias() {
		return subSystemAlias;
	}

	public void setSubSystemAlias(String subSystemAlias) {
		this.subSystemAlias = subSystemAlias;
	}
}
