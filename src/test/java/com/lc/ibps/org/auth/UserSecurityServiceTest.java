/*
 * Checks the user-security policy services: saving and updating from JSON, deletion, and how the
 * default and in-use flags interact. The tests tell policies apart by their time limit.
 */
package com.lc.ibps.org.auth;

import static com.lc.ibps.org.auth.ResourcesServiceTest.json;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import javax.annotation.Resource;

import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;
import com.lc.ibps.BaseTest;
import com.lc.ibps.api.auth.service.IUserSecurityQueryService;
import com.lc.ibps.api.auth.service.IUserSecurityService;
import com.lc.ibps.api.base.query.QueryOP;
import com.lc.ibps.base.db.model.DefaultQueryFilter;

class UserSecurityServiceTest extends BaseTest {
	@Resource
	private IUserSecurityService securityService;
	@Resource
	private IUserSecurityQueryService queryService;

	/** Saves a new policy and returns its id. */
	private String add(int timeLimit, String isDefault) throws Exception {
		// Save does not return the id, so it is found by querying TIME_LIMIT_. Time limits must
		// therefore differ within one test.
		securityService.save("{\"timeLimit\":" + timeLimit + ",\"isDefault\":\"" + isDefault + "\",\"isUseComp\":\"Y\"}");
		DefaultQueryFilter filter = new DefaultQueryFilter();
		filter.addFilter("TIME_LIMIT_", timeLimit, QueryOP.EQUAL);
		return json(queryService.query(filter)).get(0).get("id").asText();
	}

	private JsonNode get(String id) throws Exception {
		return json(queryService.get(id));
	}

	@Test
	void saveUpdateAndDelete() throws Exception {
		String id = add(30, "N");
		securityService.save("{\"id\":\"" + id + "\",\"timeLimit\":60,\"isDefault\":\"N\",\"isUseComp\":\"N\"}");
		assertEquals(60, get(id).get("timeLimit").asInt());
		securityService.deleteByIds(new String[] { id });
		assertNull(queryService.get(id));
		// With no rows left, both query and getDefaultUserSecurity return null.
		assertNull(queryService.query(new DefaultQueryFilter()));
		assertNull(queryService.getDefaultUserSecurity());
	}

	@Test
	void oneDefaultPolicyAndDisablingTheDefault() throws Exception {
		String p1 = add(30, "Y");
		String p2 = add(60, "Y");
		// Both policies were saved as default and the later one, p2, is reported. setDefault then
		// moves the flag to p1 and clears it on p2.
		assertEquals(p2, json(queryService.getDefaultUserSecurity()).get("id").asText());
		securityService.setDefault(p1);
		assertEquals("N", get(p2).get("isDefault").asText());
		assertEquals(p1, json(queryService.getDefaultUserSecurity()).get("id").asText());
		// Disabling a non-default policy leaves the default alone. Disabling the default also
		// clears its default flag, so no default remains, and enabling it again does not restore
		// the flag.
		securityService.setUse(p2, "N");
		assertEquals("N", get(p2).get("isUseComp").asText());
		assertEquals("Y", get(p1).get("isDefault").asText());
		securityService.setUse(p1, "N");
		assertNull(queryService.getDefaultUserSecurity());
		securityService.setUse(p1, "Y");
		assertEquals("Y", get(p1).get("isUseComp").asText());
		assertEquals("N", get(p1).get("isDefault").asText());
	}
}
