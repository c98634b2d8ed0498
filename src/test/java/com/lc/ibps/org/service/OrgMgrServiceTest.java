/*
 * Tests the org manager service through the OrgFixtures helpers. org() makes orgs, and results are
 * read back from PARTY_ORG, PARTY_REL, PARTY_EMPLOYEE and PARTY_POSITION, and from PARTY_ENTITY
 * via entity() as parent|path|type|depth|name|alias. The tests cover creation checks, update and
 * save keeping the entity row in step, and the rules that block deleting an org. They also cover
 * moving a subtree, role id lists, and attaching employees, managers and positions. Errors are
 * compared by their message text.
 */
package com.lc.ibps.org.service;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class OrgMgrServiceTest extends OrgFixtures {

	/**
	 * The org's stored role ids as one comma-separated string, or null when there is no such org.
	 */
	private String roles(String orgId) {
		return one("SELECT ROLE_IDS_ FROM PARTY_ORG WHERE ID_ = ?", orgId);
	}

	@Test
	void createOrgWritesTheOrgAndItsEntityUnderTheParent() {
		// An empty parent id makes a root whose entity row has parent 0, depth 1 and path "o1.". A
		// child's path is its parent's path plus its own id and a dot, and its depth is one more,
		// giving "o1.o2." and 2.
		org("o1", "");
		org("o2", "o1");
		assertEquals("0|o1.|org|1|No1|o1", entity("o1"));
		assertEquals("o1|o1.o2.|org|2|No2|o2", entity("o2"));
		assertEquals("No2", one("SELECT NAME_ FROM PARTY_ORG WHERE ORG_ALIAS_ = 'o2'"));
	}

	@Test
	void createOrgRefusesATakenAliasAndAMissingOrDeletedParent() {
		org("o1", "0");
		assertEquals("别名已存在", message(() -> orgMgrService.createOrg("{\"name\":\"x\",\"orgAlias\":\"o1\"}")));
		assertEquals("父节点参与者不存在或已删除!", message(() -> org("o2", "nope")));
		// Status -1 makes o1 count as deleted for the parent check, so the same create under o1
		// now fails with the missing-parent message.
		orgMgrService.updateOrg("{\"id\":\"o1\",\"name\":\"No1\",\"orgAlias\":\"o1\",\"status\":-1}");
		assertEquals("父节点参与者不存在或已删除!", message(() -> org("o2", "o1")));
	}

	@Test
	void updateAndSaveKeepTheEntityRowInStep() {
		org("o1", "0");
		orgMgrService.updateOrg("{\"id\":\"o1\",\"name\":\"Head\",\"orgAlias\":\"hq\"}");
		assertEquals("0|o1.|org|1|Head|hq", entity("o1"));
		// Without an id, save creates the org with a generated id, which is found afterwards by
		// alias.
		orgMgrService.save("{\"name\":\"Sub\",\"orgAlias\":\"sub\",\"parentId\":\"o1\"}");
		String id = one("SELECT ID_ FROM PARTY_ORG WHERE ORG_ALIAS_ = 'sub'");
		assertEquals("o1|o1." + id + ".|org|2|Sub|sub", entity(id));
		// A JSON array instead of an object is refused as incomplete data.
		assertEquals("组织数据不完整！", message(() -> orgMgrService.save("[]")));
	}

	@Test
	void deleteOrgRefusesAnOrgInUseAndDeletesEachListedOrg() {
		org("o1", "0");
		org("o2", "o1");
		org("o3", "0");
		org("o4", "0");
		pos("p1", "0");
		emp("u1");
		// o3 has no children but o1 does, so the call fails naming o1; the final row list still
		// contains o3.
		assertEquals("组织【No1】下存在子组织不能删除", message(() -> orgMgrService.deleteOrg("o3,o1")));
		orgMgrService.addPosition2Org("o3", "p1");
		assertEquals("组织【No3】下存在岗位关联不能删除", message(() -> orgMgrService.deleteOrg("o3")));
		orgMgrService.addEmployee2Org("o4", "u1");
		assertEquals("组织【No4】下存在员工关联不能删除", message(() -> orgMgrService.deleteOrg("o4")));
		orgMgrService.removeEmployee4Org("o4", "u1");
		// Once the employee link is removed, u1 becomes o4's manager; this relation does not block
		// the delete, and the rels check below shows that the delete also removed it.
		orgMgrService.addManager4Org("o4", "u1");
		orgMgrService.deleteOrg("o2,o4");
		assertEquals("0", one("SELECT COUNT(*) FROM PARTY_ENTITY WHERE ID_ IN ('o2', 'o4')"));
		assertEquals("o1,o3", String.join(",", list("SELECT ID_ FROM PARTY_ORG ORDER BY ID_")));
		assertEquals("", rels("o4", "u1"));
		// An empty id array is refused.
		assertEquals("组织ID数据不完整！", message(() -> orgMgrService.deleteByIds(new String[0])));
	}

	@Test
	void moveTakesTheSubtreeAlong() {
		org("a", "0");
		org("b", "a");
		org("c", "b");
		org("d", "c");
		org("x", "0");
		org("y", "x");
		// Moving b under y rewrites the parent, path and depth of b and of each descendant. b goes
		// from path a.b. at depth 2 to x.y.b. at depth 3, and c and d each follow one level
		// deeper.
		orgMgrService.move("b", "y");
		assertEquals("y|x.y.b.|org|3|Nb|b", entity("b"));
		assertEquals("b|x.y.b.c.|org|4|Nc|c", entity("c"));
		assertEquals("c|x.y.b.c.d.|org|5|Nd|d", entity("d"));
		assertEquals("父节点参与者不存在或已删除!", message(() -> orgMgrService.move("b", "nope")));
		orgMgrService.createOrg("{\"id\":\"z\",\"name\":\"Nz\",\"orgAlias\":\"z\",\"parentId\":\"y\",\"sn\":1}");
		orgMgrService.createOrg("{\"id\":\"w\",\"name\":\"Nw\",\"orgAlias\":\"w\",\"sn\":2}");
		// w starts at the root with sn 2 and is moved under y, where z has sn 1. The expected rows
		// show w with sn 1 and z shifted to 2.
		orgMgrService.moveAndMoveAsc("w", "y");
		assertEquals("[x.y.w.1, x.y.z.2]", list("SELECT CONCAT(PATH_, SN_) FROM PARTY_ENTITY WHERE ID_ IN ('w', 'z') ORDER BY SN_").toString());
	}

	@Test
	void roleListsMergeWithoutDuplicatesAndRemoveTheListedIds() {
		org("o1", "0");
		orgMgrService.addRole2Org("o1", "r1,r2");
		// The two lists overlap at r2, and the merged string holds each id once: r1,r2,r3.
		orgMgrService.addRoleIds("{\"id\":\"o1\",\"roleIDs\":\"r2,r3\"}");
		assertEquals("r1,r2,r3", roles("o1"));
		orgMgrService.removeRole4Org("o1", "r2");
		// modifyRoleIds with r1 removes r1, just as removeRole4Org removed r2, leaving only r3.
		orgMgrService.modifyRoleIds("{\"id\":\"o1\",\"roleIDs\":\"r1\"}");
		assertEquals("r3", roles("o1"));
		// An unknown org id goes through without an exception.
		orgMgrService.addRole2Org("nope", "r1");
		assertEquals("角色roles为空", message(() -> orgMgrService.removeRole4Org("o1", "")));
	}

	@Test
	void employeesAndManagersAreAttachedAndDetached() {
		org("o1", "0");
		emp("u1");
		emp("u2");
		orgMgrService.addEmployee2Org("o1", "u1,u2");
		orgMgrService.addManager4Org("o1", "u1");
		// Adding u1 as an employee gives the slaveDefault relation, and making it manager adds
		// orgManager alongside it.
		assertEquals("orgManager,slaveDefault", rels("o1", "u1"));
		assertEquals("o1", one("SELECT GROUP_ID_ FROM PARTY_EMPLOYEE WHERE ID_ = 'u2'"));
		orgMgrService.removeEmployee4Org("o1", "u2");
		orgMgrService.removeManager4Org("o1", "u1");
		assertEquals("slaveDefault", rels("o1", "u1"));
		// one() would yield null and the concatenation would read "null" if the column were NULL.
		// The expected empty string therefore means that u2's relation is gone and that its
		// GROUP_ID_ is an empty string, not NULL.
		assertEquals("", rels("o1", "u2") + one("SELECT GROUP_ID_ FROM PARTY_EMPLOYEE WHERE ID_ = 'u2'"));
		assertEquals("组织不存在", message(() -> orgMgrService.addManager4Org("nope", "u1")));
		assertEquals("组织ID为空", message(() -> orgMgrService.addEmployee2Org("", "u1")));
	}

	@Test
	void positionsAreBoundAndReleased() {
		org("o1", "0");
		org("o2", "0");
		pos("p1", "0");
		orgMgrService.addPosition2Org("o1", "p1");
		// removePosition4Org takes only the position id and clears its org, which lets p1 be bound
		// to o2 next.
		orgMgrService.removePosition4Org("p1");
		orgMgrService.addPosition2Org("o2", "p1");
		assertEquals("o2", one("SELECT ORG_ID_ FROM PARTY_POSITION WHERE ID_ = 'p1'"));
		assertEquals("岗位数据不存在", message(() -> orgMgrService.removePosition4Org("nope")));
	}
}
