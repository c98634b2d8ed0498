/*
 * Declares user lookups that return JSON: by id, by filter, and dialog queries that narrow a
 * QueryFilter by org, position, role or group. findRangeAllUserJson takes a filter string and a
 * user id.
 */
package com.lc.ibps.api.org.service;

import com.lc.ibps.api.base.query.QueryFilter;

/**
 * <pre>
 * 描述：用户查询服务接口
 * 所有方法返回 JSON 字符串。
 * </pre>
 */
public interface IPartyUserBaseQueryService {
	String getById(String userId);

	String queryJson(QueryFilter queryFilter);

	String queryDialogUserByParamJson(QueryFilter queryFilter, String orgId, boolean inclueChild);

	String queryDialogUserByParam4Post(QueryFilter queryFilter, String orgId, String posId, boolean inclueChild);

	String queryDialogUserByParam4Role(QueryFilter queryFilter, String roleId, boolean inclueChild);

	String queryDialogUserByParam4Group(QueryFilter queryFilter);

	String findRangeAllUserJson(String filter, String userId);
}
