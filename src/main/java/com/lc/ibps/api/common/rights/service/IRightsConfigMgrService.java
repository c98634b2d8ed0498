package com.lc.ibps.api.common.rights.service;

/**
 * <pre>
 * 描述：权限配置管理服务
 * </pre>
 */
public interface IRightsConfigMgrService {
	/**
	 * Key uniqueness is what verify checks; its id excludes the config being saved.
	 */
	void save(String jsonData);

	void deleteByIds(String[] ids);

	/** Throws when another config already holds the key. */
	void verify(String id, String key);
}
