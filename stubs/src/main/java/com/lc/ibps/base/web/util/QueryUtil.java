// Stand-in for the framework's filter parser. The JSON form holds the filter's own parts:
// {"conditions":[{"column":"NAME_","value":"a","op":"EQUAL"}],"page":1,"limit":10}
package com.lc.ibps.base.web.util;

import com.fasterxml.jackson.databind.JsonNode;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.base.query.QueryOP;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.db.model.DefaultQueryFilter;
import com.lc.ibps.base.db.mybatis.domain.DefaultPage;

public class QueryUtil {
	public static QueryFilter jsonString2QueryFilter(String json) throws Exception {
		JsonNode root = JacksonUtil.getMapper().readTree(json);
		if (root == null || !root.isObject()) {
			throw new IllegalArgumentException("The filter is not a JSON object: " + json);
		}
		DefaultQueryFilter filter = new DefaultQueryFilter();
		for (JsonNode c : root.path("conditions")) {
			QueryOP op = QueryOP.valueOf(c.path("op").asText("EQUAL"));
			Object value = JacksonUtil.getMapper().treeToValue(c.get("value"), Object.class);
			filter.addFilter(c.path("column").asText(), value, op);
		}
		if (root.has("limit")) {
			filter.setPage(new DefaultPage(root.path("page").asInt(1), root.path("limit").asInt()));
		}
		return filter;
	}
}
