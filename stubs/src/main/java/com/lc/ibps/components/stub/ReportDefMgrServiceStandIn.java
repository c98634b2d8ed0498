// Stand-in for the report module's definition service: no such module here, so initialising a
// tenant's system reports only logs the call.
package com.lc.ibps.components.stub;

import com.lc.ibps.api.report.service.IReportDefMgrService;

import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class ReportDefMgrServiceStandIn implements IReportDefMgrService {

	@Override
	public void initSysReport(String sourceId, String tenantId) {
		LoggerFactory.getLogger(getClass()).info("initSysReport({}, {}): no report module", sourceId, tenantId);
	}
}
