package com.lc.ibps.api.report.service;

/**
 * <pre>
 * 描述：报表定义管理服务接口
 * </pre>
 */
public interface IReportDefMgrService {
	/**
	 * 为新租户初始化系统报表定义。
	 * @param sourceId 模板来源（PartyTenant 传 "-1"）
	 */
	void initSysReport(String sourceId, String tenantId);
}
