package com.lc.ibps.org.party.persistence.vo;

import java.io.Serializable;

/**
 * <pre>
 * 描述：员工的角色 (an element of "roleItemList")
 * </pre>
 */
public class PartyRoleVo implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Only the role's id; nothing else about it is carried.
	 */
	protected String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
