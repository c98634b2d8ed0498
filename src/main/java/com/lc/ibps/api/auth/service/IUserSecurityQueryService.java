package com.lc.ibps.api.auth.service;

import com.lc.ibps.api.base.query.QueryFilter;

/**
 * <pre>
 * 描述：用户安全设置查询服务接口
 * 所有方法返回 JSON 字符串。
 * </pre>
 */
public interface IUserSecurityQueryService {
	String query(QueryFilter queryFilter);

	String get(String id);

	/**
	 * Takes no argument; the result, like the others here, is JSON.
	 */
	String getDefaultUserSecurity();
}
