/*
 * Declares tenant lookups for a user, by user id or account. They return either the nearest tenant
 * alone or a comma-separated list that starts with it.
 */
package com.lc.ibps.api.tenant.service;

/**
 * <pre>
 * 描述：租户查询服务接口
 * </pre>
 */
public interface ITenantQueryService {
	/**
	 * 租户类型（TenantTypeEnum 的值）。
	 */
	String getType();

	/**
	 * 用户所在组织路径上最近的租户ID。
	 */
	String getTenantId(String uid);

	String getTenantIdByAccount(String account);

	/**
	 * 以逗号分隔的租户ID，最近的租户在前。
	 */
	String getTenantIds(String uid);

	/**
	 * 以逗号分隔的租户ID，最近的租户在前。
	 */
	String getTenantIdsByAccount(String account);
}
