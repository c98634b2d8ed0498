// Stand-in for the framework's JSON helper, handing on to Jackson; failures become unchecked exceptions.
package com.lc.ibps.base.core.util;

import java.util.List;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

public class JacksonUtil {
	private static final ObjectMapper MAPPER = new ObjectMapper()
			.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

	public static ObjectMapper getMapper() {
		return MAPPER;
	}

	private static JsonNode read(String json) {
		try {
			return MAPPER.readTree(json);
		} catch (Exception e) {
			return null;
		}
	}

	public static boolean isNotJsonObject(String json) {
		JsonNode node = read(json);
		return node == null || !node.isObject();
	}

	public static boolean isJsonArray(String json) {
		JsonNode node = read(json);
		return node != null && node.isArray();
	}

	public static <T> T getDTO(String json, Class<T> type) {
		if (json == null || json.isEmpty()) {
			return null;
		}
		try {
			return MAPPER.readValue(json, type);
		} catch (Exception e) {
			throw new IllegalArgumentException(e.getMessage(), e);
		}
	}

	public static <T> List<T> getDTOList(String json, Class<T> type) {
		if (json == null || json.isEmpty()) {
			return null;
		}
		try {
			return MAPPER.readValue(json, MAPPER.getTypeFactory().constructCollectionType(List.class, type));
		} catch (Exception e) {
			throw new IllegalArgumentException(e.getMessage(), e);
		}
	}

	public static String toJsonString(Object o) {
		try {
			return MAPPER.writeValueAsString(o);
		} catch (Exception e) {
			throw new IllegalArgumentException(e.getMessage(), e);
		}
	}

	/** One property of a JSON object as text (an object or array as its JSON), or null when it is absent or null. */
	public static String getString(String json, String key) {
		JsonNode node = read(json);
		if (node == null || !node.has(key) || node.get(key).isNull()) {
			return null;
		}
		JsonNode value = node.get(key);
		return value.isValueNode() ? value.asText() : value.toString();
	}
}
