// Stand-in for the framework's query filter: column conditions, plain statement parameters and a page.
package com.lc.ibps.api.base.query;

import java.util.List;
import java.util.Map;

import com.lc.ibps.api.base.page.Page;

public interface QueryFilter {
	/** Adds "column op value"; the column is rendered as named, the value is bound. */
	void addFilter(String column, Object value, QueryOP op);

	/** Adds a plain parameter that the statement reads by name. */
	void addParamsFilter(String key, Object value);

	Map<String, Object> getParams();

	/** The filter's own list of conditions, each a map of column, op (SQL operator) and value. */
	List<Map<String, Object>> getConditions();

	Page getPage();
}
