package com.lc.ibps.api.org.service;

/**
 * <pre>
 * 描述：角色服务接口
 * </pre>
 */
public interface IPartyRoleService {
	/**
	 * 用户的角色（JSON 数组）。
	 */
	String findByUserAccountJson(String account);
}
