package com.lc.ibps.api.org.service;

/**
 * <pre>
 * 描述：角色管理服务接口
 * </pre>
 */
public interface IPartyRoleMgrService {
	/**
	 * Takes role JSON; deleteRole takes comma-separated ids.
	 */
	void createRole(String json);

	void updateRole(String json);

	/**
	 * @param ids 以逗号分隔的角色ID
	 */
	void deleteRole(String ids);
}
