/*
 * Declares org writes: saving, creating, updating, deleting and moving orgs, and adding or
 * removing their employees, roles, positions and managers. Most add and remove methods take the
 * org id plus one String of members.
 */
package com.lc.ibps.api.org.service;

/**
 * <pre>
 * 描述：组织管理服务接口
 * </pre>
 */
public interface IPartyOrgMgrService {
	void save(String json);

	void deleteByIds(String[] ids);

	void modifyRoleIds(String data);

	void addRoleIds(String data);

	void move(String id, String destinationId);

	void createOrg(String json);

	void updateOrg(String json);

	void deleteOrg(String orgIds);

	void addEmployee2Org(String orgId, String users);

	void addRole2Org(String orgId, String roles);

	void addPosition2Org(String orgId, String posIds);

	void addManager4Org(String orgId, String users);

	void removeEmployee4Org(String orgId, String users);

	void removeRole4Org(String orgId, String roles);

	/**
	 * Unlike the other remove methods it takes no org id, so only the positions say what is
	 * detached.
	 */
	void removePosition4Org(String positions);

	void removeManager4Org(String orgId, String users);

	void moveAndMoveAsc(String id, String destinationId);
}
