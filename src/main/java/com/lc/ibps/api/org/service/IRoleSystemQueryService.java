package com.lc.ibps.api.org.service;

/**
 * <pre>
 * 描述：角色子系统查询服务接口
 * </pre>
 */
public interface IRoleSystemQueryService {
	/**
	 * Looks up by role id; the result is a String.
	 */
	String getByRoleId(String roleId);
}
