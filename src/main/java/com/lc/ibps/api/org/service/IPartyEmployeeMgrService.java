/*
 * Declares employee writes: create, update, delete and password change; attaching and detaching
 * roles, positions, an org and groups; locking, unlocking and disabling; subordinates; and org
 * managers, main posts and principals. Some methods take several ids as one String and others as a
 * String array, so check each signature before passing ids.
 */
package com.lc.ibps.api.org.service;

/**
 * <pre>
 * 描述：员工管理服务接口
 * </pre>
 */
public interface IPartyEmployeeMgrService {
	void createEmployee(String json);

	void updateEmployee(String json);

	void addRole4Employee(String id, String roles);

	void addPosition4Employee(String id, String posIds);

	void addOrg4Employee(String id, String orgId);

	void addGroup4Employee(String id, String groups);

	void removeRole4Employee(String id, String roles);

	void removePosition4Employee(String id, String posIds);

	/**
	 * Takes no org id, unlike addOrg4Employee; only the employee id is passed.
	 */
	void removeOrg4Employee(String id);

	void removeGroup4Employee(String id, String groups);

	void updatePasswd4Employee(String json);

	void deleteEmployee(String ids);

	/**
	 * @param lockMode 解锁模式
	 * @param time 锁定时长
	 */
	void lock(String ids, String lockMode, Integer time);

	/**
	 * Employees locked with LockMode MANUAL have no unlock time, so they need this call or
	 * unlockByAccount to be unlocked.
	 */
	void unlock(String ids);

	/**
	 * @param lockMode 解锁模式
	 * @param time 锁定时长
	 */
	void lockByAccount(String account, String lockMode, Integer time);

	/**
	 * Account-keyed form of unlock, paired with lockByAccount.
	 */
	void unlockByAccount(String account);

	/**
	 * relIds is a String array here, while the role, position and group methods take one String.
	 */
	void addUnder(String id, String[] relIds);

	void removeUnder(String id, String[] relIds);

	void disable(String ids);

	/**
	 * 新增或更新员工，返回"提示信息,状态"（状态 -1 失败，1 成功）。
	 * @param parentId 上级ID，空时为 "0"
	 */
	String save(String json, String parentId) throws Exception;

	/**
	 * Batch form: many employees into one org, where addOrg4Employee handles a single employee.
	 */
	void addOrgInfo(String orgId, String[] userIds);

	void removeOrgInfo(String orgId, String[] userIds);

	void addManager(String orgId, String[] userIdArr);

	void removeManager(String orgId, String[] aryIds);

	/**
	 * Takes one position and one employee, unlike addUsertoPos, which adds several employees to a
	 * position at once.
	 */
	void assignMainPost(String posId, String userId);

	void assignPrincipal(String posId, String userId);

	void removeMainPost(String posId, String userId);

	void removePrincipal(String posId, String userId);

	void addUsertoPos(String posId, String[] userIds);

	void removePositionInfo(String posId, String[] userIds);
}
