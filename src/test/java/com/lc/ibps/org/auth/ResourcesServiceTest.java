/*
 * Checks the resource services, which store resources as a tree. Each resource's path is the chain
 * of ancestor ids plus its own, each followed by a dot. Moves and parent changes rewrite the paths
 * of whole subtrees, and the query service reads the tree back as JSON text. The export test feeds
 * loadXml output to importRes to copy a tree into another system, with and without overwriting.
 * The last test builds employee, role and role-resource rows with plain SQL and checks which
 * resources and urls a user gets. Several queries return null rather than an empty array when
 * nothing matches.
 */
package com.lc.ibps.org.auth;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import javax.annotation.Resource;

import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.lc.ibps.BaseTest;
import com.lc.ibps.api.auth.service.IResourcesQueryService;
import com.lc.ibps.api.auth.service.IResourcesService;
import com.lc.ibps.api.auth.service.ISubSysQueryService;
import com.lc.ibps.api.auth.service.ISubSysService;
import com.lc.ibps.api.base.query.QueryOP;
import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.base.db.model.DefaultQueryFilter;

class ResourcesServiceTest extends BaseTest {
	@Resource
	private IResourcesService resourcesService;
	@Resource
	private IResourcesQueryService queryService;
	@Resource
	private ISubSysService subSysService;
	@Resource
	private ISubSysQueryService subSysQueryService;
	@Resource
	private JdbcTemplate jdbc;

	static JsonNode json(String s) throws Exception {
		return new ObjectMapper().readTree(s);
	}

	/**
	 * Inlines every value into the JSON, with the alias reused as the name. A parentId of "0"
	 * means top level, and an id that already exists makes the call an update.
	 */
	private void save(String id, String sys, String alias, String parentId, String url) {
		resourcesService.save("{\"id\":\"" + id + "\",\"systemId\":\"" + sys + "\",\"alias\":\"" + alias + "\",\"name\":\""
				+ alias + "\",\"parentId\":\"" + parentId + "\",\"defaultUrl\":\"" + url + "\"}");
	}

	private JsonNode res(String id) throws Exception {
		return json(queryService.get(id));
	}

	@Test
	void saveRefusesATakenAliasWithinItsSystem() throws Exception {
		save("r1", "s1", "menu", "0", "/a");
		save("r2", "s1", "sub", "r1", "/b");
		// A child's path is its parent's path plus its own id and a dot: r1. then r1.r2.
		assertEquals("r1.r2.", res("r2").get("path").asText());
		// Aliases must be unique only within a system: "menu" is refused again in s1 but accepted
		// in s2.
		OrgException e = assertThrows(OrgException.class, () -> save("r3", "s1", "menu", "0", ""));
		assertEquals("输入的资源别名系统中已存在!", e.getMessage());
		save("r3", "s2", "menu", "0", "");
		// Re-saving r2 with an empty parentId keeps its parent and path, while defaultUrl still
		// changes.
		save("r2", "s1", "sub", "", "/b2");
		assertEquals("r1.r2.", res("r2").get("path").asText());
		assertEquals("/b2", res("r2").get("defaultUrl").asText());
		// A parent id with no stored resource is refused.
		assertEquals("父节点资源不存在!", assertThrows(OrgException.class, () -> save("r4", "s1", "x", "r9", "")).getMessage());
	}

	@Test
	void deleteSortAndMove() throws Exception {
		save("r1", "s1", "a", "0", "");
		save("r2", "s1", "b", "r1", "");
		save("r3", "s1", "c", "r2", "");
		save("r4", "s1", "d", "0", "");
		save("r5", "s1", "e", "r4", "");
		// move(id, system, newParent) carries r2 and its child r3 under r4 and into s2. r3's path
		// becomes r4.r2.r3. and its systemId follows the move.
		resourcesService.move("r2", "s2", "r4");
		assertEquals("r4.r2.r3.", res("r3").get("path").asText());
		assertEquals("s2", res("r3").get("systemId").asText());
		assertEquals("r4", res("r2").get("parentId").asText());
		// r3 now lies under r4, so moving r4 beneath it is refused.
		OrgException e = assertThrows(OrgException.class, () -> resourcesService.move("r4", "s1", "r3"));
		assertEquals("不能移动到自身或其子资源下!", e.getMessage());
		// Saving r2 with parent "0" makes it top level again and rewrites its descendants: r3
		// becomes r2.r3.
		save("r2", "s2", "b", "0", "");
		assertEquals("r2.r3.", res("r3").get("path").asText());

		// Sort numbers follow array position from 1, so r4 gets 1 and r1 gets 2.
		resourcesService.saveSort(new String[] { "r4", "r1" });
		assertEquals(2, res("r1").get("sn").asInt());
		// With true the whole subtree goes, so r3 is deleted with r2. With false only r4 goes, and
		// its child r5 stays with its old path r4.r5.
		resourcesService.deleteByIds(new String[] { "r2" }, true);
		resourcesService.deleteByIds(new String[] { "r4" }, false);
		assertNull(queryService.get("r3"));
		assertNull(queryService.get("r4"));
		assertEquals("r4.r5.", res("r5").get("path").asText());
	}

	@Test
	void exportThenImportWithAndWithoutCover() throws Exception {
		save("r1", "s1", "a", "0", "/a");
		save("r2", "s1", "b", "r1", "/b");
		save("r3", "s1", "c", "0", "");
		// Exporting from parent "0" takes every top-level tree of s1. Importing without cover
		// makes copies with new ids, so the test locates them by alias, whichever order they come
		// back in.
		resourcesService.importRes(queryService.loadXml("s1", "0"), "s2", "0", false);
		JsonNode tops = json(queryService.findByParentIdAndSystemId("0", "s2"));
		assertEquals(2, tops.size());
		JsonNode a = tops.get(tops.get(0).get("alias").asText().equals("a") ? 0 : 1);
		JsonNode b = json(queryService.findByParentIdAndSystemId(a.get("id").asText(), "s2")).get(0);
		// The imported child's path is rebuilt from the new ids: the parent's path, the child's id
		// and a dot.
		assertEquals(a.get("path").asText() + b.get("id").asText() + ".", b.get("path").asText());
		assertEquals("/b", b.get("defaultUrl").asText());

		jdbc.update("UPDATE AUTH_RESOURCES SET NAME_ = 'renamed' WHERE ID_ = 'r1'");
		String xml = queryService.loadXml("s1", "r1");
		// Re-importing r1's tree without cover leaves the existing copy's name "a". With cover the
		// copy takes the renamed value. In both cases no extra top-level row appears and the count
		// stays 2.
		resourcesService.importRes(xml, "s2", "0", false);
		assertEquals("a", res(a.get("id").asText()).get("name").asText());
		resourcesService.importRes(xml, "s2", "0", true);
		assertEquals("renamed", res(a.get("id").asText()).get("name").asText());
		assertEquals(2, json(queryService.findByParentIdAndSystemId("0", "s2")).size());
		// Exporting under an unknown parent gives an empty string.
		assertEquals("", queryService.loadXml("s1", "r9"));
	}

	@Test
	void queries() throws Exception {
		subSysService.save("{\"alias\":\"crm\",\"name\":\"CRM\"}");
		String sys = json(subSysQueryService.getByAlias("crm")).get("id").asText();
		save("r1", sys, "menu", "0", "/a");
		save("r2", sys, "sub", "r1", "/b");
		// For parent "0" the result is a made-up root node (parentId -1, alias rootNode), not a
		// stored row. For a real id it is that resource.
		JsonNode root = json(queryService.getParentResourcesByParentId(sys, "0"));
		assertEquals("-1", root.get("parentId").asText());
		assertEquals("rootNode", root.get("alias").asText());
		assertEquals("系统资源", root.get("name").asText());
		assertEquals("menu", json(queryService.getParentResourcesByParentId(sys, "r1")).get("alias").asText());
		assertEquals("r2", json(queryService.findByParentIdAndSystemId("r1", sys)).get(0).get("id").asText());
		// A resource without children yields null rather than "[]".
		assertNull(queryService.findByParentIdAndSystemId("r2", sys));
		assertEquals("r2", json(queryService.getByUrl("/b")).get("id").asText());
		assertNull(queryService.getByUrl("/none"));
		// The system is found by its alias crm, which is why a real subsystem is saved first.
		assertEquals("/b", json(queryService.findBySystemAliasResAlias("crm", "sub")).get(0).get("defaultUrl").asText());
		DefaultQueryFilter filter = new DefaultQueryFilter();
		filter.addFilter("ALIAS_", "menu", QueryOP.EQUAL);
		assertEquals("r1", json(queryService.query(filter)).get(0).get("id").asText());
		assertNull(queryService.get("r9"));
	}

	@Test
	void menusOfAUserBySuperFlagOrRoles() throws Exception {
		save("r1", "s1", "a", "0", "/a");
		save("r2", "s1", "b", "0", "/b");
		save("r3", "s2", "c", "0", "");
		jdbc.update("INSERT INTO PARTY_EMPLOYEE (ID_, NAME_) VALUES ('u1', 'U1')");
		jdbc.update("INSERT INTO PARTY_ROLE (ID_, NAME_) VALUES ('role1', 'R')");
		jdbc.update("INSERT INTO PARTY_USER_ROLE (ID_, USER_ID_, ROLE_ID_) VALUES ('ur1', 'u1', 'role1')");
		// These rows give u1 role1, and role1 grants only r2 in s1.
		jdbc.update("INSERT INTO AUTH_ROLE_RESOURCE (ID_, ROLE_ID_, SYSTEM_ID_, RES_ID_) VALUES ('rr1', 'role1', 's1', 'r2')");
		// With the super flag, roles are ignored: u2, who has no rows, gets both s1 resources and
		// a url set of two entries.
		assertEquals(2, json(queryService.findByUserIdSystemId("u2", true, "s1")).size());
		assertEquals(2, json(queryService.findUrlSetByUserId("u2", true)).size());
		JsonNode mine = json(queryService.findByUserIdSystemId("u1", false, "s1"));
		assertEquals(1, mine.size());
		assertEquals("r2", mine.get(0).get("id").asText());
		// The url set comes back as JSON array text.
		assertEquals("[\"/b\"]", queryService.findUrlSetByUserId("u1", false));
		assertNull(queryService.findByUserIdSystemId("u1", false, "s2"));
		assertNull(queryService.findUrlSetByUserId("u2", false));
		// An empty user id gives null even with the super flag.
		assertNull(queryService.findByUserIdSystemId("", true, "s1"));
	}
}
