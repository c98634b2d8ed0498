/*
 * Checks the user query service's pickers and range lookups, and the user-row delete, against the
 * employees u1 to u3 that EmployeeFixture provides. Results are compared as JSON text: the static
 * ids helper pulls the user ids out of that text in order, so each expectation is an ordered id
 * list, and an empty result is compared as the literal "[]". Where a test changes rows through
 * jdbc or the manager services, it does so before the queries whose results depend on those rows.
 */
package com.lc.ibps.org.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.junit.jupiter.api.Test;

import com.lc.ibps.api.base.query.QueryOP;
import com.lc.ibps.api.org.service.IPartyUserBaseQueryService;
import com.lc.ibps.api.org.service.IPartyUserBaseService;
import com.lc.ibps.base.db.model.DefaultQueryFilter;
import com.lc.ibps.org.party.repository.PartyUserRepository;

/** The user pickers and ranges (PartyUserBaseQueryService, jobs 46-47) and the user row delete (job 48). */
public class PartyUserBaseTest extends EmployeeFixture {
	@Resource
	private IPartyUserBaseQueryService partyUserBaseQueryService;
	@Resource
	private IPartyUserBaseService partyUserBaseService;
	@Resource
	private PartyUserRepository partyUserRepository;

	/** The user ids of a list's text, in order. */
	private static List<String> ids(String json) {
		List<String> ids = new ArrayList<>();
		// The pattern matches only "id" values of u followed by a single digit. Org, position,
		// role or group ids in the same text are not collected, and neither would be an id such as
		// u10.
		Matcher m = Pattern.compile("\"id\":\"(u\\d)\"").matcher(json);
		while (m.find()) {
			ids.add(m.group(1));
		}
		return ids;
	}

	@Test
	void pickers() {
		// u3 is marked deleted before any picker query runs. None of the expected picker lists
		// below contains it, while getById still works on u1.
		jdbc.update("UPDATE PARTY_EMPLOYEE SET STATUS_ = 'DELETED' WHERE ID_ = 'u3'");
		// A subsystem s1 and its link to role r1 give the role picker a system id to resolve when
		// its flag is true.
		jdbc.update("INSERT INTO AUTH_SUB_SYSTEM (ID_, NAME_, ALIAS_) VALUES ('s1', 's1', 's1')");
		jdbc.update("INSERT INTO AUTH_ROLE_SYSTEM (ID_, SYSTEM_ID_, ROLE_ID_) VALUES ('rs', 's1', 'r1')");
		assertTrue(partyUserBaseQueryService.getById("u1").contains("\"account\":\"a1\""));
		// An unknown id returns null instead of throwing.
		assertNull(partyUserBaseQueryService.getById("x"));
		DefaultQueryFilter filter = new DefaultQueryFilter();
		filter.addFilter("ACCOUNT_", "a2", QueryOP.EQUAL);
		assertEquals(List.of("u2"), ids(partyUserBaseQueryService.queryJson(filter)));

		// For org o1 with the flag true the result holds u1 and u2. For o2 with false it holds
		// only u1, and an empty org id gives both active users.
		assertEquals(List.of("u1", "u2"), ids(partyUserBaseQueryService.queryDialogUserByParamJson(new DefaultQueryFilter(), "o1", true)));
		assertEquals(List.of("u1"), ids(partyUserBaseQueryService.queryDialogUserByParamJson(new DefaultQueryFilter(), "o2", false)));
		assertEquals(List.of("u1", "u2"), ids(partyUserBaseQueryService.queryDialogUserByParamJson(new DefaultQueryFilter(), "", false)));
		assertEquals(List.of("u1", "u2"), ids(partyUserBaseQueryService.queryDialogUserByParam4Post(new DefaultQueryFilter(), "", "p1", true)));
		assertEquals(List.of("u2"), ids(partyUserBaseQueryService.queryDialogUserByParam4Post(new DefaultQueryFilter(), "", "p2", false)));
		// The role argument is a comma list. The unknown id x in it adds nobody.
		assertEquals(List.of("u1"), ids(partyUserBaseQueryService.queryDialogUserByParam4Role(new DefaultQueryFilter(), "r1,x", false)));
		// With the flag true, s1 (the subsystem linked to r1 above) yields r1's user u1.
		assertEquals(List.of("u1"), ids(partyUserBaseQueryService.queryDialogUserByParam4Role(new DefaultQueryFilter(), "s1", true)));
		// An empty id argument yields the literal empty array, not null.
		assertEquals("[]", partyUserBaseQueryService.queryDialogUserByParam4Role(new DefaultQueryFilter(), "", true));
		filter = new DefaultQueryFilter();
		filter.addFilter("GROUP_ID_", "g1", QueryOP.EQUAL);
		assertEquals(List.of("u1"), ids(partyUserBaseQueryService.queryDialogUserByParam4Group(filter)));

		// a position and its sub-positions p2 and p3, each sub-position on its own, no deleted user
		positionMgrService.createPosition("{\"id\":\"p3\",\"name\":\"p3\",\"posAlias\":\"p3\",\"levelID\":\"l\",\"parentId\":\"p1\"}");
		// u4 sits on the new sub-position p3 and u3 is moved onto p2. The repository call with
		// flag true must therefore reach both sub-positions of p1, yet the result still leaves out
		// the deleted u3.
		employeeMgrService.createEmployee(employee("u4", "a4", "", ",\"positions\":\"p3\""));
		jdbc.update("UPDATE PARTY_EMPLOYEE SET POSITIONS_ = 'p2' WHERE ID_ = 'u3'");
		List<String> users = new ArrayList<>();
		partyUserRepository.findDialogUserByParam4Post(new DefaultQueryFilter(), "p1", true).forEach(u -> users.add(u.getId()));
		// The ids are sorted before comparing, so the check does not depend on the row order the
		// repository returns.
		assertEquals(List.of("u1", "u2", "u4"), users.stream().sorted().collect(Collectors.toList()));
	}

	@Test
	void usersInRange() {
		// Shared opening of a range section with includeSub false. Each use appends the party id
		// and closes both the quote and the object.
		String none = "{\"descVal\":\"3\",\"includeSub\":false,\"partyId\":\"";
		// A range JSON has org, position, role and group sections, each either empty or carrying
		// descVal, includeSub and partyId. Every call here passes u3 as the second argument.
		assertEquals(List.of("u1", "u2"), ids(partyUserBaseQueryService.findRangeAllUserJson("{\"org\":{\"descVal\":\"3\",\"includeSub\":true,"
				+ "\"partyId\":\"o2\"},\"position\":{},\"role\":{},\"group\":{}}", "u3")));
		// Position p1, role r1 and group g1 are all given, and the expected result is u1 alone.
		assertEquals(List.of("u1"), ids(partyUserBaseQueryService.findRangeAllUserJson("{\"org\":{},\"position\":{\"descVal\":\"3\","
				+ "\"includeSub\":false,\"partyId\":\"p1\"},\"role\":" + none + "r1\"},\"group\":" + none + "g1\"}}", "u3")));
		// With descVal script, the org comes from the text that scriptContent returns. Here that
		// text builds the id 'o' + (1 + 2) = o3, which yields u2.
		assertEquals(List.of("u2"), ids(partyUserBaseQueryService.findRangeAllUserJson("{\"org\":{\"descVal\":\"script\",\"includeSub\":false,"
				+ "\"scriptContent\":\"return '[{\\\"id\\\":\\\"o' + (1 + 2) + '\\\"}]'\"},\"position\":{},\"role\":{},\"group\":{}}", "u3")));
		// descVal 1 with no partyId yields exactly u3, the user passed as the second argument.
		assertEquals(List.of("u3"), ids(partyUserBaseQueryService.findRangeAllUserJson("{\"org\":{\"descVal\":\"1\",\"includeSub\":false},"
				+ "\"position\":{},\"role\":{},\"group\":{}}", "u3")));
		// A range that names only the unknown role x gives the literal empty array.
		assertEquals("[]", partyUserBaseQueryService.findRangeAllUserJson("{\"org\":{},\"position\":{},\"role\":" + none + "x\"},\"group\":{}}", "u3"));
	}

	@Test
	void deleteUserRows() {
		// Only the PARTY_USER rows of u2 and u3 go. The three PARTY_EMPLOYEE rows that remain show
		// the employee rows are left in place.
		partyUserBaseService.deleteByIds(new String[] { "u2", "u3" });
		assertEquals(List.of("u1"), jdbc.queryForList("SELECT ID_ FROM PARTY_USER", String.class));
		assertEquals(3, jdbc.queryForObject("SELECT COUNT(*) FROM PARTY_EMPLOYEE", Integer.class));
	}
}
