package com.lc.ibps.org.party.persistence.vo;

import java.io.Serializable;

/**
 * <pre>
 * 描述：员工的岗位 (an element of "posItemList")
 * </pre>
 */
public class PartyPositionVo implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Only the position's id; nothing else about it is carried.
	 */
	protected String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
