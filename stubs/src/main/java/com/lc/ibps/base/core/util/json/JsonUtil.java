// Stand-in for the framework's second JSON helper; it hands on to Jackson, whose declared generic types
// already give nested lists their element class, so the class map needs no separate handling.
package com.lc.ibps.base.core.util.json;

import java.util.List;
import java.util.Map;

import com.lc.ibps.base.core.util.JacksonUtil;

public class JsonUtil {
	public static <T> T getDTO(String json, Class<T> type) {
		return JacksonUtil.getDTO(json, type);
	}

	public static <T> List<T> getDTOList(String json, Class<T> type) {
		return JacksonUtil.getDTOList(json, type);
	}

	public static <T> List<T> getDTOList(String json, Class<T> type, Map<String, Class<?>> classMap) {
		return JacksonUtil.getDTOList(json, type);
	}
}
