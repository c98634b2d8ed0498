// Stand-in for the code generator module's template service: no such module here, so initialising
// a tenant's templates only logs the call.
package com.lc.ibps.components.stub;

import com.lc.ibps.components.codegen.service.ITemplateMgrService;

import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class TemplateMgrServiceStandIn implements ITemplateMgrService {

	@Override
	public void initTemplate(String sourceId, String tenantId) {
		LoggerFactory.getLogger(getClass()).info("initTemplate({}, {}): no code generator module", sourceId, tenantId);
	}
}
