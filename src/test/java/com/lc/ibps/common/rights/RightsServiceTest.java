/*
 * Checks the rights-config and rights-definition services against the database that BaseTest
 * provides. Each test checks both the JSON text the services return and the rows they leave in
 * IBPS_COMMON_RIGHTS_CONFIG and IBPS_COMMON_RIGHTS_DEF. Configs are written through the Mgr
 * service and read back through the plain service. Definitions are saved per entity type and
 * entity id, then replaced, removed or deleted. The buildSqls test evaluates the generated
 * condition with visible over a fixed three-row table, so the assertions see which entity ids it
 * lets through.
 */
package com.lc.ibps.common.rights;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;

import javax.annotation.Resource;

import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.lc.ibps.BaseTest;
import com.lc.ibps.api.base.query.QueryOP;
import com.lc.ibps.api.common.rights.service.IRightsConfigMgrService;
import com.lc.ibps.api.common.rights.service.IRightsConfigService;
import com.lc.ibps.api.common.rights.service.IRightsDefMgrService;
import com.lc.ibps.api.common.rights.service.IRightsDefService;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.db.model.DefaultQueryFilter;

class RightsServiceTest extends BaseTest {
	@Resource
	private IRightsConfigService configService;
	@Resource
	private IRightsConfigMgrService configMgrService;
	@Resource
	private IRightsDefService defService;
	@Resource
	private IRightsDefMgrService defMgrService;
	@Resource
	private JdbcTemplate jdbc;

	private static JsonNode json(String s) throws Exception {
		return new ObjectMapper().readTree(s);
	}

	/**
	 * Saves a config whose key also serves as its entityType, then rewrites the generated ID_ by
	 * key so later assertions can use fixed ids such as c1. Values are concatenated into the JSON
	 * as they are, so they must not contain double quotes.
	 */
	private void saveConfig(String id, String key, String ownRights) {
		configMgrService.save("{\"key\":\"" + key + "\",\"entityType\":\"" + key + "\",\"ownRights\":\"" + ownRights + "\"}");
		jdbc.update("UPDATE IBPS_COMMON_RIGHTS_CONFIG SET ID_ = ? WHERE KEY_ = ?", id, key);
	}

	/**
	 * Sorting by RIGHTS_ID_ keeps the list text stable for string comparison. The null id stored
	 * for an all grant comes first, as storeRightsReplacesTheOldOnes expects with "[null, a, b]".
	 */
	private List<String> rightsIds(String entityId) {
		return jdbc.queryForList("SELECT RIGHTS_ID_ FROM IBPS_COMMON_RIGHTS_DEF WHERE ENTITY_ID_ = ? ORDER BY RIGHTS_ID_",
				String.class, entityId);
	}

	/**
	 * Pastes a buildSqls condition into a query over an inline table of the ids e1, e2 and e3, and
	 * returns the ids it keeps, sorted. The condition must therefore refer to the column as ID_ or
	 * T.ID_.
	 */
	private List<String> visible(String sql) {
		return jdbc.queryForList("SELECT ID_ FROM (VALUES ('e1'), ('e2'), ('e3')) T(ID_) WHERE " + sql + " ORDER BY ID_",
				String.class);
	}

	@Test
	void saveConfigRefusesADuplicateKeyAndUpdatesItsOwn() throws Exception {
		// The first save has no id, so it inserts. Saving the same key again without an id is
		// refused, while the same key with the stored id counts as an update of that row.
		configMgrService.save("{\"key\":\"doc\",\"ownRights\":\"all\"}");
		JsonNode saved = json(configService.getByKey("doc"));
		BaseException e = assertThrows(BaseException.class, () -> configMgrService.save("{\"key\":\"doc\"}"));
		assertEquals("业务主键已存在！", e.getMessage());
		configMgrService.save("{\"id\":\"" + saved.get("id").asText() + "\",\"key\":\"doc\",\"ownRights\":\"user\"}");
		assertEquals("user", json(configService.get(saved.get("id").asText())).get("ownRights").asText());
		// A JSON array instead of an object is refused with the incomplete-data message.
		assertEquals("组织数据不完整！", assertThrows(BaseException.class, () -> configMgrService.save("[1]")).getMessage());
	}

	@Test
	void deleteConfigsByIds() {
		saveConfig("c1", "k1", "all");
		saveConfig("c2", "k2", "all");
		configMgrService.deleteByIds(new String[] { "c1", "c2" });
		// Once the config is deleted, the type lookup yields the text "null". It is neither a Java
		// null nor the "[]" returned for a stored config whose ownRights is empty.
		assertEquals("null", configService.findRightsTypeByKey("k1"));
		assertEquals("ID数据不完整！", assertThrows(BaseException.class, () -> configMgrService.deleteByIds(new String[0])).getMessage());
	}

	@Test
	void configQueries() throws Exception {
		// "all, USER" reads back as ["all","user"], so the stored list is split on commas, trimmed
		// and lower-cased.
		saveConfig("c1", "k1", "all, USER");
		saveConfig("c2", "k2", "");
		assertEquals("k1", json(configService.get("c1")).get("key").asText());
		assertEquals("c2", json(configService.getByKey("k2")).get("id").asText());
		assertEquals("[\"all\",\"user\"]", configService.findRightsTypeByKey("k1"));
		assertEquals("[]", configService.findRightsTypeByKey("k2"));
		DefaultQueryFilter filter = new DefaultQueryFilter();
		filter.addFilter("OWN_RIGHTS_", "all%", QueryOP.LIKE);
		JsonNode rows = json(configService.query(filter));
		assertEquals(1, rows.size());
		assertEquals("c1", rows.get(0).get("id").asText());
		// An unknown id makes get throw NullPointerException rather than return null.
		assertThrows(NullPointerException.class, () -> configService.get("none"));
		// An ownRights entry that names no known type makes the lookup throw
		// IllegalArgumentException.
		saveConfig("c3", "k3", "all,bogus");
		assertThrows(IllegalArgumentException.class, () -> configService.findRightsTypeByKey("k3"));
	}

	@Test
	void storeRightsReplacesTheOldOnes() throws Exception {
		defMgrService.save("doc", "e1", "[{\"type\":\"user\",\"rightsId\":\"old\",\"rightsName\":\"Old\"}]");
		// A second save for the same type and entity drops the earlier "old" grant. Comma lists in
		// rightsId and rightsName are split pairwise into one row each, a/A and b/B. With the row
		// for the all grant that makes three.
		defMgrService.save("doc", "e1", "[{\"type\":\"user\",\"rightsId\":\"a,b\",\"rightsName\":\"A,B\"},{\"type\":\"all\"}]");
		JsonNode rows = json(defService.getByTypeId("doc", "e1"));
		assertEquals(3, rows.size());
		assertEquals("[null, a, b]", rightsIds("e1").toString());
		assertEquals("[B]", jdbc.queryForList("SELECT RIGHTS_NAME_ FROM IBPS_COMMON_RIGHTS_DEF WHERE RIGHTS_ID_ = 'b'",
				String.class).toString());
	}

	@Test
	void removeRightsRemovesOnlyThoseOfTheEntity() {
		defMgrService.save("doc", "e1", "[{\"type\":\"user\",\"rightsId\":\"a,b,c\",\"rightsName\":\"A,B,C\"}]");
		defMgrService.save("doc", "e2", "[{\"type\":\"user\",\"rightsId\":\"a\",\"rightsName\":\"A\"}]");
		// Only rows matching this entity, type and listed rights ids go, so c stays on e1 and a
		// stays on e2.
		defMgrService.removeRights("{\"entityId\":\"e1\",\"entityType\":\"doc\",\"rightsIds\":[\"a\",\"b\"],\"rightsType\":\"user\"}");
		assertEquals("[c]", rightsIds("e1").toString());
		assertEquals("[a]", rightsIds("e2").toString());
		assertEquals("组织数据不完整！", assertThrows(BaseException.class, () -> defMgrService.removeRights("x")).getMessage());
	}

	@Test
	void deleteRightsByIdsAndByEntity() throws Exception {
		defMgrService.save("doc", "e1", "[{\"type\":\"user\",\"rightsId\":\"a,b\",\"rightsName\":\"A,B\"}]");
		defMgrService.save("doc", "e2", "[{\"type\":\"user\",\"rightsId\":\"a\",\"rightsName\":\"A\"}]");
		defMgrService.save("doc", "e3", "[{\"type\":\"user\",\"rightsId\":\"a\",\"rightsName\":\"A\"}]");
		// deleteByIds removes single rows by their row id. delByIdType takes the type and then any
		// number of entity ids, and removes every row of those entities.
		defMgrService.deleteByIds(new String[] { json(defService.getByTypeId("doc", "e1")).get(0).get("id").asText() });
		assertEquals(1, rightsIds("e1").size());
		defMgrService.delByIdType("doc", "e1", "e2");
		assertEquals(0, rightsIds("e1").size() + rightsIds("e2").size());
		assertEquals(1, rightsIds("e3").size());
		assertEquals("ID数据不完整！", assertThrows(BaseException.class, () -> defMgrService.deleteByIds(null)).getMessage());
	}

	@Test
	void buildSqlsKeepsTheEntitiesGrantedToEveryoneOrToTheUser() {
		// doc uses the default entity id column, while pub names T.ID_. bad names an expression
		// that buildSqls refuses. none allows only user grants.
		configMgrService.save("{\"key\":\"doc\",\"ownRights\":\"all,user\"}");
		configMgrService.save("{\"key\":\"pub\",\"entityIdKey\":\"T.ID_\",\"ownRights\":\"all,user\"}");
		configMgrService.save("{\"key\":\"bad\",\"entityIdKey\":\"ID_ OR 1=1\",\"ownRights\":\"all\"}");
		configMgrService.save("{\"key\":\"none\",\"ownRights\":\"user\"}");
		String toUser = "[{\"type\":\"user\",\"rightsId\":\"u'1\",\"rightsName\":\"U\"}]";
		defMgrService.save("doc", "e1", "[{\"type\":\"all\"}]");
		defMgrService.save("doc", "e2", toUser);
		defMgrService.save("pub", "e3", "[{\"type\":\"all\"}]");
		defMgrService.save("pub", "e2", toUser);
		// For user u'1, e1 passes through its all grant and e2 through a user grant whose quoted
		// id is matched as a plain value. The second user id, with its quote and OR text, matches
		// no grant, which leaves only e1.
		assertEquals("[e1, e2]", visible(defService.buildSqls("doc", "u'1")).toString());
		assertEquals("[e1]", visible(defService.buildSqls("doc", "u2' OR '1'='1")).toString());
		// Without a user, only all grants count: pub's e3 is kept but its user grant on e2 is not.
		assertEquals("[e3]", visible(defService.buildSqls("pub")).toString());
		assertThrows(IllegalArgumentException.class, () -> defService.buildSqls("bad"));
		// With only user rights configured and no user, the condition is "1 = 0", which keeps no
		// rows.
		assertEquals("1 = 0", defService.buildSqls("none", null));
		assertEquals("请在权限配置配置【missing】", assertThrows(RuntimeException.class, () -> defService.buildSqls("missing")).getMessage());
	}

	@Test
	void rightsDefQueries() throws Exception {
		defMgrService.save("doc", "e1", "[{\"type\":\"user\",\"rightsId\":\"a,b\",\"rightsName\":\"A,B\"}]");
		DefaultQueryFilter filter = new DefaultQueryFilter();
		// The filter finds the single row split off as B from "A,B", and get by its id returns
		// rightsId b.
		filter.addFilter("RIGHTS_NAME_", "B", QueryOP.EQUAL);
		JsonNode rows = json(defService.query(filter));
		assertEquals(1, rows.size());
		assertEquals("b", json(defService.get(rows.get(0).get("id").asText())).get("rightsId").asText());
		// An entity with no rows gives the text "[]", not null.
		assertEquals("[]", defService.getByTypeId("doc", "e9"));
	}
}
