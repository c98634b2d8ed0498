/*
 * Declares role lookups, all as JSON: by id, by user, org or position, and by lists of ids. The
 * query methods take a Page or QueryFilter, and the find methods take no paging.
 */
package com.lc.ibps.api.org.service;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.base.query.QueryFilter;

import java.util.List;

/**
 * <pre>
 * 描述：角色查询服务接口
 * 所有方法返回 JSON 字符串。
 * </pre>
 */
public interface IPartyRoleBaseQueryService {
	String getJson(String id);

	String queryWithSysBySysIdJson(QueryFilter queryFilter);

	String queryWithSysJson();

	String getRoleByIdJson(String roleId);

	/**
	 * Paged form of findWithSysByIdsJson, which takes the same id list.
	 */
	String queryWithSysByIdsJson(List<String> ids, Page page);

	String findWithSysByIdsJson(List<String> ids);

	String findRoleByUIDJson(String id);

	String findRolesByOrgIdJson(String orgId);

	String findRolesByPosIdJson(String posId);

	String findWoutURoleByUIDJson(String userId);

	String queryPartyRolesByPosIdJson(String posId, Page page);

	String queryPartyRolesByOrgIdJson(String orgId, Page page);
}
