/*
 * Declares the read side of resource management: lookups by id, filter, parent, user, URL and
 * aliases. Every method except loadXml hands back JSON text, and loadXml exports XML.
 */
package com.lc.ibps.api.auth.service;

import com.lc.ibps.api.base.query.QueryFilter;

/**
 * <pre>
 * 描述：资源查询服务接口
 * 除 loadXml 外返回 JSON 字符串。
 * </pre>
 */
public interface IResourcesQueryService {
	String query(QueryFilter queryFilter);

	String get(String id);

	String getParentResourcesByParentId(String systemId, String parentId);

	/**
	 * isSuper is passed in with the user id, so the caller, not this lookup, says whether the user
	 * counts as a super user.
	 */
	String findByUserIdSystemId(String userId, boolean isSuper, String systemId);

	String findByParentIdAndSystemId(String parentId, String systemId);

	String getByUrl(String url);

	String findUrlSetByUserId(String userId, boolean isSuper);

	/**
	 * 资源（ID 为 "0" 时为子系统的全部顶级资源）导出为 XML。
	 */
	String loadXml(String systemId, String id) throws Exception;

	/**
	 * Finds a resource by two aliases, the subsystem's and the resource's, rather than by ids.
	 */
	String findBySystemAliasResAlias(String systemAlias, String resAlias);
}
