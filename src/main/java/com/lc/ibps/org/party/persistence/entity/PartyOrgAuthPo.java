/*
 * Records that one user manages one org, as a pair of ids: the manager's user id and the org's id.
 */
package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * <pre>
 * 描述：组织分级管理 实体对象
 * </pre>
 */
public class PartyOrgAuthPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	/** a user id */
	protected String managerID;
	protected String orgID;

	public static PartyOrgAuthPo fromJsonString(String json) {
		return JacksonUtil.getDTO(json, PartyOrgAuthPo.class);
	}

	public String getManagerID() {
		return managerID;
	}

	public void setManagerID(String managerID) {
		this.managerID = managerID;
	}

	public String getOrgID() {
		return orgID;
	}

	public void setOrgID(String orgID) {
		this.orgID = orgID;
	}
}
