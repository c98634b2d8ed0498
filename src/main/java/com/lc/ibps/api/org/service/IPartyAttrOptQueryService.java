package com.lc.ibps.api.org.service;

import com.lc.ibps.api.base.query.QueryFilter;

/**
 * <pre>
 * 描述：扩展属性选项查询服务接口
 * 所有方法返回 JSON 字符串。
 * </pre>
 */
public interface IPartyAttrOptQueryService {
	String query(QueryFilter queryFilter);

	String get(String id);

	/**
	 * Options of one attribute, looked up by the attribute's id.
	 */
	String findByAttrId(String attrId);
}
