/*
 * Drives DefaultPartyUserService over the three users u1 to u3 (accounts a1 to a3) from
 * EmployeeFixture. It checks single lookups, password expiry, list filters, subordinate relations,
 * org-tree manager searches, party-based lists and attribute searches. Each test first adds the
 * state it needs, such as subordinate links, managers, a security policy or attribute values,
 * through the manager services or jdbc. It then asserts either on User lists turned into ordered
 * id lists by the ids helper or on returned JSON text.
 */
package com.lc.ibps.org.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.junit.jupiter.api.Test;

import com.lc.ibps.api.auth.service.IUserSecurityService;
import com.lc.ibps.api.base.model.User;
import com.lc.ibps.api.org.service.IPartyAttrService;
import com.lc.ibps.api.org.service.IPartyEntityMgrService;
import com.lc.ibps.base.db.mybatis.domain.DefaultPage;

/** Users through partyUserService (jobs 39-45), on the employees of EmployeeFixture. */
public class PartyUserServiceTest extends EmployeeFixture {
	@Resource
	private DefaultPartyUserService partyUserService;
	@Resource
	private IPartyAttrService partyAttrService;
	@Resource
	private IPartyEntityMgrService partyEntityMgrService;
	@Resource
	private IUserSecurityService userSecurityService;

	/**
	 * Keeps the service's order, so each list assertion also checks the order of the returned
	 * users.
	 */
	private static List<String> ids(List<User> users) {
		List<String> ids = new ArrayList<>();
		users.forEach(u -> ids.add(u.getUserId()));
		return ids;
	}

	@Test
	void lookupsAndFlags() {
		// Gives u3 the wcAccount w3, which is the value getByWcAccount looks up below.
		employeeMgrService.updateEmployee(employee("u3", "a3", "", ",\"wcAccount\":\"w3\""));
		// Backdates u2's creation by 60 days and clears its update time, so that u2 looks 60 days
		// old with no later change.
		jdbc.update("UPDATE PARTY_USER SET CREATE_TIME_ = DATEADD('DAY', -60, CURRENT_TIMESTAMP), UPDATE_TIME_ = NULL WHERE ID_ = 'u2'");
		assertEquals("Nu1", partyUserService.getById("u1").getFullname());
		assertEquals("u3", partyUserService.getByWcAccount("w3").getUserId());
		assertTrue(partyUserService.getByAccountJson("a2").contains("\"fullname\":\"Nu2\""));
		assertEquals("{\"isSuper\":false}", partyUserService.isSuperUserJson("a1"));
		// isSuperUser throws for an unknown account, and message(...) gives the thrown text.
		// isDeleted, by contrast, answers true for the same unknown id without throwing.
		assertEquals("用户不存在", message(() -> partyUserService.isSuperUser("x")));
		assertTrue(partyUserService.isDeleted("x"));
		assertEquals("{\"isDeleted\":false}", partyUserService.isDeletedJson("u1"));

		// Before any security policy is saved, even the backdated a2 is not expired.
		assertFalse(partyUserService.expried("a2"));
		// Once the default policy sets timeLimit 30, u2's 60 days exceed it, so a2 counts as
		// expired while a1, which was not backdated, does not.
		userSecurityService.save("{\"isDefault\":\"Y\",\"timeLimit\":30}");
		assertTrue(partyUserService.expried("a2"));
		assertFalse(partyUserService.expried("a1"));
		// A password reset for u2 clears its expired state.
		employeeMgrService.updatePasswd4Employee("{\"isReset\":1,\"primitivePassword\":\"\",\"newPassword\":\"n\",\"id\":\"u2\"}");
		assertFalse(partyUserService.expried("a2"));
	}

	@Test
	void listsAndSearches() {
		assertEquals(3, partyUserService.findAll().size());
		Map<String, Object> params = new HashMap<>();
		params.put("positionId", "p2");
		// findByParams rewrites positionId in the caller's own map, wrapping it in % signs, as the
		// next assertion shows.
		assertEquals(List.of("u2"), ids(partyUserService.findByParams(params)));
		assertEquals("%p2%", params.get("positionId"));
		// Cleared because the previous call changed positionId in this map.
		params.clear();
		params.put("orgId", "o2");
		DefaultPage page = new DefaultPage(1, 10);
		// Page 1 with up to 10 rows.
		assertTrue(partyUserService.queryDialogUserByParamsJson(params, page).contains("\"id\":\"u1\""));
		params.put("userIds", List.of("u1", "u3"));
		// Splitting on the "account" key gives one more piece than there are occurrences. Three
		// pieces therefore mean two users, u1 and u3.
		assertEquals(2, partyUserService.findByPartyJson(params).split("\"account\"").length - 1);
		// Accounts are passed as one comma-joined string together with the status NORMAL.
		assertTrue(partyUserService.findUserByAccs("a1,a3", "NORMAL").contains("\"id\":\"u3\""));
	}

	@Test
	void relatedUsers() {
		// u1 is over u2 and u3, and u2 is over u3, so u3 can be reached from u1 both directly and
		// through u2.
		employeeMgrService.addUnder("u1", new String[] { "u2", "u3" });
		employeeMgrService.addUnder("u2", new String[] { "u3" });
		// Level 1 gives u1's direct subordinates u2 and u3. Level 2 gives the users one step
		// further down, which is u3 through u2.
		assertEquals(List.of("u2", "u3"), ids(partyUserService.findByUserRelation("a1", "slaveDefault", "current", 1, false)));
		assertEquals(List.of("u3"), ids(partyUserService.findByUserRelation("a1", "slaveDefault", "current", 2, false)));
		// Level 0 with the flag true gives u3 twice and no u2, so repeated users are not merged in
		// this result.
		assertEquals(List.of("u3", "u3"), ids(partyUserService.findByUserRelation("a1", "slaveDefault", "current", 0, true)));
		// Looking from u3 by user id finds both of its superiors, u1 and u2.
		assertEquals(List.of("u1", "u2"), ids(partyUserService.findByUserIdRelation("u3", "slaveDefault", "rel")));
		// The three-argument form gives the same result as level 1 without the flag.
		assertEquals(List.of("u2", "u3"), ids(partyUserService.findByUserRelation("a1", "slaveDefault", "current")));
		assertEquals(List.of("u1"), ids(partyUserService.findByPartyRelation("o2", "org", "slaveDefault")));
		employeeMgrService.addManager("o1", new String[] { "u3" });
		// After u3 is added as o1's manager, the orgManager relation of o1 yields u3. The
		// two-argument form below yields the same.
		assertEquals(List.of("u3"), ids(partyUserService.findByPartyRelation("o1", "org", "orgManager")));
		assertEquals(List.of("u3"), ids(partyUserService.findByPartyRelation("o1", "org")));
		// An unknown relation type throws.
		assertThrows(RuntimeException.class, () -> partyUserService.findByUserRelation("a1", "x", "current", 1, false));
	}

	@Test
	void managersAndColleaguesAlongTheTree() {
		// Gives each org on the path o1.o2.o3 one manager: u3, u1 and u2, from the top down.
		employeeMgrService.addManager("o1", new String[] { "u3" });
		employeeMgrService.addManager("o2", new String[] { "u1" });
		employeeMgrService.addManager("o3", new String[] { "u2" });
		// u2 belongs to o3, so at level 0 with "equal" it finds o3's own manager, which is itself.
		// One level up gives o2's u1, and two levels up gives o1's u3.
		assertEquals(List.of("u2"), ids(partyUserService.findSupOrSubByUserId("u2", 0, "equal")));
		assertEquals(List.of("u1"), ids(partyUserService.findSupOrSubByUserId("u2", 1, "up")));
		assertEquals(List.of("u3"), ids(partyUserService.findSupOrSubByAccount("a2", 2, "up")));
		assertEquals(List.of("u2"), ids(partyUserService.findSupOrSubByUserId("u1", 1, "down")));
		// Three levels up from o3 goes past the root o1, so the result is empty.
		assertEquals("[]", partyUserService.findSupOrSubByUserIdJson("u2", 3, "up"));
		assertEquals(List.of("u1"), ids(partyUserService.findSupOrSubUserByUserId("u2", 1, "up")));
		assertEquals(List.of("u2"), ids(partyUserService.findSupOrSubUserByAccount("a1", 1, "down")));
		// u3 is the user without an org (see the org-less lookup in usersByPartyRoleAndGroup), so
		// even level 0 finds nobody.
		assertEquals("[]", partyUserService.findSupOrSubUserByAccountJson("a3", 0, "equal"));

		employeeMgrService.removeManager("o3", new String[] { "u2" });
		// With o3 now lacking a manager, grade 1 up on the path o1.o2.o3 gives o2's manager, u1.
		assertEquals(List.of("u1"), ids(partyUserService.findByPartyGradeRel("o1.o2.o3", "orgManager", "1", "up")));
		// With a trailing dot and direction "-", the result is u1 and u3, the managers of o2 and
		// o1.
		assertEquals(List.of("u1", "u3"), ids(partyUserService.findByPartyGradeRel("o1.o2.o3.", "orgManager", "1", "-")));
	}

	@Test
	void usersByPartyRoleAndGroup() {
		employeeMgrService.addManager("o2", new String[] { "u2" });
		// u2, just added as o2's manager, is listed before o2's member u1.
		assertEquals(List.of("u2", "u1"), ids(partyUserService.findByParty("o2")));
		assertEquals(List.of("u1"), ids(partyUserService.findByParty("p1", "position")));
		assertEquals(List.of("u1"), ids(partyUserService.findByParty("r1", "role")));
		assertEquals(List.of("u3"), ids(partyUserService.findByNullParty("org")));
		assertEquals(List.of("u1"), ids(partyUserService.findByRoleAlias("r1")));
		assertEquals(List.of("u1"), ids(partyUserService.findByGroupIds(List.of("g1", "x"))));
		// An unknown group gives null, not an empty list.
		assertEquals(null, partyUserService.findByGroupId("x"));
		// findUserByRoleId returns the ids joined into one string.
		assertEquals("u1", partyUserService.findUserByRoleId("r1"));
		orgMgrService.addRoleIds("{\"id\":\"o2\",\"roleIDs\":\"r1\"}");
		// Once o2 also holds r1, u1 appears twice and u2 once in the joined string, so the ids are
		// not deduplicated.
		assertEquals(List.of("u1", "u2", "u1"), List.of(partyUserService.findUserByRoleIdJson("r1").split(",")));
	}

	@Test
	void usersByAttributes() {
		partyAttrService.save("{\"key\":\"lvl\",\"name\":\"lvl\",\"partyType\":\"org\",\"dataType\":\"string\"}");
		partyAttrService.save("{\"key\":\"born\",\"name\":\"born\",\"partyType\":\"employee\",\"dataType\":\"date\"}");
		// Attribute ids are generated on save, so each one is read back by its key.
		String lvl = jdbc.queryForObject("SELECT ID_ FROM PARTY_ATTR WHERE KEY_ = 'lvl'", String.class);
		String born = jdbc.queryForObject("SELECT ID_ FROM PARTY_ATTR WHERE KEY_ = 'born'", String.class);
		partyEntityMgrService.addAttr("o3", "[{\"attrId\":\"" + lvl + "\",\"value\":\"9\"}]");
		partyEntityMgrService.addAttr("u1", "[{\"attrId\":\"" + born + "\",\"value\":\"2024-03-05\"}]");
		// One condition outside any group. The three %s fill dataType, paramKey and paramValue in
		// that order.
		String cond = "[{\"branch\":false,\"compType\":\"and\",\"dataType\":\"%s\",\"paramKey\":\"%s\",\"paramCondition\":\"=\",\"paramValue\":\"%s\"}]";
		// lvl is an org attribute set on o3, so the party-attribute search reaches o3's user u2.
		// The user-attribute search on the same condition finds nobody.
		assertEquals(List.of("u2"), ids(partyUserService.findByPartyAttrParam(String.format(cond, "string", "lvl", "9"))));
		assertEquals("[]", partyUserService.findByUserAttrParamJson(String.format(cond, "string", "lvl", "9")));
		assertEquals(List.of("u1"), ids(partyUserService.findByUserAttrParam(String.format(cond, "date", "born", "2024-03-05"))));
		assertEquals(List.of("u1"), ids(partyUserService.findByAttrValue("born", "2024-03-05")));
		// an option's value is compared as a string
		partyAttrService.save("{\"key\":\"size\",\"name\":\"size\",\"partyType\":\"employee\",\"dataType\":\"option\"}");
		String size = jdbc.queryForObject("SELECT ID_ FROM PARTY_ATTR WHERE KEY_ = 'size'", String.class);
		partyEntityMgrService.addAttr("u2", "[{\"attrId\":\"" + size + "\",\"value\":\"big\"}]");
		assertEquals(List.of("u2"), ids(partyUserService.findByUserAttrParam(String.format(cond, "option", "size", "big"))));
		// a group's first condition carries no combine word
		partyAttrService.save("{\"key\":\"age\",\"name\":\"age\",\"partyType\":\"employee\",\"dataType\":\"int\"}");
		String age = jdbc.queryForObject("SELECT ID_ FROM PARTY_ATTR WHERE KEY_ = 'age'", String.class);
		partyEntityMgrService.addAttr("u1", "[{\"attrId\":\"" + age + "\",\"value\":\"28\"}]");
		partyEntityMgrService.addAttr("u3", "[{\"attrId\":\"" + age + "\",\"value\":\"45\"}]");
		String sub = "{\"branch\":false,\"compType\":\"%s\",\"dataType\":\"int\",\"paramKey\":\"age\",\"paramCondition\":\"%s\",\"paramValue\":\"%s\"}";
		// A branch entry wraps its sub conditions. The first sub has an empty compType, and the
		// second joins with and.
		String group = "[{\"branch\":true,\"compType\":\"and\",\"sub\":[" + String.format(sub, "", ">=", "28") + ","
				+ String.format(sub, "and", "<=", "30") + "]}]";
		// u1's age 28 lies within 28 to 30, while u3's 45 does not.
		assertEquals(List.of("u1"), ids(partyUserService.findByUserAttrParam(group)));
	}
}
