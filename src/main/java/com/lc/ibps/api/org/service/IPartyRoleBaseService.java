/*
 * Declares role writes: saving from JSON, removal by id, and adding or removing users.
 */
package com.lc.ibps.api.org.service;

/**
 * <pre>
 * 描述：角色基础服务接口
 * </pre>
 */
public interface IPartyRoleBaseService {
	/**
	 * 新增或更新角色，返回提示信息。
	 */
	String save(String jsonData);

	void remove(String[] ids);

	/**
	 * Argument order differs: user ids come first here, but the role id comes first in removeUser.
	 */
	void addUser(String[] userIds, String roleId);

	void removeUser(String roleId, String[] userIds);
}
