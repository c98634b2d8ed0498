package com.lc.ibps.org.service;

import javax.annotation.Resource;

import org.junit.jupiter.api.BeforeEach;
import org.springframework.jdbc.core.JdbcTemplate;

import com.lc.ibps.BaseTest;
import com.lc.ibps.api.org.service.IPartyEmployeeMgrService;
import com.lc.ibps.api.org.service.IPartyGroupMgrService;
import com.lc.ibps.api.org.service.IPartyOrgMgrService;
import com.lc.ibps.api.org.service.IPartyPositionMgrService;
import com.lc.ibps.api.org.service.IPartyRoleMgrService;

/**
 * Orgs o1 > o2 > o3, positions p1 (org o1) > p2, role r1, group g1, made through the services; employees
 * u1 (a1, org o2, p1, r1, g1), u2 (a2, org o3, p2) and u3 (a3, no org), password "pw".
 */
public abstract class EmployeeFixture extends BaseTest {
	@Resource
	protected IPartyEmployeeMgrService employeeMgrService;
	@Resource
	protected IPartyOrgMgrService orgMgrService;
	@Resource
	protected IPartyPositionMgrService positionMgrService;
	@Resource
	protected IPartyRoleMgrService roleMgrService;
	@Resource
	protected IPartyGroupMgrService groupMgrService;
	@Resource
	protected JdbcTemplate jdbc;

	@BeforeEach
	void parties() {
		org("o1", "0");
		org("o2", "o1");
		org("o3", "o2");
		positionMgrService.createPosition("{\"id\":\"p1\",\"name\":\"p1\",\"posAlias\":\"p1\",\"orgID\":\"o1\",\"levelID\":\"l\"}");
		positionMgrService.createPosition("{\"id\":\"p2\",\"name\":\"p2\",\"posAlias\":\"p2\",\"orgID\":\"o1\",\"levelID\":\"l\",\"parentId\":\"p1\"}");
		roleMgrService.createRole("{\"id\":\"r1\",\"name\":\"r1\",\"roleAlias\":\"r1\"}");
		groupMgrService.createGroup("{\"id\":\"g1\",\"name\":\"g1\",\"groupAlias\":\"g1\"}");
		employeeMgrService.createEmployee(employee("u1", "a1", "o2",
				",\"posItemList\":[{\"id\":\"p1\"}],\"roleItemList\":[{\"id\":\"r1\"}],\"userGroupItemList\":[{\"groupId\":\"g1\"}]"));
		employeeMgrService.createEmployee(employee("u2", "a2", "o3", ",\"positions\":\"p2\""));
		employeeMgrService.createEmployee(employee("u3", "a3", "", ""));
	}

	private void org(String id, String parentId) {
		orgMgrService.createOrg("{\"id\":\"" + id + "\",\"name\":\"" + id + "\",\"orgAlias\":\"" + id + "\",\"parentId\":\"" + parentId + "\"}");
	}

	/** An employee's JSON; more is further members (",\"key\":value"). */
	protected static String employee(String id, String account, String orgId, String more) {
		return "{\"id\":\"" + id + "\",\"account\":\"" + account + "\",\"password\":\"pw\",\"name\":\"N" + id
				+ "\",\"email\":\"" + account + "@x.cn\",\"status\":\"NORMAL\",\"gender\":\"male\",\"groupID\":\"" + orgId
				+ "\"" + more + "}";
	}
}
