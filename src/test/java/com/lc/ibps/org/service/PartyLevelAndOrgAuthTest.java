/*
 * Tests party levels, grade-administrator org authorisations and party relation queries. level()
 * and auth() save through the services from JSON, then read the new id back from the table by
 * name, or by manager and org. Levels must be unique per level number and type, and cannot be
 * deleted while a position or org uses them. An authorisation must be unique per manager and org
 * pair. The relation test writes PARTY_REL rows directly through the repository and builder, then
 * queries them.
 */
package com.lc.ibps.org.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.annotation.Resource;

import org.junit.jupiter.api.Test;

import com.lc.ibps.api.base.query.QueryOP;
import com.lc.ibps.api.org.constant.PartyRelType;
import com.lc.ibps.api.org.constant.PartyType;
import com.lc.ibps.api.org.service.IPartyLevelQueryService;
import com.lc.ibps.api.org.service.IPartyLevelService;
import com.lc.ibps.api.org.service.IPartyOrgAuthQueryService;
import com.lc.ibps.api.org.service.IPartyOrgAuthService;
import com.lc.ibps.api.org.service.IPartyRelQueryService;
import com.lc.ibps.base.db.model.DefaultQueryFilter;
import com.lc.ibps.base.db.mybatis.domain.DefaultPage;
import com.lc.ibps.org.party.builder.PartyRelBuilder;
import com.lc.ibps.org.party.repository.PartyRelRepository;

/** Levels, org authorisation (grade administrators) and party relation queries. */
class PartyLevelAndOrgAuthTest extends OrgFixtures {
	@Resource
	private IPartyLevelService levelService;
	@Resource
	private IPartyLevelQueryService levelQueryService;
	@Resource
	private IPartyOrgAuthService orgAuthService;
	@Resource
	private IPartyOrgAuthQueryService orgAuthQueryService;
	@Resource
	private IPartyRelQueryService relQueryService;
	@Resource
	private PartyRelRepository relRepository;

	/** Saves a new level and gives its id. */
	private String level(String name, int level, String type) {
		// The id is read back by name, so level names must differ within a test.
		levelService.save("{\"name\":\"" + name + "\",\"level\":" + level + ",\"type\":\"" + type + "\"}");
		return one("SELECT ID_ FROM PARTY_LEVEL WHERE NAME_ = ?", name);
	}

	private String auth(String managerId, String orgId) {
		orgAuthService.save("{\"managerID\":\"" + managerId + "\",\"orgID\":\"" + orgId + "\"}");
		return one("SELECT ID_ FROM PARTY_ORG_AUTH WHERE MANAGER_ID_ = ? AND ORG_ID_ = ?", managerId, orgId);
	}

	@Test
	void levelsAreSavedCheckedAndQueried() throws Exception {
		String l1 = level("L1", 1, "position");
		level("L2", 2, "position");
		level("O1", 1, "org");
		String err = "该等级数据已存在，请重新输入";
		// With no id, an existing pair of level number and type counts as taken; with an id that
		// is not the owner's, it is taken as well.
		assertEquals(err, message(() -> levelService.isLevelTypeExits(null, 1, "position")));
		assertEquals(err, message(() -> levelService.isLevelTypeExits("other", 1, "position")));
		// The owner's own id passes for level 1 position, as does the unused level 3; neither call
		// throws.
		levelService.isLevelTypeExits(l1, 1, "position");
		levelService.isLevelTypeExits(null, 3, "position");
		// Position levels come back as L1 then L2; stripping brackets and spaces turns the list's
		// text "[L1, L2]" into "L1,L2".
		assertEquals("L1,L2", json(levelQueryService.findByPartyType("position")).findValuesAsText("name").toString()
				.replaceAll("[\\[\\] ]", ""));
		assertEquals("O1", json(levelQueryService.getByTypeAndLevel("org", 1)).get("name").asText());
		assertEquals("L1", json(levelQueryService.get(l1)).get("name").asText());
		// An unknown id gives an empty JSON object, not null.
		assertEquals("{}", levelQueryService.get("nope"));
		DefaultQueryFilter filter = new DefaultQueryFilter();
		filter.addFilter("LEVEL_", 1, QueryOP.EQUAL);
		// Level 1 matches both L1 (position) and O1 (org).
		assertEquals(2, json(levelQueryService.query(filter)).size());
		filter.addFilter("TYPE_", "role", QueryOP.EQUAL);
		// The added type filter leaves no level that is 1 and of type role, so query returns null.
		assertNull(levelQueryService.query(filter));
	}

	@Test
	void levelsInUseAreNotDeleted() {
		String l1 = level("L1", 1, "position");
		String l2 = level("L2", 2, "position");
		String o1 = level("O1", 1, "org");
		positionMgrService.createPosition("{\"id\":\"p1\",\"name\":\"P\",\"posAlias\":\"p1\",\"levelID\":\"" + l1 + "\"}");
		orgMgrService.createOrg("{\"id\":\"o1\",\"name\":\"O\",\"orgAlias\":\"o1\",\"levelID\":\"" + o1 + "\"}");
		// l2 has no users and is listed first, but the message names L1, which position p1 uses.
		assertEquals("等级【L1】下存在岗位关联不能删除", message(() -> levelService.deleteByIds(l2 + "," + l1)));
		assertEquals("等级【O1】下存在组织关联不能删除", message(() -> levelService.deleteByIds(new String[] { o1 })));
		// A blank id string is refused.
		assertEquals("ID为空", message(() -> levelService.deleteByIds(" ")));
		// Deleting o1 frees O1, so this delete goes through, and only L1, still used by p1,
		// remains.
		orgMgrService.deleteOrg("o1");
		levelService.deleteByIds(l2 + "," + o1);
		assertEquals("L1", String.join(",", list("SELECT NAME_ FROM PARTY_LEVEL")));
	}

	@Test
	void orgAuthIsSavedOnceQueriedAndDeleted() throws Exception {
		String a1 = auth("u1", "o1");
		String a2 = auth("u1", "o2");
		// The same manager and org pair cannot be authorised twice.
		assertEquals("该分级管理员已授权此组织", message(() -> auth("u1", "o1")));
		// Re-saving a1 with its own pair is allowed, but moving a2 onto o1 clashes with a1 and is
		// refused.
		orgAuthService.save("{\"id\":\"" + a1 + "\",\"managerID\":\"u1\",\"orgID\":\"o1\"}");
		assertEquals("该分级管理员已授权此组织", message(() -> orgAuthService.save("{\"id\":\"" + a2 + "\",\"managerID\":\"u1\",\"orgID\":\"o1\"}")));
		// A manager with at least one authorisation is a grade administrator; u2 has none.
		assertTrue(orgAuthQueryService.isGrade("u1"));
		assertFalse(orgAuthQueryService.isGrade("u2"));
		assertEquals(2, json(orgAuthQueryService.findByUserId("u1")).size());
		assertEquals(2, json(orgAuthQueryService.queryByUserId("u1")).size());
		assertEquals(a2, json(orgAuthQueryService.getByUserIdAndOrgId("u1", "o2")).get("id").asText());
		assertEquals("o1", json(orgAuthQueryService.get(a1)).get("orgID").asText());
		DefaultQueryFilter filter = new DefaultQueryFilter();
		filter.addFilter("ORG_ID_", "o2", QueryOP.EQUAL);
		assertEquals(a2, json(orgAuthQueryService.query(filter)).get(0).get("id").asText());
		assertEquals("数据ID为空！", message(() -> orgAuthService.deleteByIds("")));
		orgAuthService.deleteByIds(a1 + "," + a2);
		// Once both rows are deleted, the lookups return null rather than an empty list.
		assertNull(orgAuthQueryService.findByUserId("u1"));
		assertNull(orgAuthQueryService.get(a1));
	}

	@Test
	void relationQueries() throws Exception {
		// p1 is linked to r1 and r2 as userRole and to u1 as principal, written straight through
		// the repository.
		relRepository.newInstance(PartyRelBuilder.build("p1", PartyType.POSITION, "r1", PartyType.ROLE, PartyRelType.USER_ROLE)).create();
		relRepository.newInstance(PartyRelBuilder.build("p1", PartyType.POSITION, "r2", PartyType.ROLE, PartyRelType.USER_ROLE)).create();
		relRepository.newInstance(PartyRelBuilder.build("p1", PartyType.POSITION, "u1", PartyType.EMPLOYEE, PartyRelType.PRINCIPAL)).create();
		// Page 1 of size 1 holds one of the two role links, and a null page returns both; the
		// principal link to u1 is not counted.
		assertEquals(1, json(relQueryService.queryPositionRoleRel("p1", new DefaultPage(1, 1))).size());
		assertEquals(2, json(relQueryService.queryPositionRoleRel("p1", null)).size());
		assertNull(relQueryService.queryPositionRoleRel("p2", null));
		// The relation type is matched by its string, so r2 is found under userRole and not under
		// principal.
		assertTrue(relQueryService.isExistPosRelation("p1", "r2", "userRole"));
		assertFalse(relQueryService.isExistPosRelation("p1", "r2", "principal"));
		assertEquals("employee", json(relQueryService.getByMSB("p1", "u1", "principal")).get("subType").asText());
		// u1 is linked to p1 only as principal, so asking for orgManager gives null.
		assertNull(relQueryService.getByMSB("p1", "u1", "orgManager"));
	}
}
