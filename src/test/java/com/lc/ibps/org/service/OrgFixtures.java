package com.lc.ibps.org.service;

import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.jdbc.core.JdbcTemplate;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.lc.ibps.BaseTest;
import com.lc.ibps.api.org.service.IPartyEmployeeMgrService;
import com.lc.ibps.api.org.service.IPartyOrgMgrService;
import com.lc.ibps.api.org.service.IPartyPositionMgrService;
import com.lc.ibps.api.org.service.IPartyRoleMgrService;

/** Orgs, positions, roles and employees made through the program's services, and reads of the stored rows. */
public abstract class OrgFixtures extends BaseTest {
	@Resource
	protected IPartyOrgMgrService orgMgrService;
	@Resource
	protected IPartyPositionMgrService positionMgrService;
	@Resource
	protected IPartyEmployeeMgrService employeeMgrService;
	@Resource
	protected IPartyRoleMgrService roleMgrService;
	@Resource
	protected JdbcTemplate jdbc;

	protected void org(String id, String parentId) {
		orgMgrService.createOrg("{\"id\":\"" + id + "\",\"name\":\"N" + id + "\",\"orgAlias\":\"" + id + "\",\"parentId\":\""
				+ parentId + "\"}");
	}

	protected void pos(String id, String parentId) {
		positionMgrService.createPosition("{\"id\":\"" + id + "\",\"name\":\"N" + id + "\",\"posAlias\":\"" + id
				+ "\",\"levelID\":\"l1\",\"parentId\":\"" + parentId + "\"}");
	}

	protected void role(String id, String subSystemId) {
		roleMgrService.createRole("{\"id\":\"" + id + "\",\"name\":\"N" + id + "\",\"roleAlias\":\"" + id + "\",\"subSystemId\":\""
				+ subSystemId + "\"}");
	}

	/** An employee without org, its account its id. */
	protected void emp(String id) {
		employeeMgrService.createEmployee(employee(id, id, "", ""));
	}

	/** An employee's JSON; more is further members (",\"key\":value"). */
	protected static String employee(String id, String account, String orgId, String more) {
		return "{\"id\":\"" + id + "\",\"account\":\"" + account + "\",\"password\":\"pw\",\"name\":\"N" + id
				+ "\",\"email\":\"" + account + "@x.cn\",\"status\":\"NORMAL\",\"gender\":\"male\",\"groupID\":\"" + orgId
				+ "\"" + more + "}";
	}

	protected static JsonNode json(String s) throws Exception {
		return new ObjectMapper().readTree(s);
	}

	/** The one value the query gives, or null. */
	protected String one(String sql, Object... args) {
		List<String> rows = jdbc.queryForList(sql, String.class, args);
		return rows.isEmpty() ? null : rows.get(0);
	}

	protected List<String> list(String sql, Object... args) {
		return jdbc.queryForList(sql, String.class, args);
	}

	/** The entity row's parent, path, party type, depth, name and alias. */
	protected String entity(String id) {
		return one("SELECT CONCAT_WS('|', PARENT_ID_, PATH_, PARTY_TYPE_, DEPTH_, NAME_, ALIAS_) FROM PARTY_ENTITY WHERE ID_ = ?", id);
	}

	/** The message of the exception the call throws. */
	protected static String message(Runnable call) {
		return assertThrows(RuntimeException.class, call::run).getMessage();
	}

	/** The relation types from main to sub, sorted and comma separated. */
	protected String rels(String main, String sub) {
		return String.join(",", list("SELECT BIZ_ FROM PARTY_REL WHERE MAIN_PID_ = ? AND SUB_PID_ = ? ORDER BY BIZ_", main, sub));
	}
}
