/*
 * A tenant, with its key, the id of its org, an expiry time and an initialised flag. The org's
 * name and path name are filled in beside the row for display.
 */
package com.lc.ibps.org.party.persistence.entity;

import java.util.Date;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * <pre>
 * 描述：租户 实体对象
 * </pre>
 */
public class PartyTenantPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	protected String tenantKey;
	/**
	 * The tenant's org; orgName and orgPathName describe this same org.
	 */
	protected String orgId;
	/**
	 * The getter and setter pass this Date reference on as is, so the caller and this object share
	 * one mutable instance.
	 */
	protected Date expiredTime;
	/** "Y" once the tenant's data is initialised */
	protected String initialized;
	/** not a column */
	protected String orgName;
	/** not a column */
	protected String orgPathName;

	public String getTenantKey() {
		return tenantKey;
	}

	public void setTenantKey(String tenantKey) {
		this.tenantKey = tenantKey;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public Date getExpiredTime() {
		return expiredTime;
	}

	public void setExpiredTime(Date expiredTime) {
		this.expiredTime = expiredTime;
	}

	public String getInitialized() {
		return initialized;
	}

	public void setInitialized(String initialized) {
		this.initialized = initialized;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public String getOrgPathName() {
		return orgPathName;
	}

	public void setOrgPathName(String orgPathName) {
		this.orgPathName = orgPathName;
	}
}
