// Stand-in for the framework's data source context: the database type is the jdbc.dbType setting
// (with the same default as the tree's other reader of it, AttrbuteValConditionsCreator).
package com.lc.ibps.base.datasource.dynamic;

import com.lc.ibps.base.core.util.AppUtil;

public class DbContextHolder {

	public static String getDbType() {
		return AppUtil.getProperty("jdbc.dbType", "mysql");
	}
}
