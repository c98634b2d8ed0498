/*
 * Declares lookups of party levels, by id, by filter, by party type, or by party type together
 * with a level number, all as JSON.
 */
package com.lc.ibps.api.org.service;

import com.lc.ibps.api.base.query.QueryFilter;

/**
 * <pre>
 * 描述：参与者级别查询服务接口
 * 所有方法返回 JSON 字符串。
 * </pre>
 */
public interface IPartyLevelQueryService {
	String query(QueryFilter queryFilter);

	String get(String id);

	String findByPartyType(String partyType);

	String getByTypeAndLevel(String partyType, Integer level);
}
