/*
 * Declares saving org authorizations from JSON and deleting them by id string or array.
 */
package com.lc.ibps.api.org.service;

/**
 * <pre>
 * 描述：组织授权服务接口
 * </pre>
 */
public interface IPartyOrgAuthService {
	void save(String jsonData);

	void deleteByIds(String ids);

	void deleteByIds(String[] ids);
}
