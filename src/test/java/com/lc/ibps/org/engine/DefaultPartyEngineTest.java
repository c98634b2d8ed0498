package com.lc.ibps.org.engine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.annotation.Resource;

import org.junit.jupiter.api.Test;

import com.lc.ibps.BaseTest;
import com.lc.ibps.api.org.engine.IPartyEngine;
import com.lc.ibps.api.org.service.IPartyEmployeeMgrService;
import com.lc.ibps.api.org.service.IPartyEntityMgrService;
import com.lc.ibps.api.org.service.IPartyEntityService;
import com.lc.ibps.api.org.service.IPartyUserService;

/** The context starts with every service, and the engine hands out the party services (job 89). */
public class DefaultPartyEngineTest extends BaseTest {
	@Resource
	private IPartyEngine partyEngine;
	@Resource
	private IPartyEntityService partyEntityService;
	@Resource
	private IPartyUserService partyUserService;
	@Resource
	private IPartyEntityMgrService entityMgrService;
	@Resource
	private IPartyEmployeeMgrService employeeMgrService;

	@Test
	void handsOutThePartyServices() {
		assertSame(partyEntityService, partyEngine.getPartyEntityService());
		assertSame(partyUserService, partyEngine.getPartyUserService());
	}

	@Test
	void theServicesHandedOutAnswer() {
		entityMgrService.save("{\"name\":\"e89\",\"partyType\":\"t89\"}");
		assertTrue(partyEngine.getPartyEntityService().findByPartyTypeJson("t89").contains("\"name\":\"e89\""));
		employeeMgrService.createEmployee("{\"id\":\"u89\",\"name\":\"u89\",\"email\":\"u89@a.cn\",\"status\":\"NORMAL\","
				+ "\"gender\":\"male\",\"account\":\"acc89\",\"password\":\"p\"}");
		assertEquals("u89", partyEngine.getPartyUserService().getByAccount("acc89").getUserId());
	}
}
