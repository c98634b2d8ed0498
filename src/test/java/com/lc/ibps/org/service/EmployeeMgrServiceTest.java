/*
 * Checks the employee management service on the fixture's orgs, positions, role, group and three
 * employees. Results are mostly read straight from PARTY_EMPLOYEE, PARTY_USER and PARTY_REL.
 * PARTY_REL links a main party to a sub party under a BIZ_ tag: slaveDefault for org and position
 * membership, orgManager for org managers and principal for position principals. The tests also
 * check the copies kept in the employee row: GROUP_ID_ holds the main org and POSITIONS_ a comma
 * list of position ids. Passwords are compared with their EncryptUtil SHA-256 form.
 */
package com.lc.ibps.org.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import javax.annotation.Resource;

import org.junit.jupiter.api.Test;

import com.lc.ibps.api.base.query.QueryOP;
import com.lc.ibps.api.org.service.IPartyAttrService;
import com.lc.ibps.api.org.service.IPartyEmployeeService;
import com.lc.ibps.api.org.service.IPartyOrgAuthService;
import com.lc.ibps.api.org.service.IPartyUserService;
import com.lc.ibps.base.core.encrypt.EncryptUtil;
import com.lc.ibps.base.db.model.DefaultQueryFilter;
import com.lc.ibps.org.party.persistence.entity.PartyEmployeePo;

/** Employees: writes through employeeMgrService (jobs 6-16), reads through partyEmployeeService (17-18). */
public class EmployeeMgrServiceTest extends EmployeeFixture {
	@Resource
	private IPartyEmployeeService partyEmployeeService;
	@Resource
	private IPartyUserService partyUserService;
	@Resource
	private IPartyAttrService partyAttrService;
	@Resource
	private IPartyOrgAuthService partyOrgAuthService;

	/**
	 * The column name is pasted into the SQL, and queryForObject fails if the employee row is
	 * missing.
	 */
	private String emp(String column, String id) {
		return jdbc.queryForObject("SELECT " + column + " FROM PARTY_EMPLOYEE WHERE ID_ = ?", String.class, id);
	}

	/**
	 * Lists the sub party ids linked to a main party under one BIZ_ tag.
	 */
	private List<String> subs(String mainPid, String biz) {
		return list("SELECT SUB_PID_ FROM PARTY_REL WHERE MAIN_PID_ = ? AND BIZ_ = ?", mainPid, biz);
	}

	@Test
	void createAndUpdateWithLists() {
		assertEquals("o2", emp("GROUP_ID_", "u1"));
		assertEquals("p1", emp("POSITIONS_", "u1"));
		assertEquals("u1", partyUserService.getByAccount("a1").getUserId());
		assertEquals(EncryptUtil.encryptSha256("pw"), jdbc.queryForObject("SELECT PASSWORD_ FROM PARTY_USER WHERE ID_ = 'u1'", String.class));
		assertEquals("u1", partyUserService.findByRole("r1").get(0).getUserId());
		assertEquals("u1", partyUserService.findByGroupId("g1").get(0).getUserId());
		// u1's membership of o2 shows up as a slaveDefault link from o2.
		assertEquals(List.of("u1"), subs("o2", "slaveDefault"));

		partyAttrService.save("{\"key\":\"lvl\",\"name\":\"lvl\",\"partyType\":\"employee\",\"dataType\":\"string\"}");
		String attrId = jdbc.queryForObject("SELECT ID_ FROM PARTY_ATTR WHERE KEY_ = 'lvl'", String.class);
		// The update replaces the lists: moving to o3 drops the o2 link, and an empty roleItemList
		// removes r1. The attribute value is linked to the attribute's id.
		employeeMgrService.updateEmployee(employee("u1", "a1", "o3", ",\"posItemList\":[{\"id\":\"p2\"}],\"roleItemList\":[],"
				+ "\"attrItemList\":[{\"attrId\":\"" + attrId + "\",\"value\":\"9\"}]"));
		assertEquals("o3", emp("GROUP_ID_", "u1"));
		assertEquals("p2", emp("POSITIONS_", "u1"));
		assertEquals(List.of(), subs("o2", "slaveDefault"));
		assertTrue(partyUserService.findByRole("r1").isEmpty());
		assertEquals("u1", partyUserService.findByAttrValue("lvl", "9").get(0).getUserId());
		// The org name joined in is o3's stored name, No3.
		assertTrue(partyEmployeeService.getWithOrgJson("u1").contains("\"orgName\":\"No3\""));
	}

	@Test
	void createAndUpdateChecks() {
		// An email is required and must be valid, and so must a mobile number. wcAccount must be
		// unique on both create and update, yet updating u4 with its own w1 is allowed.
		assertEquals("员工邮箱为空", message(() -> employeeMgrService.createEmployee("{\"account\":\"b\",\"name\":\"b\",\"status\":\"NORMAL\",\"gender\":\"male\"}")));
		assertEquals("非法邮箱", message(() -> employeeMgrService.createEmployee(employee("", "b", "", "").replace("b@x.cn", "bad"))));
		assertEquals("非法手机号码", message(() -> employeeMgrService.createEmployee(employee("", "b", "", ",\"mobile\":\"12\""))));
		employeeMgrService.createEmployee(employee("u4", "a4", "", ",\"wcAccount\":\"w1\""));
		assertEquals("微信账号已存在", message(() -> employeeMgrService.createEmployee(employee("", "a5", "", ",\"wcAccount\":\"w1\""))));
		assertEquals("微信账号已存在", message(() -> employeeMgrService.updateEmployee(employee("u1", "a1", "o2", ",\"wcAccount\":\"w1\""))));
		employeeMgrService.updateEmployee(employee("u4", "a4", "o1", ",\"wcAccount\":\"w1\""));
		assertEquals("o1", emp("GROUP_ID_", "u4"));
	}

	@Test
	void saveUnderParent() throws Exception {
		// The tenant row points at o1, an ancestor of o2, and the employee saved under o2 gets t1
		// as its tenant.
		jdbc.update("INSERT INTO PARTY_TENANT (ID_, ORG_ID_) VALUES ('t1', 'o1')");
		// Save reports success as a message plus ",1" and refusal as a message plus ",-1" instead
		// of throwing. A taken account still throws.
		assertEquals("添加员工信息成功,1", employeeMgrService.save(employee("", "a4", "o2", ",\"wcAccount\":\"w4\""), null));
		String id = partyUserService.getByAccount("a4").getUserId();
		assertEquals("t1", emp("TENANT_ID_", id));
		assertEquals("0", jdbc.queryForObject("SELECT PARENT_ID_ FROM PARTY_ENTITY WHERE ID_ = ?", String.class, id));
		// The replace swaps the generated name for x, so the call is an update of that employee.
		assertEquals("更新员工信息成功,1", employeeMgrService.save(employee(id, "a4", "o2", ",\"wcAccount\":\"w4\"").replace("N" + id, "x"), null));
		assertEquals("x", emp("NAME_", id));
		assertEquals("微信账号已存在,-1", employeeMgrService.save(employee("", "a5", "", ",\"wcAccount\":\"w4\""), null));
		assertEquals("微信账号已存在,-1", employeeMgrService.save(employee("u1", "a1", "o2", ",\"wcAccount\":\"w4\""), null));
		assertThrows(RuntimeException.class, () -> employeeMgrService.save(employee("", "a1", "", ""), null));
	}

	@Test
	void linkAndUnlink() {
		// Adding links appends to the existing ones: u2's POSITIONS_ becomes "p2,p1".
		employeeMgrService.addRole4Employee("u2", "r1");
		employeeMgrService.addPosition4Employee("u2", "p1");
		employeeMgrService.addOrg4Employee("u3", "o1");
		employeeMgrService.addGroup4Employee("u2", "g1");
		assertEquals(2, partyUserService.findByRole("r1").size());
		assertEquals("p2,p1", emp("POSITIONS_", "u2"));
		assertEquals("o1", emp("GROUP_ID_", "u3"));
		assertEquals(2, partyUserService.findByGroupId("g1").size());

		employeeMgrService.removeRole4Employee("u2", "r1");
		employeeMgrService.removePosition4Employee("u2", "p2");
		// Removing u3's org sets GROUP_ID_ to an empty string and drops the slaveDefault link from
		// o1.
		employeeMgrService.removeOrg4Employee("u3");
		employeeMgrService.removeGroup4Employee("u2", "g1");
		assertEquals(1, partyUserService.findByRole("r1").size());
		assertEquals("p1", emp("POSITIONS_", "u2"));
		assertEquals("", emp("GROUP_ID_", "u3"));
		assertEquals(List.of(), subs("o1", "slaveDefault"));
		assertEquals(1, partyUserService.findByGroupId("g1").size());

		assertEquals("用户ID为空", message(() -> employeeMgrService.addRole4Employee("", "r1")));
		// u3 no longer has an org, so a second removal is refused.
		assertEquals("组织为空", message(() -> employeeMgrService.removeOrg4Employee("u3")));
	}

	@Test
	void changeAndResetPassword() {
		// With isReset 0 the original password is checked. The next call fails because the
		// password is now n1. A new password equal to the old one, or an empty one, is refused.
		employeeMgrService.updatePasswd4Employee("{\"isReset\":0,\"primitivePassword\":\"pw\",\"newPassword\":\"n1\",\"id\":\"u1\"}");
		assertEquals(EncryptUtil.encryptSha256("n1"), jdbc.queryForObject("SELECT PASSWORD_ FROM PARTY_USER WHERE ID_ = 'u1'", String.class));
		assertEquals("您输入的原始密码不正确", message(() -> employeeMgrService.updatePasswd4Employee("{\"isReset\":0,\"primitivePassword\":\"pw\",\"newPassword\":\"n2\",\"id\":\"u1\"}")));
		assertEquals("您修改的密码和原始密码相同", message(() -> employeeMgrService.updatePasswd4Employee("{\"isReset\":0,\"primitivePassword\":\"n1\",\"newPassword\":\"n1\",\"id\":\"u1\"}")));
		assertEquals("输入的密码不能为空", message(() -> employeeMgrService.updatePasswd4Employee("{\"isReset\":0,\"primitivePassword\":\"n1\",\"newPassword\":\"\",\"id\":\"u1\"}")));
		// With isReset 1 the original is not checked, and id takes a comma list, so u1 and u2
		// share the new password.
		employeeMgrService.updatePasswd4Employee("{\"isReset\":1,\"primitivePassword\":\"\",\"newPassword\":\"r\",\"id\":\"u1,u2\"}");
		assertEquals(2, jdbc.queryForObject("SELECT COUNT(*) FROM PARTY_USER WHERE PASSWORD_ = ?", Integer.class, EncryptUtil.encryptSha256("r")));
	}

	@Test
	void deleteRefusedForGradeAdmin() {
		partyOrgAuthService.save("{\"managerID\":\"u1\",\"orgID\":\"o1\"}");
		// The refusal names the employee u1, who holds a grade-admin link, by the employee name
		// Nu1.
		assertEquals("用户【Nu1】下存在分级管理员关联不能删除", message(() -> employeeMgrService.deleteEmployee("u2,u1")));
		employeeMgrService.deleteEmployee("u2,u3");
		assertNull(partyUserService.getById("u2"));
		assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM PARTY_EMPLOYEE", Integer.class));
		assertEquals(List.of(), subs("o3", "slaveDefault"));
	}

	@Test
	void lockUnlockDisable() {
		// lock takes ids, a mode and minutes. It sets status LOCKED and writes a PARTY_USER_LIMIT
		// row by account, with an unlock time about 10 minutes ahead; the 9-minute check allows
		// slack.
		employeeMgrService.lock("u1,u2", "manual", 10);
		assertEquals("LOCKED", emp("STATUS_", "u2"));
		assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM PARTY_USER_LIMIT WHERE ACCOUNT_ = 'a1'"
				+ " AND UNLOCK_TIME_ > DATEADD('MINUTE', 9, CURRENT_TIMESTAMP) AND LOCK_MODE_ = 'manual'", Integer.class));
		employeeMgrService.unlock("u1");
		assertEquals("NORMAL", emp("STATUS_", "u1"));
		employeeMgrService.unlockByAccount("a2");
		employeeMgrService.lockByAccount("a3", "auto", 1);
		assertEquals("NORMAL", emp("STATUS_", "u2"));
		assertEquals("LOCKED", emp("STATUS_", "u3"));
		// Unlocking u1 and u2 left only u3's lock row.
		assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM PARTY_USER_LIMIT", Integer.class));
		employeeMgrService.disable("u1");
		assertEquals("DISABLED", emp("STATUS_", "u1"));
		assertEquals("解锁模式为空", message(() -> employeeMgrService.lock("u1", "", 1)));
		assertEquals("用户【x】不存在", message(() -> employeeMgrService.lockByAccount("x", "auto", 1)));
	}

	@Test
	void subordinatesManagersAndPositions() {
		employeeMgrService.addUnder("u1", new String[] { "u2", "u3" });
		employeeMgrService.removeUnder("u1", new String[] { "u3" });
		// An empty array adds nothing and keeps u2 as the only subordinate.
		employeeMgrService.addUnder("u1", new String[0]);
		// The pattern requires a one-element array whose first object carries id u2.
		assertTrue(partyEmployeeService.findUndersJson("u1").matches("\\[\\{[^{]*\"id\":\"u2\".*\\}\\]"));
		assertTrue(partyEmployeeService.findSuperiorsJson("u2").contains("\"id\":\"u1\""));

		employeeMgrService.addOrgInfo("o1", new String[] { "u2", "u3" });
		employeeMgrService.removeOrgInfo("o1", new String[] { "u2" });
		assertEquals(List.of("u3"), subs("o1", "slaveDefault"));
		employeeMgrService.addManager("o1", new String[] { "u1", "u2" });
		employeeMgrService.removeManager("o1", new String[] { "u2" });
		DefaultQueryFilter filter = new DefaultQueryFilter();
		filter.addParamsFilter("orgId", "o1");
		assertTrue(partyEmployeeService.queryOrgManagerJson(filter).contains("\"id\":\"u1\""));
		assertEquals(List.of("u1"), subs("o1", "orgManager"));

		// addUsertoPos appends p2 to u1's positions. assignMainPost adds a slaveDefault link from
		// p2, and removeMainPost takes it away again.
		employeeMgrService.addUsertoPos("p2", new String[] { "u1" });
		employeeMgrService.assignMainPost("p2", "u1");
		assertEquals("p2,p1", emp("POSITIONS_", "u1"));
		assertEquals(List.of("u1"), subs("p2", "slaveDefault"));
		employeeMgrService.removeMainPost("p2", "u1");
		assertEquals(List.of(), subs("p2", "slaveDefault"));
		employeeMgrService.assignPrincipal("p1", "u2");
		assertEquals(List.of("u2"), subs("p1", "principal"));
		employeeMgrService.removePrincipal("p1", "u2");
		// Removing u1 from p2 also removes p2 from POSITIONS_, leaving p1.
		employeeMgrService.removePositionInfo("p2", new String[] { "u1" });
		assertEquals("p1", emp("POSITIONS_", "u1"));
		assertEquals(List.of(), subs("p1", "principal"));
	}

	@Test
	void employeeReads() {
		assertEquals("u1", ((PartyEmployeePo) partyEmployeeService.getById("u1")).getId());
		assertTrue(partyEmployeeService.getByIdJson("u2").contains("\"groupID\":\"o3\""));
		assertNull(partyEmployeeService.getByIdJson("x"));
		assertNull(partyEmployeeService.getWithOrgJson("x"));
		DefaultQueryFilter filter = new DefaultQueryFilter();
		filter.addFilter("NAME_", "Nu2", QueryOP.EQUAL);
		assertTrue(partyEmployeeService.queryJson(filter).contains("\"id\":\"u2\""));
		assertTrue(partyEmployeeService.queryWithOrgJson(filter).contains("\"orgName\":\"No3\""));
		assertTrue(partyEmployeeService.queryWoutOrgJson(new DefaultQueryFilter()).contains("\"id\":\"u3\""));
		filter = new DefaultQueryFilter();
		filter.addParamsFilter("posId", "p2");
		assertTrue(partyEmployeeService.queryWithOrgForPosJson(filter).matches("\\[\\{[^{]*\"id\":\"u2\".*\\}\\]"));
		assertTrue(partyEmployeeService.findByOrgIdJson("o2").contains("\"id\":\"u1\""));
		// Counting occurrences of the "email" key shows all three employees are returned.
		assertEquals(3, partyEmployeeService.findAllJson().split("\"email\"").length - 1);
	}
}
