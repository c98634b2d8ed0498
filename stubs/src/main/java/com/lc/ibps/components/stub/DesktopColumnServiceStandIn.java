// Stand-in for the desktop module's column service: no such module here, so initialising a
// tenant's desktop columns only logs the call.
package com.lc.ibps.components.stub;

import com.lc.ibps.api.common.desktop.service.IDesktopColumnService;

import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class DesktopColumnServiceStandIn implements IDesktopColumnService {

	@Override
	public void initTemplate(String tenantId) {
		LoggerFactory.getLogger(getClass()).info("initTemplate({}): no desktop module", tenantId);
	}
}
