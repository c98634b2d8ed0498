package com.lc.ibps.api.org.service;

/**
 * <pre>
 * 描述：用户组管理服务接口
 * </pre>
 */
public interface IPartyGroupMgrService {
	void save(String json);

	void createGroup(String json);

	void updateGroup(String json);

	/**
	 * @param ids 以逗号分隔的用户组ID
	 */
	void deleteGroup(String ids);

	/**
	 * Takes an array, unlike deleteGroup, which takes comma-separated ids in one String.
	 */
	void deleteByIdsCascade(String[] ids);

	/**
	 * @param users 以逗号分隔的用户ID
	 */
	void addEmployee2Group(String id, String users);

	/**
	 * @param users 以逗号分隔的用户ID
	 */
	void removeEmployee4Group(String id, String users);
}
