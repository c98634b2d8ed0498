/*
 * Declares lookups of extended party attributes: by id, by filter, by party type with a type or
 * value, and per user for editing or display. loadCascade also returns the attribute's options,
 * and the data types in play are those of PartyAttrDataType.
 */
package com.lc.ibps.api.org.service;

import com.lc.ibps.api.base.query.QueryFilter;

/**
 * <pre>
 * 描述：扩展属性查询服务接口
 * 所有方法返回 JSON 字符串。
 * </pre>
 */
public interface IPartyAttrQueryService {
	String query(QueryFilter queryFilter);

	String get(String id);

	/**
	 * 属性连同其选项。
	 */
	String loadCascade(String id);

	String findByPartyTypeType(String partyType, String value);

	String findByTypeAndPartyType(String type, String partyType);

	String findByPartyTypeUserId4Edit(String partyType, String userId);

	String findByPartyTypeUserId4Get(String partyType, String userId);
}
