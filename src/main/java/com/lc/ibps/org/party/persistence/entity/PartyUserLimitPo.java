/*
 * Locks a user account, named by account rather than by user id, with a lock mode and the time the
 * lock ends.
 */
package com.lc.ibps.org.party.persistence.entity;

import java.util.Date;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * <pre>
 * 描述：用户黑名单(用户锁定) 实体对象
 * </pre>
 */
public class PartyUserLimitPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	protected String account;
	/** a LockMode value */
	protected String lockMode;
	/**
	 * The Date reference is passed in and out as is, and it is null when not set.
	 */
	protected Date unlockTime;

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getLockMode() {
		return lockMode;
	}

	public void setLockMode(String lockMode) {
		this.lockMode = lockMode;
	}

	public Date getUnlockTime() {
		return unlockTime;
	}

	public void setUnlockTime(Date unlockTime) {
		this.unlockTime = unlockTime;
	}
}
