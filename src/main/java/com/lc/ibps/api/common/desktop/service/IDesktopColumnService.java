package com.lc.ibps.api.common.desktop.service;

/**
 * <pre>
 * 描述：桌面栏目服务接口
 * </pre>
 */
public interface IDesktopColumnService {
	/**
	 * 为新租户初始化桌面栏目。
	 */
	void initTemplate(String tenantId);
}
