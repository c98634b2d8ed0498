/*
 * Checks that a role's resource grants are kept separately per subsystem, and that role-subsystem
 * links can be listed and read. resource() saves a top-level resource in a system with an sn, and
 * checked() reads a role's resource tree for a system back as "id=checked" strings in the order
 * returned. The first test grants and replaces resources. The second reads the links that the
 * fixture's role(id, system) creates.
 */
package com.lc.ibps.org.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.junit.jupiter.api.Test;

import com.lc.ibps.api.auth.service.IResourcesService;
import com.lc.ibps.api.org.service.IRoleResourceQueryService;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.org.auth.persistence.entity.ResourcesPo;
import com.lc.ibps.org.auth.persistence.entity.RoleSystemPo;

/** A role's resources in a system and the role-system links (jobs 59, 60). */
public class RoleResourceSystemTest extends OrgFixtures {
	@Resource
	private RoleResourceService roleResourceService;
	@Resource
	private IRoleResourceQueryService roleResourceQueryService;
	@Resource
	private RoleSystemQueryService roleSystemQueryService;
	@Resource
	private IResourcesService resourcesService;

	private void resource(String id, String systemId, int sn) {
		resourcesService.save("{\"id\":\"" + id + "\",\"systemId\":\"" + systemId + "\",\"alias\":\"" + id + "\",\"name\":\"" + id
				+ "\",\"parentId\":\"0\",\"sn\":" + sn + "}");
	}

	private List<String> checked(String roleId, String systemId) {
		return JacksonUtil.getDTOList(roleResourceQueryService.getRoleResTreeChecked(roleId, systemId), ResourcesPo.class)
				.stream().map(r -> r.getId() + "=" + r.getChecked()).collect(Collectors.toList());
	}

	@Test
	void replaceARolesResourcesInASystem() {
		resource("a", "s1", 1);
		resource("b", "s1", 2);
		resource("c", "s1", 3);
		resource("x", "s2", 1);
		roleResourceService.updateResource("r1", "s1", new String[] { "a", "b" });
		roleResourceService.updateResource("r1", "s2", new String[] { "x" });
		roleResourceService.updateResource("r2", "s1", new String[] { "c" });
		// r2's grant of c in s1 does not check c for r1.
		assertEquals(Arrays.asList("a=true", "b=true", "c=false"), checked("r1", "s1"));

		// the role's links in that system only are replaced
		roleResourceService.updateResource("r1", "s1", new String[] { "c", "" });
		assertEquals(Arrays.asList("a=false", "b=false", "c=true"), checked("r1", "s1"));
		assertEquals(Arrays.asList("x=true"), checked("r1", "s2"));
		assertEquals(Arrays.asList("a=false", "b=false", "c=true"), checked("r2", "s1"));
		// A null array removes all of r1's links in s1.
		roleResourceService.updateResource("r1", "s1", null);
		assertEquals(Arrays.asList("a=false", "b=false", "c=false"), checked("r1", "s1"));
		// A system with no resources gives the literal empty array.
		assertEquals("[]", roleResourceQueryService.getRoleResTreeChecked("r1", "none"));
	}

	@Test
	void rolesOfASystem() {
		role("r1", "s1");
		role("r2", "s2");
		role("r3", "s1");
		assertEquals(Arrays.asList("r1", "r3"), sorted(roleSystemQueryService.findRoleIDsBySysId("s1")));
		// A blank system id returns the roles of every system.
		assertEquals(Arrays.asList("r1", "r2", "r3"), sorted(roleSystemQueryService.findRoleIDsBySysId(" ")));
		assertEquals("[]", roleSystemQueryService.findRoleIDsBySysId("none"));

		RoleSystemPo link = JacksonUtil.getDTO(roleSystemQueryService.getByRoleId("r2"), RoleSystemPo.class);
		assertEquals("s2", link.getSystemId());
		// An unknown role id gives null.
		assertNull(roleSystemQueryService.getByRoleId("none"));
		// Three rows, one link for each role created above.
		assertEquals(3, jdbc.queryForObject("SELECT COUNT(*) FROM AUTH_ROLE_SYSTEM", Integer.class));
	}

	private static List<String> sorted(String json) {
		// Sorted so the assertions do not depend on the order of the returned ids.
		return JacksonUtil.getDTOList(json, String.class).stream().sorted().collect(Collectors.toList());
	}
}
