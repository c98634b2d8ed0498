package com.lc.ibps.api.common.rights.service;

/**
 * <pre>
 * 描述：权限定义管理服务
 * </pre>
 */
public interface IRightsDefMgrService {
	/** Replaces the rights of an entity with those of the JSON array. */
	void save(String entityType, String entityId, String rights);

	void removeRights(String json);

	void deleteByIds(String[] ids);

	/**
	 * Varargs: calling with no ids passes an empty array.
	 */
	void delByIdType(String entityType, String... entityIds);
}
