package com.lc.ibps.api.auth.service;

import com.lc.ibps.api.base.query.QueryFilter;

/**
 * <pre>
 * 描述：子系统查询服务接口
 * 所有方法返回 JSON 字符串。
 * </pre>
 */
public interface ISubSysQueryService {
	String findAll();

	String query(QueryFilter queryFilter);

	String getRoot(String rootId);

	String get(String id);

	String getByAlias(String alias);

	/**
	 * 只留叶子子系统。
	 * @param sysstr 子系统 JSON 数组
	 */
	String getFilterParent(String sysstr);

	/**
	 * isSuper is a Boolean here, so a caller may pass null, unlike the boolean flags of the
	 * resource queries.
	 */
	String getSubsystemListByUser(Boolean isSuper, String account);
}
