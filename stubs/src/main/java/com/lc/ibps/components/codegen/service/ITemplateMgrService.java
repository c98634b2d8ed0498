// Stand-in for the code generator's template service interface, with the member the tree calls
// (PartyTenant.initialized: initTemplate("-1", tenantId)).
package com.lc.ibps.components.codegen.service;

import java.io.IOException;
import java.net.URISyntaxException;

public interface ITemplateMgrService {
	void initTemplate(String sourceId, String tenantId) throws URISyntaxException, IOException;
}
