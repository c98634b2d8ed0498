/*
 * Declares one lookup: a role's resource tree within one subsystem, as text.
 */
package com.lc.ibps.api.org.service;

/**
 * <pre>
 * 描述：角色资源查询服务接口
 * </pre>
 */
public interface IRoleResourceQueryService {
	String getRoleResTreeChecked(String roleId, String systemId);
}
