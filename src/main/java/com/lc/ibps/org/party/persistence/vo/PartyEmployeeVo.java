/*
 * Gathers what is saved together with an employee: the user account and lists of positions, roles,
 * attribute values and group links. Positions and roles are given only by id, while the group
 * links are full PartyUserGroupPo rows.
 */
package com.lc.ibps.org.party.persistence.vo;

import java.io.Serializable;
import java.util.List;

import com.lc.ibps.org.party.persistence.entity.PartyUserGroupPo;
import com.lc.ibps.org.party.persistence.entity.PartyUserPo;

/**
 * <pre>
 * 描述：员工 with the user, positions, roles, attribute values and groups it is saved with
 * </pre>
 */
public class PartyEmployeeVo implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * A PartyUserPo, not the employee record itself, though the two share an id.
	 */
	protected PartyUserPo user;
	protected List<PartyPositionVo> positionVoList;
	protected List<PartyRoleVo> roleVoList;
	protected List<PartyAttrValueVo> attrValueVoList;
	/**
	 * Entity rows rather than a Vo, unlike the other lists. Any of these lists may be null when
	 * not set.
	 */
	protected List<PartyUserGroupPo> userGroupPoList;

	public PartyUserPo getUser() {
		return user;
	}

	public void setUser(PartyUserPo user) {
		this.user = user;
	}

	public List<PartyPositionVo> getPositionVoList() {
		return positionVoList;
	}

	public void setPositionVoList(List<PartyPositionVo> positionVoList) {
		this.positionVoList = positionVoList;
	}

	public List<PartyRoleVo> getRoleVoList() {
		return roleVoList;
	}

	public void setRoleVoList(List<PartyRoleVo> roleVoList) {
		this.roleVoList = roleVoList;
	}

	public List<PartyAttrValueVo> getAttrValueVoList() {
		return attrValueVoList;
	}

	public void setAttrValueVoList(List<PartyAttrValueVo> attrValueVoList) {
		this.attrValueVoList = attrValueVoList;
	}

	public List<PartyUserGroupPo> getUserGroupPoList() {
		return userGroupPoList;
	}

	public void setUserGroupPoList(List<PartyUserGroupPo> userGroupPoList) {
		this.userGroupPoList = userGroupPoList;
	}
}
