package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.api.base.model.PartyEntity;
import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * <pre>
 * 描述：参与者实体 实体对象: one row per org, position, role and employee (same id as that row), holding the tree:
 * parent, dot-terminated path of ids ("1.5.9."), depth, sort number and party type. The org, position,
 * role and employee Po's extend it; their own tables do not repeat the tree columns (PARENT_ID_, PATH_,
 * ALIAS_, PARTY_TYPE_, DEPTH_, SN_, CREATE_BY_), which are read from PARTY_ENTITY joined on ID_.
 * </pre>
 */
public class PartyEntityPo extends AbstractPo<String> implements PartyEntity {
	private static final long serialVersionUID = 1L;

	/** "0" for a root */
	protected String parentId;
	/**
	 * Ends with the node's own id: node 9 under 5 under root 1 has "1.5.9.", so every descendant's
	 * path starts with its ancestor's path, and the closing dot keeps "1.5." from matching
	 * "1.50.".
	 */
	protected String path;
	protected String name;
	protected String alias;
	/** a PartyType value */
	protected String partyType;
	protected Integer depth;
	protected Integer sn;
	/**
	 * Read from PARTY_ENTITY joined on ID_, like the other tree columns.
	 */
	protected String createBy;
	protected String tenantId;

	/** The api's identity type of a party is its party type. */
	@Override
	public String getIdentityType() {
		return partyType;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public String getPartyType() {
		return partyType;
	}

	public void setPartyType(String partyType) {
		this.partyType = partyType;
	}

	public Integer getDepth() {
		return depth;
	}

	public void setDepth(Integer depth) {
		this.depth = depth;
	}

	public Integer getSn() {
		return sn;
	}

	public void setSn(Integer sn) {
		this.sn = sn;
	}

	public String getCreateBy() {
		return createBy;
	}

	public void setCreateBy(String createBy) {
		this.createBy = createBy;
	}

	public String getTenantId() {
		return tenantId;
	}

	public void setTenantId(String tenantId) {
		this.tenantId = tenantId;
	}
}
