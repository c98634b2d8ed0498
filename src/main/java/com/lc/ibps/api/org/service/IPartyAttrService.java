/*
 * Declares saving attributes from JSON and deleting them by an id array or a single string.
 */
package com.lc.ibps.api.org.service;

/**
 * <pre>
 * 描述：扩展属性服务接口
 * </pre>
 */
public interface IPartyAttrService {
	void save(String jsonData);

	void deleteByIds(String[] ids);

	void deleteByIds(String ids);
}
