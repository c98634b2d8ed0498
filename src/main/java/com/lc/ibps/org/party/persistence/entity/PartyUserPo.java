package com.lc.ibps.org.party.persistence.entity;

import java.util.Date;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * <pre>
 * 描述：用户 实体对象: the account of an employee (same id)
 * </pre>
 */
public class PartyUserPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	protected String account;
	/** sha-256 */
	protected String password;
	/** "Y" or "N" */
	protected String isSuper;
	/** sha-256 of account + password + isSuper */
	protected String dataCheck;
	protected String tenantId;
	protected Date createTime;
	protected Date updateTime;

	/** The user id is the id. */
	public String getUserId() {
		return id;
	}

	public void setUserId(String userId) {
		this.id = userId;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getIsSuper() {
		return isSuper;
	}

	public void setIsSuper(String isSuper) {
		this.isSuper = isSuper;
	}

	public String getDataCheck() {
		return dataCheck;
	}

	public void setDataCheck(String dataCheck) {
		this.dataCheck = dataCheck;
	}

	public String getTenantId() {
		return tenantId;
	}

	public void setTenantId(String tenantId) {
		this.tenantId = tenantId;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

	/** The same user when the ids are: the user services drop duplicates from lists with removeAll. */
	@Override
	public boolean equals(Object o) {
		// Pos with null ids are equal only to themselves; any subclass counts, so a
		// DefaultPartyUserPo equals a PartyUserPo with the same id.
		return this == o || o instanceof PartyUserPo && id != null && id.equals(((PartyUserPo) o).getId());
	}

	@Override
	public int hashCode() {
		// Kept in step with equals: equal ids give equal hashes, and a null id hashes to 0.
		return id == null ? 0 : id.hashCode();
	}
}
