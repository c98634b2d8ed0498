/*
 * Declares position writes: create, update, save, delete and move, and attaching or detaching
 * employees, roles, an org and a manager. Single and batch forms sit side by side, so pick the one
 * matching the ids at hand.
 */
package com.lc.ibps.api.org.service;

/**
 * <pre>
 * 描述：岗位管理服务接口
 * </pre>
 */
public interface IPartyPositionMgrService {
	void createPosition(String json);

	void updatePosition(String json);

	void deletePosition(String posIds);

	void addEmployee2Position(String posId, String users);

	void addRole2Position(String posId, String roles);

	void modifyRole(String posId, String roles);

	void addOrg4Position(String posId, String orgId);

	/**
	 * Batch form: one org for many positions, where addOrg4Position takes a single position.
	 */
	void addOrg(String orgId, String[] posIds);

	/**
	 * Takes a single user id, while addEmployee2Position takes a users string.
	 */
	void addManager4Position(String posId, String userId);

	void removeEmployee4Position(String posId, String users);

	void removeRole4Position(String posId, String roles);

	void removeOrg4Position(String posId, String orgId);

	void removeOrg(String posId);

	/**
	 * Array overload of removeOrg, for detaching several positions in one call.
	 */
	void removeOrg(String[] posIds);

	void removeManager4Position(String posId, String userId);

	void save(String json);

	void deleteByIds(String[] ids);

	void move(String id, String destId);

	void moveAndMoveAsc(String id, String destinationId);
}
