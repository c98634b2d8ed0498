package com.lc.ibps.api.common.rights.service;

import com.lc.ibps.api.base.query.QueryFilter;

/**
 * <pre>
 * 描述：权限定义查询服务
 * </pre>
 */
public interface IRightsDefService {
	/** The rights condition on the entities of a type, for anyone (no user). */
	String buildSqls(String entityType);

	/** The rights condition on the entities of a type, for one user. */
	String buildSqls(String entityType, String userId);

	String query(QueryFilter queryFilter);

	/**
	 * Takes a rights row id; getByTypeId takes an entity type and id instead.
	 */
	String get(String id);

	/** The rights of one entity, as a JSON list. */
	String getByTypeId(String entityType, String entityId);
}
