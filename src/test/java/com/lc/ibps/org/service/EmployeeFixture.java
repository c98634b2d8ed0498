package com.lc.ibps.org.service;

import javax.annotation.Resource;

import org.junit.jupiter.api.BeforeEach;

import com.lc.ibps.api.org.service.IPartyGroupMgrService;

/**
 * Orgs o1 > o2 > o3, positions p1 (org o1) > p2, role r1, group g1, made through the services; employees
 * u1 (a1, org o2, p1, r1, g1), u2 (a2, org o3, p2) and u3 (a3, no org), password "pw".
 */
public abstract class EmployeeFixture extends OrgFixtures {
	@Resource
	private IPartyGroupMgrService groupMgrService;

	@BeforeEach
	void parties() {
		org("o1", "0");
		org("o2", "o1");
		org("o3", "o2");
		positionMgrService.createPosition("{\"id\":\"p1\",\"name\":\"p1\",\"posAlias\":\"p1\",\"orgID\":\"o1\",\"levelID\":\"l\"}");
		positionMgrService.createPosition("{\"id\":\"p2\",\"name\":\"p2\",\"posAlias\":\"p2\",\"orgID\":\"o1\",\"levelID\":\"l\",\"parentId\":\"p1\"}");
		role("r1", "0");
		groupMgrService.createGroup("{\"id\":\"g1\",\"name\":\"g1\",\"groupAlias\":\"g1\"}");
		employeeMgrService.createEmployee(employee("u1", "a1", "o2",
				",\"posItemList\":[{\"id\":\"p1\"}],\"roleItemList\":[{\"id\":\"r1\"}],\"userGroupItemList\":[{\"groupId\":\"g1\"}]"));
		employeeMgrService.createEmployee(employee("u2", "a2", "o3", ",\"positions\":\"p2\""));
		employeeMgrService.createEmployee(employee("u3", "a3", "", ""));
	}
}
