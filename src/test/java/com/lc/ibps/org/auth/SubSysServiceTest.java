/*
 * Checks the subsystem services. Saving fills the creator from the current user held by
 * ContextUtil and sets the creation time. It links a subsystem to its parent through a dot-joined
 * id path and refuses a taken alias. Save reports refusal by returning false rather than by
 * throwing. Cascade deletion removes subtrees by path, and the queries cover the synthetic root,
 * parent filtering and the subsystems a user reaches through role links.
 */
package com.lc.ibps.org.auth;

import static com.lc.ibps.org.auth.ResourcesServiceTest.json;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.annotation.Resource;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;

import com.fasterxml.jackson.databind.JsonNode;
import com.lc.ibps.BaseTest;
import com.lc.ibps.api.auth.service.ISubSysQueryService;
import com.lc.ibps.api.auth.service.ISubSysService;
import com.lc.ibps.api.base.query.QueryOP;
import com.lc.ibps.base.db.model.DefaultQueryFilter;
import com.lc.ibps.base.web.context.ContextUtil;

class SubSysServiceTest extends BaseTest {
	@Resource
	private ISubSysService subSysService;
	@Resource
	private ISubSysQueryService queryService;
	@Resource
	private JdbcTemplate jdbc;

	@AfterEach
	void signOut() {
		// Clears the current user set by a test so it does not carry into the next one.
		ContextUtil.setCurrentUserId(null);
	}

	/** Saves a new subsystem under the parent (null: the top) and returns it as stored. */
	private JsonNode add(String alias, String parentId) throws Exception {
		// Save returns only a flag, so the stored row is read back by its alias to obtain the
		// generated id.
		assertTrue(subSysService.save("{\"alias\":\"" + alias + "\",\"name\":\"" + alias + "\""
				+ (parentId == null ? "" : ",\"parentId\":\"" + parentId + "\"") + "}"));
		return json(queryService.getByAlias(alias));
	}

	private String id(JsonNode n) {
		return n.get("id").asText();
	}

	@Test
	void saveSetsCreatorTimeAndPathAndRefusesATakenAlias() throws Exception {
		ContextUtil.setCurrentUserId("admin");
		JsonNode a = add("a", null);
		assertEquals("admin", a.get("creatorId").asText());
		assertNotNull(a.get("createTime"));
		// Without a parent, parentId is stored as "0". Child paths join ids with dots and have no
		// trailing dot, for example aId.bId.
		assertEquals("0", a.get("parentId").asText());
		JsonNode b = add("b", id(a));
		assertEquals(id(a) + "." + id(b), b.get("path").asText());
		JsonNode c = add("c", id(b));
		assertEquals(b.get("path").asText() + "." + id(c), c.get("path").asText());
		// A parent id with no stored subsystem is accepted, and the path is then just the
		// subsystem's own id.
		JsonNode d = add("d", "missing");
		assertEquals(id(d), d.get("path").asText());

		// A taken alias gives false, and so does an id with no stored row, which is not turned
		// into an insert.
		assertFalse(subSysService.save("{\"alias\":\"a\"}"));
		assertFalse(subSysService.save("{\"id\":\"unknown\",\"alias\":\"z\"}"));
		// An update by another user keeps the creator and creation time from the insert.
		ContextUtil.setCurrentUserId("other");
		assertTrue(subSysService.save("{\"id\":\"" + id(b) + "\",\"alias\":\"b\",\"name\":\"B2\",\"parentId\":\"" + id(a) + "\"}"));
		JsonNode b2 = json(queryService.get(id(b)));
		assertEquals("B2", b2.get("name").asText());
		assertEquals("admin", b2.get("creatorId").asText());
		assertEquals(b.get("createTime"), b2.get("createTime"));
	}

	@Test
	void deleteWithCascadeTakesTheSubtreeByPath() throws Exception {
		JsonNode a = add("a", null);
		JsonNode b = add("b", id(a));
		JsonNode c = add("c", id(b));
		JsonNode d = add("d", id(a));
		JsonNode e = add("e", null);
		// Cascading from b removes c, whose path starts with b's, but not its sibling d.
		subSysService.deleteByIds(new String[] { id(b) }, true);
		assertNull(queryService.get(id(b)));
		assertNull(queryService.get(id(c)));
		assertNotNull(queryService.get(id(d)));
		// an id with no stored subsystem is passed over
		subSysService.deleteByIds(new String[] { "nope", id(a) }, true);
		assertNull(queryService.get(id(a)));
		assertNull(queryService.get(id(d)));
		subSysService.deleteByIds(new String[] { id(e) }, false);
		// With no subsystems left, findAll returns null instead of an empty array.
		assertNull(queryService.findAll());
	}

	@Test
	void queries() throws Exception {
		JsonNode a = add("a", null);
		JsonNode b = add("b", id(a));
		JsonNode c = add("c", id(a));
		assertEquals(3, json(queryService.findAll()).size());
		// getRoot returns a made-up root node with parentId -1, not a stored row.
		JsonNode root = json(queryService.getRoot("0"));
		assertEquals("-1", root.get("parentId").asText());
		assertEquals("子系统根节点", root.get("name").asText());
		assertEquals("b", json(queryService.get(id(b))).get("alias").asText());
		assertNull(queryService.getByAlias("none"));
		DefaultQueryFilter filter = new DefaultQueryFilter();
		filter.addFilter("PARENT_ID_", id(a), QueryOP.EQUAL);
		assertEquals(2, json(queryService.query(filter)).size());
		// The input is a JSON array of nodes. Nodes that are parents of others in it are dropped:
		// a is the parent of b and c, so b and c remain, with b first as in the input.
		JsonNode leaves = json(queryService.getFilterParent("[" + a + "," + b + "," + c + "]"));
		assertEquals(2, leaves.size());
		assertEquals(id(b), id(leaves.get(0)));
	}

	@Test
	void subsystemsOfAUserThroughTheirRoles() throws Exception {
		JsonNode a = add("a", null);
		add("b", null);
		jdbc.update("INSERT INTO PARTY_USER (ID_, ACCOUNT_) VALUES ('u1', 'jack')");
		jdbc.update("INSERT INTO PARTY_EMPLOYEE (ID_, NAME_) VALUES ('u1', 'Jack')");
		for (String r : new String[] { "r1", "r2", "r3" }) {
			jdbc.update("INSERT INTO PARTY_ROLE (ID_, NAME_) VALUES (?, ?)", r, r);
			jdbc.update("INSERT INTO PARTY_USER_ROLE (ID_, USER_ID_, ROLE_ID_) VALUES (?, 'u1', ?)", "u" + r, r);
		}
		// u1 holds r1, r2 and r3. r1 and r2 both link to a, and r3 links to nothing, yet the
		// lookup by account jack returns a once. With the super flag every subsystem comes back
		// whatever the account.
		jdbc.update("INSERT INTO AUTH_ROLE_SYSTEM (ID_, SYSTEM_ID_, ROLE_ID_) VALUES ('rs1', ?, 'r1'), ('rs2', ?, 'r2')", id(a), id(a));
		assertEquals(2, json(queryService.getSubsystemListByUser(true, "nobody")).size());
		JsonNode mine = json(queryService.getSubsystemListByUser(false, "jack"));
		assertEquals(1, mine.size());
		assertEquals("a", mine.get(0).get("alias").asText());
		assertNull(queryService.getSubsystemListByUser(false, "nobody"));
	}
}
