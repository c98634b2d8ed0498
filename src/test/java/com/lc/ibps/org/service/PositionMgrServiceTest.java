/*
 * Exercises the position manager service through the OrgFixtures helpers: pos creates a position
 * under a parent id, entity reads a position's entity row as a pipe-joined string, and one, list
 * and rels read a single value, a list and a relation type. The entity string reads parent, path,
 * type, a number that matches the count of ids in the path, name and alias. The tests cover
 * create, update and save, the input checks, the delete guards, moving a subtree, role and org
 * binding, and member and principal links.
 */
package com.lc.ibps.org.service;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.annotation.Resource;

import org.junit.jupiter.api.Test;

import com.lc.ibps.org.party.persistence.entity.PartyPositionPo;
import com.lc.ibps.org.party.repository.PartyPositionRepository;

class PositionMgrServiceTest extends OrgFixtures {
	@Resource
	private PartyPositionRepository partyPositionRepository;

	/**
	 * The column name is spliced into the SQL. Only the position id is bound as a parameter.
	 */
	private String column(String column, String posId) {
		return one("SELECT " + column + " FROM PARTY_POSITION WHERE ID_ = ?", posId);
	}

	@Test
	void createUpdateAndSaveWriteThePositionAndItsEntity() {
		pos("p1", "");
		pos("p2", "p1");
		// p2 under p1 gets the path p1.p2., the number 2 and the name Np2.
		assertEquals("p1|p1.p2.|position|2|Np2|p2", entity("p2"));
		// With no parentId in the JSON, the update changes the name and alias but keeps p2's
		// parent and path.
		positionMgrService.updatePosition("{\"id\":\"p2\",\"name\":\"Lead\",\"posAlias\":\"lead\",\"levelID\":\"l2\"}");
		assertEquals("p1|p1.p2.|position|2|Lead|lead", entity("p2"));
		assertEquals("l2", column("LEVEL_ID_", "p2"));
		// save without an id creates a position with a generated id, read back here by its alias.
		// With no parent it gets parent 0, its own path and the number 1.
		positionMgrService.save("{\"name\":\"S\",\"posAlias\":\"s\",\"levelID\":\"l1\"}");
		String id = one("SELECT ID_ FROM PARTY_POSITION WHERE POS_ALIAS_ = 's'");
		assertEquals("0|" + id + ".|position|1|S|s", entity(id));
	}

	@Test
	void createRefusesBadInput() {
		// p1 exists so that the alias p1 below clashes.
		pos("p1", "0");
		assertEquals("数据不完整！", message(() -> positionMgrService.createPosition("[]")));
		// This JSON also lacks a name, yet the alias clash is the error reported.
		assertEquals("别名已存在", message(() -> positionMgrService.createPosition("{\"posAlias\":\"p1\"}")));
		assertEquals("岗位名称为空", message(() -> positionMgrService.createPosition("{\"posAlias\":\"a\"}")));
		assertEquals("岗位别名为空", message(() -> positionMgrService.createPosition("{\"name\":\"a\"}")));
		// save additionally requires a levelID.
		assertEquals("岗位等级为空", message(() -> positionMgrService.save("{\"name\":\"a\",\"posAlias\":\"a\"}")));
		assertEquals("父节点参与者不存在或已删除!", message(() -> pos("p2", "nope")));
	}

	@Test
	void deleteRefusesAPositionInUseAndDeletesEachListedOne() {
		pos("p1", "0");
		pos("p2", "p1");
		pos("p3", "0");
		pos("p4", "0");
		emp("u1");
		positionMgrService.addEmployee2Position("p4", "u1");
		// p1 still has its child p2, so it cannot be deleted.
		assertEquals("岗位【Np1】下存在子岗位不能删除", message(() -> positionMgrService.deleteByIds(new String[] { "p1" })));
		// p4 still has u1, so it cannot be deleted.
		assertEquals("岗位【Np4】下存在员工关联不能删除", message(() -> positionMgrService.deletePosition("p4")));
		// deletePosition takes a comma list and removes both p2 and p3, including their entity
		// rows.
		positionMgrService.deletePosition("p2,p3");
		assertEquals("p1,p4", String.join(",", list("SELECT ID_ FROM PARTY_ENTITY WHERE PARTY_TYPE_ = 'position' ORDER BY ID_")));
		// With p2 gone, p1 now deletes, leaving only p4.
		positionMgrService.deleteByIds(new String[] { "p1" });
		assertEquals("p4", String.join(",", list("SELECT ID_ FROM PARTY_POSITION")));
	}

	@Test
	void moveKeepsTheShapeOfTheSubtree() {
		pos("p", "0");
		pos("q", "p");
		pos("r", "q");
		pos("s", "r");
		pos("x", "0");
		// Moving q under x rewrites the parent, path and number of q and of every descendant. For
		// example, s goes from p.q.r.s. to x.q.r.s. and stays at 4.
		positionMgrService.move("q", "x");
		assertEquals("x|x.q.|position|2|Nq|q", entity("q"));
		assertEquals("q|x.q.r.|position|3|Nr|r", entity("r"));
		assertEquals("r|x.q.r.s.|position|4|Ns|s", entity("s"));
		// a position without an entity row gets one
		jdbc.update("DELETE FROM PARTY_ENTITY WHERE ID_ = 'x'");
		// x has no entity row, and the move creates one under p with path p.x. and number 2.
		positionMgrService.move("x", "p");
		assertEquals("p|p.x.|position|2|Nx|x", entity("x"));
	}

	@Test
	void rolesKeepOnlyExistingOnesNotGivenByTheOrg() {
		role("r1", "0");
		role("r2", "0");
		role("r3", "0");
		org("o1", "0");
		orgMgrService.addRole2Org("o1", "r1");
		pos("p1", "0");
		// nope names no role and is dropped, leaving only r2.
		positionMgrService.addRole2Position("p1", "r2,nope");
		assertEquals("r2", column("REL_ROLES_", "p1"));
		// Once p1 belongs to o1, which holds r1, adding r1,r2,r3 keeps r3 and r2 but not r1,
		// because r1 comes with the org.
		positionMgrService.addOrg4Position("p1", "o1");
		positionMgrService.addRole2Position("p1", "r1,r2,r3");
		assertEquals("r3,r2", column("REL_ROLES_", "p1"));
		// After these two calls neither r2 nor r3 remains on p1.
		positionMgrService.modifyRole("p1", "r2");
		positionMgrService.removeRole4Position("p1", "r3");
		assertEquals("", column("REL_ROLES_", "p1"));
	}

	@Test
	void orgBindingOverwritesOrRefusesAndIsReleased() {
		org("o1", "0");
		org("o2", "0");
		pos("p1", "0");
		pos("p2", "0");
		positionMgrService.addOrg4Position("p1", "o1");
		// A second addOrg4Position replaces o1 with o2 rather than refusing.
		positionMgrService.addOrg4Position("p1", "o2");
		// addOrg refuses a position that already has an org.
		assertEquals("Np1岗位已有归属组织，请选择其他岗位", message(() -> positionMgrService.addOrg("o1", new String[] { "p1" })));
		// This clears p1's org even though it names o1 while p1 holds o2, as the successful addOrg
		// below shows.
		positionMgrService.removeOrg4Position("p1", "o1");
		positionMgrService.addOrg("o1", new String[] { "p1", "p2" });
		assertEquals("o1o1", column("ORG_ID_", "p1") + column("ORG_ID_", "p2"));
		positionMgrService.removeOrg("p1");
		// Both removeOrg forms leave ORG_ID_ as an empty string.
		positionMgrService.removeOrg(new String[] { "p2" });
		assertEquals("", column("ORG_ID_", "p1") + column("ORG_ID_", "p2"));
		PartyPositionPo po = new PartyPositionPo();
		po.setId("p1");
		po.setOrgID("o2");
		// modifyOrgId writes the orgID of the po straight to p1's row.
		partyPositionRepository.newInstance(po).modifyOrgId();
		assertEquals("o2", column("ORG_ID_", "p1"));
	}

	@Test
	void membersAndPrincipalOfAPosition() {
		pos("p1", "0");
		emp("u1");
		emp("u2");
		// Employee ids are passed as one comma list.
		positionMgrService.addEmployee2Position("p1", "u1,u2");
		positionMgrService.addManager4Position("p1", "u1");
		assertEquals("p1,p1", String.join(",", list("SELECT POSITIONS_ FROM PARTY_EMPLOYEE ORDER BY ID_")));
		assertEquals("principal", rels("p1", "u1"));
		positionMgrService.removeEmployee4Position("p1", "u2");
		positionMgrService.removeManager4Position("p1", "u1");
		// Both links are gone: u1 has no relation type left on p1, and u2's POSITIONS_ is empty.
		assertEquals("", rels("p1", "u1") + one("SELECT POSITIONS_ FROM PARTY_EMPLOYEE WHERE ID_ = 'u2'"));
		assertEquals("岗位不存在", message(() -> positionMgrService.addEmployee2Position("nope", "u1")));
		assertEquals("用户不存在", message(() -> positionMgrService.addManager4Position("p1", "nope")));
	}
}
