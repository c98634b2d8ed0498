/*
 * Checks org-based tenants through the injected services, using what the OrgFixtures base class
 * supplies: org(), employee(), employeeMgrService and json(). Each test builds a small org tree
 * and attaches tenants with the tenant() helper. It then checks three things: the tenantId stored
 * on party entities, the PartyTenantRepository lookups and existence checks, and
 * ITenantQueryService's answers per user and per account.
 */
package com.lc.ibps.org.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Date;

import javax.annotation.Resource;

import org.junit.jupiter.api.Test;

import com.lc.ibps.api.base.model.User;
import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.api.org.service.IPartyEntityService;
import com.lc.ibps.api.org.service.IPartyUserService;
import com.lc.ibps.api.tenant.service.ITenantQueryService;
import com.lc.ibps.org.party.domain.PartyTenant;
import com.lc.ibps.org.party.persistence.entity.PartyTenantPo;
import com.lc.ibps.org.party.repository.PartyTenantRepository;

/** Tenants of orgs: creating and initialising one (PartyTenant), and a user's tenants (job 58). */
class TenantTest extends OrgFixtures {
	@Resource
	private IPartyEntityService entityService;
	@Resource
	private IPartyUserService userService;
	@Resource
	private PartyTenantRepository tenantRepository;
	@Resource
	private ITenantQueryService tenantQueryService;

	/** Creates the tenant of the org, returns its id. */
	private String tenant(String orgId) {
		PartyTenantPo po = new PartyTenantPo();
		// The key is built from the org id, so a later test can look it up as "key_o1".
		po.setTenantKey("key_" + orgId);
		po.setOrgId(orgId);
		tenantRepository.newInstance(po).save();
		// The id comes from reading the tenant back by org id after the save, so the helper
		// returns the stored record's id.
		return tenantRepository.getByOrgId(orgId).getId();
	}

	private String tenantOf(String entityId) throws Exception {
		// Reads the tenant of any party entity from the tenantId field of its JSON form; the first
		// test uses this for both orgs and users.
		return json(entityService.getByIdJson(entityId)).get("tenantId").asText();
	}

	@Test
	void createTagsTheOrgTreeAndInitialiseAddsTheAdmin() throws Exception {
		org("o1", "0");
		org("o2", "o1");
		// o2 sits under o1, so creating o1's tenant is expected to tag both orgs with it.
		String t1 = tenant("o1");
		assertEquals(t1, tenantOf("o1"));
		assertEquals(t1, tenantOf("o2"));

		PartyTenant partyTenant = tenantRepository.newInstance();
		// Initialising is expected to set the flag to "Y" and create an admin user with account
		// "admin_" plus the tenant id, tagged with that tenant.
		partyTenant.initialized(t1);
		assertEquals("Y", tenantRepository.get(t1).getInitialized());
		User admin = userService.getByAccount("admin_" + t1);
		assertEquals(t1, tenantOf(admin.getUserId()));
		assertEquals(t1, tenantQueryService.getTenantIdByAccount("admin_" + t1));

		Date expired = new Date(0);
		partyTenant.updateExpiredTime(t1, expired);
		// The stored expiry must equal the given instant exactly.
		assertEquals(expired, tenantRepository.get(t1).getExpiredTime());
		// An unknown tenant id is rejected with OrgException rather than ignored.
		OrgException e = assertThrows(OrgException.class, () -> partyTenant.updateExpiredTime("nobody", expired));
		assertEquals("租户数据不存在", e.getMessage());
	}

	@Test
	void repositoryChecksAndTheOrgsTenant() {
		org("o1", "0");
		org("o2", "o1");
		org("o3", "0");
		String t1 = tenant("o1");
		// The answer comes from the nearest org up the tree that has a tenant, so o2 gets o1's
		// tenant; o3 has none and gets "0", while an org that does not exist gets null.
		assertEquals(t1, tenantRepository.getTenantIdByOrgId("o2"));
		assertEquals("0", tenantRepository.getTenantIdByOrgId("o3"));
		assertNull(tenantRepository.getTenantIdByOrgId("nobody"));

		// Passing the tenant's own id as the second argument excludes that record, so these two
		// calls must not throw. Passing null or a different id makes the same record count as a
		// clash.
		tenantRepository.isExistByOrgId("o1", t1);
		tenantRepository.isExistByTenantKey("key_o1", t1);
		assertEquals("租户数据已存在", assertThrows(OrgException.class, () -> tenantRepository.isExistByOrgId("o1", null)).getMessage());
		assertThrows(OrgException.class, () -> tenantRepository.isExistByTenantKey("key_o1", "other"));
	}

	@Test
	void aUsersNearestTenantAndAllOnItsOrgPath() {
		org("o1", "0");
		org("o2", "o1");
		org("o3", "o2");
		org("o4", "0");
		String t1 = tenant("o1");
		String t3 = tenant("o3");
		// u2 sits under o2 and so under o1, u3 under o3 and so under both tenants, and u4 under
		// o4, which has no tenant.
		employeeMgrService.createEmployee(employee("u2", "acc_u2", "o2", ""));
		employeeMgrService.createEmployee(employee("u3", "acc_u3", "o3", ""));
		employeeMgrService.createEmployee(employee("u4", "acc_u4", "o4", ""));

		assertEquals("org", tenantQueryService.getType());
		assertEquals(t3, tenantQueryService.getTenantId("u3"));
		// All tenants on the user's org path are joined with commas, nearest first: for u3 that is
		// o3's tenant, then o1's.
		assertEquals(t3 + "," + t1, tenantQueryService.getTenantIds("u3"));
		assertEquals(t3 + "," + t1, tenantQueryService.getTenantIdsByAccount("acc_u3"));
		assertEquals(t1, tenantQueryService.getTenantIdByAccount("acc_u2"));
		assertEquals(t1, tenantQueryService.getTenantIds("u2"));

		// A user with no tenant on the path gets null here, unlike the "0" from
		// getTenantIdByOrgId. Unknown ids and accounts, and a blank id, also give null.
		assertNull(tenantQueryService.getTenantId("u4"));
		assertNull(tenantQueryService.getTenantIds("u4"));
		assertNull(tenantQueryService.getTenantId("nobody"));
		assertNull(tenantQueryService.getTenantIdsByAccount("nobody"));
		assertNull(tenantQueryService.getTenantIds(" "));
	}
}
