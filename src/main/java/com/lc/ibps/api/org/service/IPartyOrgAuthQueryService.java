package com.lc.ibps.api.org.service;

import com.lc.ibps.api.base.query.QueryFilter;

/**
 * <pre>
 * 描述：组织授权查询服务接口
 * 除 isGrade 外返回 JSON 字符串。
 * </pre>
 */
public interface IPartyOrgAuthQueryService {
	String query(QueryFilter filter);

	String get(String id);

	/**
	 * @deprecated 用 {@link #findByUserId(String)}
	 */
	@Deprecated
	String queryByUserId(String userId);

	String findByUserId(String userId);

	/**
	 * Looks up by user and org together; findByUserId takes the user alone.
	 */
	String getByUserIdAndOrgId(String userId, String orgId);

	/**
	 * 用户是否有分级组织授权。
	 */
	boolean isGrade(String userId);
}
