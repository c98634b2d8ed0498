package com.lc.ibps.api.common.rights.service;

import com.lc.ibps.api.base.query.QueryFilter;

/**
 * <pre>
 * 描述：权限配置查询服务
 * </pre>
 */
public interface IRightsConfigService {
	/** The config of a business key, as JSON. */
	String getByKey(String key);

	/** The rights types the config of a key owns, as a JSON list ("null" when there is no config). */
	String findRightsTypeByKey(String key);

	String query(QueryFilter queryFilter);

	/**
	 * Looks up by config id, while getByKey looks up by business key.
	 */
	String get(String id);
}
