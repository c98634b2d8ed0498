/*
 * Declares user-group lookups in two forms: methods returning PartyGroup models or lists of them,
 * and methods returning JSON text. loadCascadeById and loadCascade both return a group with its
 * members, the first as a model and the second as JSON.
 */
package com.lc.ibps.api.org.service;

import com.lc.ibps.api.base.model.PartyGroup;
import com.lc.ibps.api.base.query.QueryFilter;

import java.util.List;

/**
 * <pre>
 * 描述：用户组查询服务接口
 * 以 Json 结尾及 query、loadCascade 返回 JSON 字符串。
 * </pre>
 */
public interface IPartyGroupService {
	PartyGroup getById(String groupId);

	PartyGroup getByAlias(String alias);

	List<PartyGroup> findByUserAccount(String account);

	List<PartyGroup> findAll();

	String getByIdJson(String groupId);

	String getByAliasJson(String alias);

	String findByUserAccountJson(String account);

	String findByUserIdJson(String userId);

	String findAllJson();

	/**
	 * 用户组连同其成员。
	 */
	PartyGroup loadCascadeById(String id);

	/**
	 * Model counterpart of query: both take a QueryFilter, and this one returns the PartyGroup
	 * list.
	 */
	List<PartyGroup> queryByFiler(QueryFilter queryFilter);

	/**
	 * 用户组连同其成员。
	 */
	String loadCascade(String id);

	String query(QueryFilter queryFilter);
}
