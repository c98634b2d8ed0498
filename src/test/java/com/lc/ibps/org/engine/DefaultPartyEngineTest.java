/*
 * Checks that the party engine hands back the very service beans the context injects here,
 * compared by identity with assertSame.
 */
package com.lc.ibps.org.engine;

import static org.junit.jupiter.api.Assertions.assertSame;

import javax.annotation.Resource;

import org.junit.jupiter.api.Test;

import com.lc.ibps.BaseTest;
import com.lc.ibps.api.org.engine.IPartyEngine;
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

	@Test
	void handsOutThePartyServices() {
		assertSame(partyEntityService, partyEngine.getPartyEntityService());
		assertSame(partyUserService, partyEngine.getPartyUserService());
	}
}
