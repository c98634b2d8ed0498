// Stand-in for the framework's statement-parameter builder returned by b(): b().a(key, value).p().
package com.lc.ibps.base.framework.persistence.dao;

import java.util.HashMap;
import java.util.Map;

public class ParamMap {
	private final Map<String, Object> map = new HashMap<>();

	public ParamMap a(String key, Object value) {
		map.put(key, value);
		return this;
	}

	public Map<String, Object> p() {
		return map;
	}
}
