package com.lc.ibps.common.rights.service;

import java.util.ArrayList;
import java.util.List;

import com.lc.ibps.api.common.rights.constants.RightsType;
import com.lc.ibps.api.common.rights.entity.RightsContext;

/**
 * <pre>
 * 描述：权限SQL构建: a condition on the entity's id column that keeps the entities whose rights
 * rows (IBPS_COMMON_RIGHTS_DEF, stored under the config's key as entity type) grant them through
 * one of the owned rights types: to everyone, or to the context's user (only when there is one).
 * No grant possible gives "1 = 0".
 * The SQL is handed back as text for the caller to embed, so nothing can be bound: values go in
 * as quoted literals (quotes doubled), the id column must be a plain (qualified) column name.
 * </pre>
 */
public class RightsSqlBuilder {
	/**
	 * One identifier with at most one qualifier: "ID_" and "T.ID_" pass, while "S.T.ID_" and "ID_
	 * OR 1=1" fail.
	 */
	private static final String COLUMN = "[A-Za-z_][A-Za-z0-9_]*(\\.[A-Za-z_][A-Za-z0-9_]*)?";

	public static String buildSqls(List<RightsType> rightsTypes, RightsContext context) {
		String idKey = context.getEntityIdKey();
		// Checked first, so a bad column throws even when no grant would apply.
		if (idKey == null || !idKey.matches(COLUMN)) {
			throw new IllegalArgumentException("无效的实体ID列【" + idKey + "】");
		}
		List<String> grants = new ArrayList<>();
		for (RightsType type : rightsTypes) {
			if (type == RightsType.ALL) {
				grants.add("RD.TYPE_ = " + quote(type.getKey()));
			} else if (type == RightsType.USER && context.getUserId() != null) {
				grants.add("(RD.TYPE_ = " + quote(type.getKey()) + " AND RD.RIGHTS_ID_ = " + quote(context.getUserId()) + ")");
			}
		}
		// An always-false condition keeps the caller's WHERE valid while letting no rows through.
		if (grants.isEmpty()) {
			return "1 = 0";
		}
		return idKey + " IN (SELECT RD.ENTITY_ID_ FROM IBPS_COMMON_RIGHTS_DEF RD WHERE RD.ENTITY_TYPE_ = "
				+ quote(context.getKey()) + " AND (" + String.join(" OR ", grants) + "))";
	}

	private static String quote(String value) {
		// "it's" becomes 'it''s'. A null value throws.
		return "'" + value.replace("'", "''") + "'";
	}
}
