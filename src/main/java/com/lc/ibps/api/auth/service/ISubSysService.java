/*
 * Declares saving a subsystem from JSON and deleting subsystems by id, optionally cascading.
 */
package com.lc.ibps.api.auth.service;

/**
 * <pre>
 * 描述：子系统服务接口
 * </pre>
 */
public interface ISubSysService {
	boolean save(String jsonData);

	void deleteByIds(String[] ids, boolean cascade);
}
