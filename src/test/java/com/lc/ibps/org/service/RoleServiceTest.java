/*
 * Covers role management through the manager service and the base and query services. Before each
 * test, subsystems s1 and s2 (aliases sys1 and sys2) are inserted. Roles are then built with the
 * fixture's role(id, system), plus orgs, positions and employees as needed. Assertions decode
 * query-service JSON into PartyRolePo lists or count rows in PARTY_ENTITY, AUTH_ROLE_SYSTEM,
 * PARTY_USER_ROLE and PARTY_REL. Deletes are checked both for the guards that refuse a role still
 * linked to users, orgs or positions and for the rows a permitted delete removes.
 */
package com.lc.ibps.org.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.lc.ibps.api.base.query.QueryOP;
import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.api.org.service.IPartyRoleBaseQueryService;
import com.lc.ibps.api.org.service.IPartyRoleBaseService;
import com.lc.ibps.api.org.service.IPartyRoleService;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.db.model.DefaultQueryFilter;
import com.lc.ibps.org.party.persistence.entity.DefaultPartyRolePo;
import com.lc.ibps.org.party.persistence.entity.PartyRolePo;

/** Roles: create, update, save, delete, users of a role and the role queries (jobs 31-34). */
public class RoleServiceTest extends OrgFixtures {
	@Resource
	private IPartyRoleBaseService partyRoleBaseService;
	@Resource
	private IPartyRoleBaseQueryService partyRoleBaseQueryService;
	@Resource
	private IPartyRoleService partyRoleService;
	@Resource
	private RoleSystemQueryService roleSystemQueryService;

	@BeforeEach
	void subsystems() {
		// Runs before each test so that the subsystem ids used by role links, and the sys2 alias
		// read back later, exist.
		jdbc.update("INSERT INTO AUTH_SUB_SYSTEM (ID_, NAME_, ALIAS_, PARENT_ID_) VALUES ('s1','S1','sys1','0'),('s2','S2','sys2','0')");
	}

	private static List<String> ids(String json) {
		return JacksonUtil.getDTOList(json, PartyRolePo.class).stream().map(PartyRolePo::getId).collect(Collectors.toList());
	}

	private String systemOf(String roleId) {
		// queryForObject needs exactly one system link row for the role.
		return jdbc.queryForObject("SELECT SYSTEM_ID_ FROM AUTH_ROLE_SYSTEM WHERE ROLE_ID_ = ?", String.class, roleId);
	}

	@Test
	void createUpdateAndSave() {
		role("r1", "s1");
		// A role made by role() is top-level: parent 0, a path of its id plus a dot, and its
		// system link.
		PartyRolePo po = PartyRolePo.fromJsonString(partyRoleBaseQueryService.getJson("r1"));
		assertEquals("r1", po.getRoleAlias());
		assertEquals("0", po.getParentId());
		assertEquals("r1.", po.getPath());
		assertEquals("role", po.getPartyType());
		assertEquals("s1", po.getSubSystemId());

		// a child role lies under its parent's path; update replaces the system link and renames the entity
		roleMgrService.createRole("{\"id\":\"r2\",\"name\":\"R2\",\"roleAlias\":\"r2\",\"parentId\":\"r1\",\"subSystemId\":\"0\"}");
		assertEquals("r1.r2.", PartyRolePo.fromJsonString(partyRoleBaseQueryService.getRoleByIdJson("r2")).getPath());
		// subSystemId 0 creates no system link.
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM AUTH_ROLE_SYSTEM WHERE ROLE_ID_='r2'", Integer.class));
		// The update replaces r1's link with one to s2 and renames its entity row.
		roleMgrService.updateRole("{\"id\":\"r1\",\"name\":\"New\",\"roleAlias\":\"a1\",\"subSystemId\":\"s2\"}");
		assertEquals("s2", systemOf("r1"));
		assertEquals("New", jdbc.queryForObject("SELECT NAME_ FROM PARTY_ENTITY WHERE ID_='r1'", String.class));
		// the new alias is taken and the old one is free
		assertThrows(OrgException.class, () -> roleMgrService.createRole("{\"name\":\"X\",\"roleAlias\":\"a1\"}"));

		// With r1 renamed to a1, the alias r1 is free again. save without an id creates a new
		// role.
		assertEquals("添加角色成功", partyRoleBaseService.save("{\"name\":\"R3\",\"roleAlias\":\"r1\",\"subSystemId\":\"s1\"}"));
		// save with an id updates the role and moves its link back to s1.
		assertEquals("更新角色成功", partyRoleBaseService.save("{\"id\":\"r1\",\"name\":\"N2\",\"roleAlias\":\"a1\",\"subSystemId\":\"s1\"}"));
		assertEquals("s1", systemOf("r1"));
	}

	@Test
	void aliasIsUniqueAndParentMustExist() {
		role("r1", "s1");
		// The alias check applies to create, to save, and to an update of a different id.
		assertThrows(OrgException.class, () -> roleMgrService.createRole("{\"name\":\"X\",\"roleAlias\":\"r1\"}"));
		assertThrows(OrgException.class, () -> partyRoleBaseService.save("{\"name\":\"X\",\"roleAlias\":\"r1\"}"));
		assertThrows(OrgException.class,
				() -> roleMgrService.updateRole("{\"id\":\"r9\",\"name\":\"X\",\"roleAlias\":\"r1\",\"subSystemId\":\"0\"}"));
		OrgException e = assertThrows(OrgException.class,
				() -> roleMgrService.createRole("{\"name\":\"X\",\"roleAlias\":\"x\",\"parentId\":\"nope\",\"subSystemId\":\"0\"}"));
		assertEquals("父节点参与者不存在或已删除!", e.getMessage());
	}

	@Test
	void usersOfARoleAndDelete() {
		role("r1", "s1");
		role("r2", "s1");
		org("o1", "0");
		employeeMgrService.createEmployee(employee("u1", "u1", "o1", ""));
		employeeMgrService.createEmployee(employee("u2", "u2", "o1", ""));
		partyRoleBaseService.addUser(new String[] { "u1", "u2" }, "r1");
		// Adding u1 to r1 a second time adds no row: r1 keeps one link each for u1 and u2.
		partyRoleBaseService.addUser(new String[] { "u1" }, "r1");
		partyRoleBaseService.addUser(new String[] { "u1" }, "r2");
		assertEquals(2, jdbc.queryForObject("SELECT COUNT(*) FROM PARTY_USER_ROLE WHERE ROLE_ID_='r1'", Integer.class));
		// Each user-role link also writes a PARTY_REL row with BIZ_ userRole.
		assertEquals(2, jdbc.queryForObject("SELECT COUNT(*) FROM PARTY_REL WHERE MAIN_PID_='r1' AND BIZ_='userRole'", Integer.class));

		// The list r2,r1 is refused at r2, which still has u1, and the message names r2.
		OrgException e = assertThrows(OrgException.class, () -> roleMgrService.deleteRole("r2,r1"));
		assertEquals("角色【Nr2】下存在人员关联不能删除", e.getMessage());

		// only the links between r1 and u1 go (B-4.2): u1 keeps r2 and its org, u2 keeps r1
		int u1Rels = jdbc.queryForObject("SELECT COUNT(*) FROM PARTY_REL WHERE SUB_PID_='u1'", Integer.class);
		partyRoleBaseService.removeUser("r1", new String[] { "u1" });
		// Exactly one of u1's relation rows goes.
		assertEquals(u1Rels - 1, jdbc.queryForObject("SELECT COUNT(*) FROM PARTY_REL WHERE SUB_PID_='u1'", Integer.class));
		assertEquals(Arrays.asList("r1"), ids(partyRoleBaseQueryService.findRoleByUIDJson("u2")));
		assertEquals(Arrays.asList("r2"), ids(partyRoleBaseQueryService.findRoleByUIDJson("u1")));

		partyRoleBaseService.removeUser("r2", new String[] { "u1" });
		// Once r2 has no users it deletes, and its entity row and its s1 link go with it.
		roleMgrService.deleteRole("r2");
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM PARTY_ENTITY WHERE ID_='r2'", Integer.class));
		assertEquals(Arrays.asList("r1"), JacksonUtil.getDTOList(roleSystemQueryService.findRoleIDsBySysId("s1"), String.class));
		// An empty id array is refused. r1 still has u2, so its removal is refused too.
		assertThrows(OrgException.class, () -> partyRoleBaseService.remove(new String[0]));
		assertThrows(OrgException.class, () -> partyRoleBaseService.remove(new String[] { "r1" }));
	}

	@Test
	void rolesInUseByOrgOrPositionAreKept() {
		role("r1", "s1");
		role("r2", "s1");
		// The new org o1 holds r1, and p1 then gets r2.
		orgMgrService.createOrg("{\"id\":\"o1\",\"name\":\"O1\",\"orgAlias\":\"o1\",\"roleIDs\":\"r1\"}");
		pos("p1", "0");
		positionMgrService.addRole2Position("p1", "r2");
		assertEquals("角色【Nr1】下存在组织关联不能删除",
				assertThrows(OrgException.class, () -> partyRoleBaseService.remove(new String[] { "r1" })).getMessage());
		assertEquals("角色【Nr2】下存在岗位关联不能删除",
				assertThrows(OrgException.class, () -> roleMgrService.deleteRole("r2")).getMessage());
	}

	@Test
	void rolesOfAUserOrgAndPosition() {
		role("r1", "s1");
		role("r2", "s2");
		role("r3", "s1");
		role("r4", "0");
		role("r5", "0");
		orgMgrService.createOrg("{\"id\":\"o1\",\"name\":\"O1\",\"orgAlias\":\"o1\",\"roleIDs\":\"r2\"}");
		orgMgrService.createOrg("{\"id\":\"o2\",\"name\":\"O2\",\"orgAlias\":\"o2\",\"parentId\":\"o1\",\"roleIDs\":\"r3\"}");
		positionMgrService.createPosition("{\"id\":\"p1\",\"name\":\"P1\",\"posAlias\":\"p1\",\"levelID\":\"l1\",\"relRoles\":\"r4\"}");
		employeeMgrService.createEmployee(employee("u1", "u1", "o2", ",\"positions\":\"p1\""));
		partyRoleBaseService.addUser(new String[] { "u1" }, "r1");
		partyRoleBaseService.addUser(new String[] { "u1" }, "r3");

		// o2's own r3 comes first, then r2 from its parent o1.
		assertEquals(Arrays.asList("r3", "r2"), JacksonUtil.getDTOList(partyRoleBaseQueryService.findRolesByOrgIdJson("o2"), String.class));
		assertEquals(Arrays.asList("r4"), JacksonUtil.getDTOList(partyRoleBaseQueryService.findRolesByPosIdJson("p1"), String.class));

		// direct roles are the user's own and deletable, org and position roles are inherited
		for (PartyRolePo po : JacksonUtil.getDTOList(partyRoleBaseQueryService.findRoleByUIDJson("u1"), PartyRolePo.class)) {
			// r1 is only direct, r3 is both direct and from the org, and r2 and r4 come only from
			// the org or the position. canDelete follows whether the source begins with the direct
			// label.
			String source = po.getId().equals("r1") ? "自有" : po.getId().equals("r3") ? "自有,其他" : "其他";
			assertEquals(source, po.getSource(), po.getId());
			assertEquals(source.startsWith("自有"), po.isCanDelete(), po.getId());
		}
		// Four distinct roles: r1, r2, r3 and r4.
		assertEquals(4, ids(partyRoleBaseQueryService.findRoleByUIDJson("u1")).size());
		// r5, linked to nothing, is the only role u1 lacks.
		assertEquals(Arrays.asList("r5"), ids(partyRoleBaseQueryService.findWoutURoleByUIDJson("u1")));
		assertEquals("[]", partyRoleBaseQueryService.findRoleByUIDJson(""));

		// by account: inherited and direct roles with their subsystem alias
		List<DefaultPartyRolePo> byAccount = DefaultPartyRolePo.fromJsonArrayString(partyRoleService.findByUserAccountJson("u1"));
		// By account, r3 appears twice, once direct and once from the org, so this list is not
		// deduplicated.
		assertEquals(Arrays.asList("r1", "r2", "r3", "r3", "r4"), byAccount.stream().map(DefaultPartyRolePo::getId).sorted().collect(Collectors.toList()));
		// r2's subsystem alias comes from the sys2 row inserted before each test.
		assertEquals("sys2", byAccount.stream().filter(r -> r.getId().equals("r2")).findFirst().get().getSubSystemAlias());
		assertEquals("[]", partyRoleService.findByUserAccountJson("nobody"));

		// an org's and a position's roles with their source
		List<PartyRolePo> ofOrg = JacksonUtil.getDTOList(partyRoleBaseQueryService.queryPartyRolesByOrgIdJson("o2", null), PartyRolePo.class);
		assertEquals(Arrays.asList("r2", "r3"), ofOrg.stream().map(PartyRolePo::getId).sorted().collect(Collectors.toList()));
		for (PartyRolePo po : ofOrg) {
			// r3 is o2's own role and r2 is inherited from o1.
			assertEquals(po.getId().equals("r3") ? "自有" : "其他", po.getSource());
		}
		assertEquals("[]", partyRoleBaseQueryService.queryPartyRolesByOrgIdJson("nope", null));
		List<PartyRolePo> ofPos = JacksonUtil.getDTOList(partyRoleBaseQueryService.queryPartyRolesByPosIdJson("p1", null), PartyRolePo.class);
		assertEquals("r4", ofPos.get(0).getId());
		// r4 is p1's own role, so it can be removed.
		assertTrue(ofPos.get(0).isCanDelete());
	}

	@Test
	void rolesWithTheirSubsystem() {
		role("r1", "s1");
		role("r2", "s2");
		DefaultQueryFilter filter = new DefaultQueryFilter();
		filter.addFilter("SUB_SYSTEM_ID_", "s2", QueryOP.EQUAL);
		// The filter on SUB_SYSTEM_ID_ s2 keeps only r2.
		assertEquals(Arrays.asList("r2"), ids(partyRoleBaseQueryService.queryWithSysBySysIdJson(filter)));
		assertEquals(2, ids(partyRoleBaseQueryService.queryWithSysJson()).size());
		assertEquals(Arrays.asList("r1"), ids(partyRoleBaseQueryService.findWithSysByIdsJson(Arrays.asList("r1"))));
		assertEquals(Arrays.asList("r2"), ids(partyRoleBaseQueryService.queryWithSysByIdsJson(Arrays.asList("r2"), null)));
		assertNotNull(partyRoleBaseQueryService.getJson("r1"));
		// Unknown ids give null from both getJson and getRoleByIdJson.
		assertNull(partyRoleBaseQueryService.getJson("nope"));
		assertNull(partyRoleBaseQueryService.getRoleByIdJson("nope"));
	}
}
