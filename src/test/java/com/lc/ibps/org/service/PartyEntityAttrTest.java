/*
 * Tests party entities of a custom type t10 and employee attributes with their options. saveEntity
 * stores an entity through the manager service and finds it again by name in the JSON list for its
 * type. saveAttr does the same for an attribute, found by key. The tests cover path building under
 * a parent, attribute values that replace the earlier ones, option lists replaced on save, key
 * format and uniqueness, and the refusal to delete an attribute in use. They also cover the query
 * forms for editing and display, with null results for unknown ids.
 */
package com.lc.ibps.org.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import javax.annotation.Resource;

import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;
import com.lc.ibps.api.base.query.QueryOP;
import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.api.org.service.IPartyAttrOptQueryService;
import com.lc.ibps.api.org.service.IPartyAttrQueryService;
import com.lc.ibps.api.org.service.IPartyAttrService;
import com.lc.ibps.api.org.service.IPartyEntityMgrService;
import com.lc.ibps.api.org.service.IPartyEntityService;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.db.model.DefaultQueryFilter;

/** Party entities and their extended attributes (jobs 49-52). */
class PartyEntityAttrTest extends OrgFixtures {
	@Resource
	private IPartyEntityMgrService entityMgrService;
	@Resource
	private IPartyEntityService entityService;
	@Resource
	private IPartyAttrService attrService;
	@Resource
	private IPartyAttrQueryService attrQueryService;
	@Resource
	private IPartyAttrOptQueryService optQueryService;

	/** The element of the array whose field has the value. */
	private static JsonNode find(JsonNode array, String field, String value) {
		for (JsonNode e : array) {
			// Compares each element's field as text; an element without the field would make e.get
			// return null and fail here.
			if (value.equals(e.get(field).asText())) {
				return e;
			}
		}
		// When no element matches, the test fails, and the assertion carries the value that was
		// sought.
		throw new AssertionError(value);
	}

	/** Saves an entity of the type "t10" and returns it. */
	private JsonNode saveEntity(String name, String parentId) throws Exception {
		entityMgrService.save("{\"name\":\"" + name + "\",\"partyType\":\"t10\",\"parentId\":\"" + parentId + "\"}");
		// The generated id is found by listing every t10 entity and matching the name, so entity
		// names must differ within a test.
		return find(json(entityService.findByPartyTypeJson("t10")), "name", name);
	}

	/** Saves an attribute of employees (type "base") with the options given, returns its id. */
	private String saveAttr(String key, String dataType, String options) throws Exception {
		// options is inserted raw, so it must be a JSON array such as [] or a list of
		// value/groupName objects.
		attrService.save("{\"key\":\"" + key + "\",\"name\":\"" + key + "\",\"partyType\":\"employee\",\"type\":\"base\","
				+ "\"dataType\":\"" + dataType + "\",\"options\":" + options + "}");
		// The key must be unique among base employee attributes, since it picks the saved
		// attribute out of the list.
		return find(json(attrQueryService.findByTypeAndPartyType("base", "employee")), "key", key).get("id").asText();
	}

	@Test
	void saveEntityUnderItsParentAndDelete() throws Exception {
		JsonNode root = saveEntity("root", "0");
		JsonNode child = saveEntity("child", root.get("id").asText());
		// A root's path is its id plus a dot; the child's path is the parent's path plus the
		// child's id and a dot.
		assertEquals(root.get("id").asText() + ".", root.get("path").asText());
		assertEquals(root.get("path").asText() + child.get("id").asText() + ".", child.get("path").asText());

		OrgException e = assertThrows(OrgException.class, () -> saveEntity("orphan", "nobody"));
		assertEquals("父节点参与者不存在或已删除!", e.getMessage());
		// A JSON array is not an entity object and is refused as incomplete.
		BaseException notObject = assertThrows(BaseException.class, () -> entityMgrService.save("[]"));
		assertEquals("参与者数据不完整！", notObject.getMessage());

		entityMgrService.deleteByIds(new String[] { child.get("id").asText() });
		assertNull(entityService.getByIdJson(child.get("id").asText()));
		// After the child is deleted, only root is left of type t10.
		assertEquals(1, json(entityService.findByPartyTypeJson("t10")).size());
	}

	@Test
	void addAttrReplacesTheEntitysValues() throws Exception {
		String id = saveEntity("e", "0").get("id").asText();
		String a = saveAttr("a", "string", "[]");
		String b = saveAttr("b", "string", "[]");
		entityMgrService.addAttr(id, "[{\"attrId\":\"" + a + "\",\"value\":\"1\"},{\"attrId\":\"" + b + "\",\"value\":\"2\"}]");
		// This call carries only b. Afterwards a has no values and b holds 3, so addAttr replaces
		// all of the entity's values rather than merging them.
		entityMgrService.addAttr(id, "[{\"attrId\":\"" + b + "\",\"value\":\"3\"}]");

		// The t10 entity's id is passed as the user id, and its values come back under the
		// employee attributes.
		JsonNode attrs = json(attrQueryService.findByPartyTypeUserId4Edit("employee", id));
		assertEquals(0, find(attrs, "key", "a").get("values").size());
		assertEquals("3", find(attrs, "key", "b").get("values").get(0).get("value").asText());
	}

	@Test
	void saveAttrChecksTheKeyAndReplacesTheOptions() throws Exception {
		String id = saveAttr("sex", "option", "[{\"value\":\"m\",\"groupName\":\"男\"},{\"value\":\"f\",\"groupName\":\"女\"}]");
		assertEquals(2, json(optQueryService.findByAttrId(id)).size());

		// Saving with the stored id updates the attribute; its two options are replaced by the
		// single new one, not appended to.
		attrService.save("{\"id\":\"" + id + "\",\"key\":\"sex\",\"name\":\"性别\",\"partyType\":\"employee\",\"type\":\"base\","
				+ "\"dataType\":\"option\",\"options\":[{\"value\":\"x\",\"groupName\":\"未知\"}]}");
		JsonNode loaded = json(attrQueryService.loadCascade(id));
		assertEquals("性别", loaded.get("name").asText());
		assertEquals(1, loaded.get("options").size());
		JsonNode opt = loaded.get("options").get(0);
		// The new option's attrID points back to the attribute it belongs to.
		assertEquals(id, opt.get("attrID").asText());
		assertEquals("x", json(optQueryService.get(opt.get("id").asText())).get("value").asText());

		// A hyphen in the key is refused with the key-format message.
		BaseException badKey = assertThrows(BaseException.class, () -> saveAttr("se-x", "string", "[]"));
		assertEquals("业务主键输入错误，格式：由字母、数字、下划线组成，请重新输入！", badKey.getMessage());
		// Reusing the key sex for the same party type is refused even with another data type.
		OrgException dup = assertThrows(OrgException.class, () -> saveAttr("sex", "string", "[]"));
		assertEquals("属性名已存在", dup.getMessage());
	}

	@Test
	void deleteAttrIsRefusedWhileValuesUseIt() throws Exception {
		String id = saveAttr("level", "option", "[{\"value\":\"1\",\"groupName\":\"一级\"}]");
		String entityId = saveEntity("e", "0").get("id").asText();
		entityMgrService.addAttr(entityId, "[{\"attrId\":\"" + id + "\",\"value\":\"1\"}]");
		// The entity still holds a value of this attribute, so the delete is refused with a
		// message naming the key.
		OrgException e = assertThrows(OrgException.class, () -> attrService.deleteByIds(id));
		assertEquals("属性【level】下存在参与者关联不能删除", e.getMessage());

		// An empty list clears the entity's values, which frees the attribute for deletion.
		entityMgrService.addAttr(entityId, "[]");
		// An empty id string deletes nothing and throws nothing.
		attrService.deleteByIds("");
		attrService.deleteByIds(id);
		assertNull(attrQueryService.get(id));
		// The attribute's options are gone with it, and the lookup returns null rather than an
		// empty list.
		assertNull(optQueryService.findByAttrId(id));
	}

	@Test
	void attrQueriesForEditingAndDisplay() throws Exception {
		String sex = saveAttr("sex", "option", "[{\"value\":\"m\",\"groupName\":\"男\"}]");
		String nick = saveAttr("nick", "string", "[]");
		String user = saveEntity("u", "0").get("id").asText();
		entityMgrService.addAttr(user, "[{\"attrId\":\"" + sex + "\",\"value\":\"m\"}]");

		JsonNode edit = json(attrQueryService.findByPartyTypeUserId4Edit("employee", user));
		// Both employee attributes come back for editing, including nick, which has no value.
		assertEquals(2, edit.size());
		assertEquals("m", find(edit, "key", "sex").get("values").get(0).get("value").asText());
		assertEquals("男", find(edit, "key", "sex").get("options").get(0).get("groupName").asText());
		// for display: only the attributes the user has a value of, an option shown by its group name
		JsonNode get = json(attrQueryService.findByPartyTypeUserId4Get("employee", user));
		assertEquals(1, get.size());
		assertEquals("男", get.get(0).get("values").get(0).get("value").asText());
		// The listing by party type and type includes each attribute's options.
		assertEquals(1, find(json(attrQueryService.findByPartyTypeType("employee", "base")), "key", "sex").get("options").size());
		assertEquals(nick, json(attrQueryService.get(nick)).get("id").asText());

		DefaultQueryFilter filter = new DefaultQueryFilter();
		filter.addFilter("KEY_", "nick", QueryOP.EQUAL);
		assertEquals(nick, json(attrQueryService.query(filter)).get(0).get("id").asText());
		DefaultQueryFilter optFilter = new DefaultQueryFilter();
		optFilter.addFilter("ATTR_ID_", sex, QueryOP.EQUAL);
		assertEquals("m", json(optQueryService.query(optFilter)).get(0).get("value").asText());

		assertNull(attrQueryService.findByTypeAndPartyType("base", "org"));
		assertNull(attrQueryService.findByPartyTypeUserId4Get("employee", "nobody"));
		assertNull(attrQueryService.loadCascade("nobody"));
		// Filters accumulate: the option with ATTR_ID_ sex has the value m, not f, so nothing
		// matches and query returns null.
		optFilter.addFilter("VALUE_", "f", QueryOP.EQUAL);
		assertNull(optQueryService.query(optFilter));
	}
}
