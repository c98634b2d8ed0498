/*
 * A user group with its name and alias. For saving, it also carries the member list and a flag for
 * replacing the existing members.
 */
package com.lc.ibps.org.party.persistence.entity;

import java.util.List;

import com.lc.ibps.api.base.model.PartyGroup;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * <pre>
 * 描述：用户组 实体对象
 * </pre>
 */
public class PartyGroupPo extends AbstractPo<String> implements PartyGroup {
	private static final long serialVersionUID = 1L;

	protected String name;
	protected String groupAlias;
	/** the members; not a column */
	protected List<PartyUserGroupPo> partyUserGroupPoList;
	/** drop the old members before saving; not a column */
	protected boolean delBeforeSave;

	/**
	 * Parses a single group from JSON through JacksonUtil. The member list and the flag are set
	 * only when the JSON has those fields.
	 */
	public static PartyGroupPo fromJsonString(String json) {
		return JacksonUtil.getDTO(json, PartyGroupPo.class);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getGroupAlias() {
		return groupAlias;
	}

	public void setGroupAlias(String groupAlias) {
		this.groupAlias = groupAlias;
	}

	public List<PartyUserGroupPo> getPartyUserGroupPoList() {
		return partyUserGroupPoList;
	}

	public void setPartyUserGroupPoList(List<PartyUserGroupPo> partyUserGroupPoList) {
		this.partyUserGroupPoList = partyUserGroupPoList;
	}

	/**
	 * A primitive, so it is false unless it is set or present in the JSON.
	 */
	public boolean isDelBeforeSave() {
		return delBeforeSave;
	}

	public void setDelBeforeSave(boolean delBeforeSave) {
		this.delBeforeSave = delBeforeSave;
	}
}
