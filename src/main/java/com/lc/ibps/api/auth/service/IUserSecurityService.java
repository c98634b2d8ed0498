/*
 * Declares writes to user security settings: JSON saves, deletion by id, choosing the default and
 * setting use.
 */
package com.lc.ibps.api.auth.service;

/**
 * <pre>
 * 描述：用户安全设置服务接口
 * </pre>
 */
public interface IUserSecurityService {
	void save(String jsonData);

	void deleteByIds(String[] ids);

	void setDefault(String id);

	void setUse(String id, String use);
}
