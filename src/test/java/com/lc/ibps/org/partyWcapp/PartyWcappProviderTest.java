/*
 * Calls the party-wcapp endpoints through MockMvc and reads the JSON envelope each one returns. On
 * success, result is 0 and data holds the payload as a JSON string. On malformed input, result is
 * -1 with a non-empty cause. Every call is sent as a POST with form parameters, including get and
 * findAll.
 */
package com.lc.ibps.org.partyWcapp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.web.servlet.MockMvc;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.lc.ibps.BaseTest;

class PartyWcappProviderTest extends BaseTest {
	@Autowired
	private MockMvc mvc;

	/**
	 * params are name/value pairs in turn, so an odd count would read past the end of the array.
	 */
	private JsonNode call(String url, String... params) throws Exception {
		var req = post(url);
		for (int i = 0; i < params.length; i += 2) {
			req.param(params[i], params[i + 1]);
		}
		String body = mvc.perform(req).andReturn().getResponse().getContentAsString();
		return new ObjectMapper().readTree(body);
	}

	/**
	 * data holds JSON as text, so it is parsed a second time. The whole envelope serves as the
	 * failure message when result is not 0.
	 */
	private JsonNode data(JsonNode result) throws Exception {
		assertEquals(0, result.get("result").asInt(), result.toString());
		return new ObjectMapper().readTree(result.get("data").asText());
	}

	private void save(String json) throws Exception {
		assertEquals(0, call("/org/partyWcapp/save", "jsonData", json).get("result").asInt());
	}

	@Test
	void saveInsertsThenUpdatesAnExistingId() throws Exception {
		save("{\"id\":\"w1\",\"userId\":\"u1\",\"openid\":\"o-1\"}");
		assertEquals("o-1", data(call("/org/partyWcapp/get/w1")).get("openid").asText());
		// Saving again with the same id updates openid. A save without an id inserts a new row,
		// giving two rows in all.
		save("{\"id\":\"w1\",\"userId\":\"u1\",\"openid\":\"o-2\"}");
		assertEquals("o-2", data(call("/org/partyWcapp/get/w1")).get("openid").asText());
		save("{\"userId\":\"u2\",\"openid\":\"o-3\"}");
		assertEquals(2, data(call("/org/partyWcapp/findAll")).size());
	}

	@Test
	void deleteByIdsRemovesEachGivenId() throws Exception {
		save("{\"id\":\"a\",\"openid\":\"o-a\"}");
		save("{\"id\":\"b\",\"openid\":\"o-b\"}");
		save("{\"id\":\"c\",\"openid\":\"o-c\"}");
		// The ids go as one comma-separated parameter, and only a and b are removed.
		assertEquals(0, call("/org/partyWcapp/deleteByIds", "ids", "a,b").get("result").asInt());
		JsonNode all = data(call("/org/partyWcapp/findAll"));
		assertEquals(1, all.size());
		assertEquals("c", all.get(0).get("id").asText());
	}

	@Test
	void queryAppliesTheFilterAndPage() throws Exception {
		save("{\"id\":\"a\",\"userId\":\"u1\",\"openid\":\"o-a\"}");
		save("{\"id\":\"b\",\"userId\":\"u1\",\"openid\":\"o-b\"}");
		save("{\"id\":\"c\",\"userId\":\"u2\",\"openid\":\"o-c\"}");
		JsonNode rows = data(call("/org/partyWcapp/query", "filter",
				"{\"conditions\":[{\"column\":\"USER_ID_\",\"value\":\"u1\",\"op\":\"EQUAL\"}]}"));
		assertEquals(2, rows.size());
		// IN accepts a comma-separated value. a and c match, and page 2 with limit 1 leaves one
		// row. An empty array for IN matches nothing.
		rows = data(call("/org/partyWcapp/query", "filter",
				"{\"conditions\":[{\"column\":\"ID_\",\"value\":\"a,c\",\"op\":\"IN\"}],\"page\":2,\"limit\":1}"));
		assertEquals(1, rows.size());
		rows = data(call("/org/partyWcapp/query", "filter", "{\"conditions\":[{\"column\":\"ID_\",\"value\":[],\"op\":\"IN\"}]}"));
		assertEquals(0, rows.size());
	}

	@Test
	void malformedInputAnswersMinusOneWithTheCause() throws Exception {
		JsonNode r = call("/org/partyWcapp/query", "filter", "{not json");
		assertEquals(-1, r.get("result").asInt());
		assertTrue(r.get("cause").asText().length() > 0);
		r = call("/org/partyWcapp/save", "jsonData", "[1,");
		assertEquals(-1, r.get("result").asInt());
		assertTrue(r.get("cause").asText().length() > 0);
		// An unknown id in get still yields result 0.
		assertEquals(0, call("/org/partyWcapp/get/none").get("result").asInt());
	}
}
