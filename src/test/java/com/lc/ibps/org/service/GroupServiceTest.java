/*
 * Exercises the user-group services against the database. Before each test three users are
 * inserted. Groups are then written through the manager service from JSON built by group(), and
 * membership is checked in the ORG_USER_GROUP rows via members() or by reading groups back through
 * the query service. The first test covers create, update, member replacement and the alias check.
 * The second covers adding and removing members and deleting groups along with their member rows.
 * The third covers lookups by user, id and alias, their JSON forms, cascade loads and filter
 * queries, including the null or empty results for unknown keys.
 */
package com.lc.ibps.org.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;

import com.lc.ibps.BaseTest;
import com.lc.ibps.api.base.query.QueryOP;
import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.api.org.service.IPartyGroupMgrService;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.db.model.DefaultQueryFilter;
import com.lc.ibps.org.party.persistence.entity.PartyGroupPo;
import com.lc.ibps.org.party.persistence.entity.PartyUserGroupPo;

/** User groups: save with members, delete, add/remove members and the group queries (jobs 35-38). */
public class GroupServiceTest extends BaseTest {
	@Resource
	private IPartyGroupMgrService groupMgrService;
	@Resource
	private DefaultPartyGroupService partyGroupService;
	@Resource
	private JdbcTemplate jdbcTemplate;

	@BeforeEach
	void users() {
		// Gives every test the users u1 to u3 with accounts a1 to a3; findByUserAccount later
		// looks up a1, and the query test deletes u2 to show the cascade load dropping it.
		jdbcTemplate.update("INSERT INTO PARTY_USER (ID_, ACCOUNT_) VALUES ('u1','a1'),('u2','a2'),('u3','a3')");
	}

	/**
	 * Builds a group's JSON with one member object per user id, and leaves out the id key when id
	 * is null so the service must assign one. Example: group("g1", "ga", "u1") gives
	 * {"id":"g1","name":"Gga","groupAlias":"ga","partyUserGroupPoList":[{"userId":"u1"}]}.
	 */
	private static String group(String id, String alias, String... userIds) {
		String members = Arrays.stream(userIds).map(u -> "{\"userId\":\"" + u + "\"}").collect(Collectors.joining(","));
		return "{" + (id == null ? "" : "\"id\":\"" + id + "\",") + "\"name\":\"G" + alias + "\",\"groupAlias\":\"" + alias
				+ "\",\"partyUserGroupPoList\":[" + members + "]}";
	}

	/**
	 * Sorted by user id, so the list comparisons do not depend on insert order.
	 */
	private List<String> members(String groupId) {
		return jdbcTemplate.queryForList("SELECT USER_ID_ FROM ORG_USER_GROUP WHERE GROUP_ID_ = ? ORDER BY USER_ID_", String.class, groupId);
	}

	@Test
	void saveCreateAndUpdateWithMembers() {
		groupMgrService.save(group("g1", "ga", "u1", "u2"));
		// This group is created without an id, so below its id can only be found by looking it up
		// by alias.
		groupMgrService.createGroup(group(null, "gb", "u3"));
		assertEquals(Arrays.asList("u1", "u2"), members("g1"));
		String gb = partyGroupService.getByAlias("gb").getId();
		assertEquals(Arrays.asList("u3"), members(gb));

		// save of a stored group updates it; delBeforeSave replaces the members
		groupMgrService.save("{\"id\":\"g1\",\"name\":\"New\",\"groupAlias\":\"ga\",\"delBeforeSave\":true,\"partyUserGroupPoList\":[{\"userId\":\"u3\"}]}");
		assertEquals("New", partyGroupService.getById("g1").getName());
		assertEquals(Arrays.asList("u3"), members("g1"));

		// update adds the users not yet in the group (B-6.22: no duplicate rows)
		groupMgrService.updateGroup(group("g1", "gc", "u1"));
		// After the previous call u1 is already a member and u3 was kept, so this call must add
		// nothing new; the expected list holds u1 once and u3 once, with no duplicate rows.
		groupMgrService.updateGroup(group("g1", "gc", "u1", "u3"));
		assertEquals("gc", partyGroupService.getById("g1").getGroupAlias());
		assertEquals(Arrays.asList("u1", "u3"), members("g1"));

		// The alias gc now belongs to g1 after the rename, so creating another group with it is
		// refused with that message.
		OrgException e = assertThrows(OrgException.class, () -> groupMgrService.createGroup(group(null, "gc")));
		assertEquals("用户组(gc)已存在,请重新输入!", e.getMessage());
		// save with an id that is not stored and the alias gb, which the second group already
		// holds, also throws.
		assertThrows(OrgException.class, () -> groupMgrService.save(group("g9", "gb")));
	}

	@Test
	void deleteAndMembers() {
		groupMgrService.save(group("g1", "ga", "u1"));
		groupMgrService.save(group("g2", "gb", "u1"));
		// The list mixes u1, which is already a member, two new users and an id with no user row;
		// the expected result holds u1 once and leaves out nobody.
		groupMgrService.addEmployee2Group("g1", "u1,u2,nobody,u3");
		assertEquals(Arrays.asList("u1", "u2", "u3"), members("g1"));
		groupMgrService.removeEmployee4Group("g1", "u1,u3");
		assertEquals(Arrays.asList("u2"), members("g1"));
		// An unknown group id goes through without an exception.
		groupMgrService.addEmployee2Group("nope", "u1");
		// An empty user list is rejected.
		assertThrows(OrgException.class, () -> groupMgrService.addEmployee2Group("g1", ""));

		// The comma-separated ids delete both groups, and the count check below shows their member
		// rows are gone too.
		groupMgrService.deleteGroup("g1,g2");
		assertNull(partyGroupService.getById("g1"));
		assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ORG_USER_GROUP", Integer.class));
		assertThrows(OrgException.class, () -> groupMgrService.deleteGroup(""));
	}

	@Test
	void queriesAndCascadeLoads() {
		groupMgrService.save(group("g1", "ga", "u1", "u2"));
		groupMgrService.save(group("g2", "gb", "u1"));
		// u2 is removed straight from PARTY_USER, so its membership row in g1 stays behind; the
		// cascade load further down must leave it out.
		jdbcTemplate.update("DELETE FROM PARTY_USER WHERE ID_='u2'");

		// a1 is u1's account, and u1 belongs to both groups.
		assertEquals(Arrays.asList("g1", "g2"), partyGroupService.findByUserAccount("a1").stream().map(g -> ((PartyGroupPo) g).getId()).sorted().collect(Collectors.toList()));
		assertEquals(2, JacksonUtil.getDTOList(partyGroupService.findByUserIdJson("u1"), PartyGroupPo.class).size());
		// When nothing matches, these lookups return null rather than an empty list, and the JSON
		// form is the text null.
		assertNull(partyGroupService.findByUserAccount("nobody"));
		assertNull(partyGroupService.findByUserId("u3"));
		assertEquals("null", partyGroupService.findByUserAccountJson("nobody"));
		assertEquals(2, partyGroupService.findAll().size());
		assertEquals("ga", PartyGroupPo.fromJsonString(partyGroupService.getByIdJson("g1")).getGroupAlias());
		assertEquals("g2", PartyGroupPo.fromJsonString(partyGroupService.getByAliasJson("gb")).getId());
		assertNull(partyGroupService.getByAliasJson("nope"));
		// An empty id is refused rather than answered with null.
		assertThrows(OrgException.class, () -> partyGroupService.getById(""));

		// the cascade load keeps the members whose user still exists
		List<PartyUserGroupPo> loaded = PartyGroupPo.fromJsonString(partyGroupService.loadCascade("g1")).getPartyUserGroupPoList();
		assertEquals(Arrays.asList("u1"), loaded.stream().map(PartyUserGroupPo::getUserId).collect(Collectors.toList()));
		// Unlike getByAliasJson, which gives null, an unknown id here gives an empty JSON object.
		assertEquals("{}", partyGroupService.loadCascade("nope"));

		DefaultQueryFilter filter = new DefaultQueryFilter();
		filter.addFilter("GROUP_ALIAS_", "gb", QueryOP.EQUAL);
		assertEquals("g2", ((PartyGroupPo) partyGroupService.queryByFiler(filter).get(0)).getId());
		assertEquals("g2", JacksonUtil.getDTOList(partyGroupService.query(filter), PartyGroupPo.class).get(0).getId());
		// Filters accumulate, so this one adds name "none" to alias gb; no group matches both, and
		// query returns null.
		filter.addFilter("NAME_", "none", QueryOP.EQUAL);
		assertNull(partyGroupService.query(filter));
	}
}
