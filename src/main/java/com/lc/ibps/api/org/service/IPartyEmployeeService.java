/*
 * Declares employee lookups. Only getById returns a PartyEmployee model; every other method
 * returns JSON text. Queries take a QueryFilter, and the find methods take plain ids.
 */
package com.lc.ibps.api.org.service;

import com.lc.ibps.api.base.model.PartyEmployee;
import com.lc.ibps.api.base.query.QueryFilter;

/**
 * <pre>
 * 描述：员工查询服务接口
 * getById 返回模型对象，其余方法返回 JSON 字符串。
 * </pre>
 */
public interface IPartyEmployeeService {
	PartyEmployee getById(String id);

	String getByIdJson(String id);

	String getWithOrgJson(String id);

	String queryWithOrgJson(QueryFilter queryFilter);

	String queryWoutOrgJson(QueryFilter queryFilter);

	String queryOrgManagerJson(QueryFilter queryFilter);

	/**
	 * Filter-driven counterpart of findSuperiorsJson, which takes a single user id instead.
	 */
	String querySuperiorJson(QueryFilter queryFilter);

	/**
	 * Filter-driven counterpart of findUndersJson, which takes a single user id instead.
	 */
	String queryUnderJson(QueryFilter queryFilter);

	String findByOrgIdJson(String orgId);

	String queryWithOrgForPosJson(QueryFilter queryFilter);

	String queryJson(QueryFilter queryFilter);

	String findAllJson();

	String findUndersJson(String userId);

	String findSuperiorsJson(String userId);
}
