// Stand-in for the framework's query filter; no page means all rows.
package com.lc.ibps.base.db.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.base.query.QueryOP;

public class DefaultQueryFilter implements QueryFilter {
	private final List<Map<String, Object>> conditions = new ArrayList<>();
	private final Map<String, Object> params = new HashMap<>();
	private Page page;

	@Override
	public void addFilter(String column, Object value, QueryOP op) {
		if (column == null || !column.matches("[A-Za-z_][A-Za-z0-9_.]*")) {
			throw new IllegalArgumentException("Invalid column: " + column);
		}
		Map<String, Object> c = new HashMap<>();
		c.put("column", column);
		c.put("op", op.op());
		// IN takes a list; a comma-separated string is split into one
		if (op == QueryOP.IN && value instanceof String) {
			value = Arrays.asList(((String) value).split(","));
		}
		c.put("value", value);
		conditions.add(c);
	}

	@Override
	public void addParamsFilter(String key, Object value) {
		params.put(key, value);
	}

	@Override
	public Map<String, Object> getParams() {
		return params;
	}

	@Override
	public List<Map<String, Object>> getConditions() {
		return conditions;
	}

	@Override
	public Page getPage() {
		return page;
	}

	public void setPage(Page page) {
		this.page = page;
	}
}
