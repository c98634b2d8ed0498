/*
 * Turns a JSON array of attribute conditions into a SQL WHERE fragment that tests key_ and value_
 * columns. attrbuteParamJson2Sql parses the JSON into AttrbuteConditionPo trees, with nested
 * conditions under sub. getAttrbuteConditions then walks these trees recursively, writing each
 * leaf as a parenthesised key/value test and each branch as a parenthesised group. Operators and
 * combine words are checked against fixed patterns, and values are escaped or quoted before they
 * enter the text. Any failure while parsing or building is rethrown as an OrgException that
 * carries the cause's message.
 */
package com.lc.ibps.org.auth.repository;

import com.lc.ibps.api.org.constant.PartyAttrDataType;
import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.json.JsonUtil;
import com.lc.ibps.org.auth.persistence.entity.AttrbuteConditionPo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * @function  创建用户自定义可扩展属性的Sql查询条件
 *
 */
public class AttrbuteValConditionsCreator {
	/** the SQL operators and combine keywords a condition may name; a group's first condition has no combine word */
	private static final Pattern OPERATORS = Pattern.compile("(?i)=|!=|<>|<|>|<=|>=|like|not like");
	/**
	 * The trailing ? lets the empty string match, which is what a group's first condition carries;
	 * checked still rejects null.
	 */
	private static final Pattern COMBINES = Pattern.compile("(?i)(and|or)?");
	/** a number or a boolean goes into the SQL as it is, any other value as a string constant */
	private static final Pattern PLAIN_VALUE = Pattern.compile("(?i)-?\\d+(\\.\\d+)?|true|false");

	/**
	 * Only the exact empty string returns early; a null json goes on to the JSON parser.
	 */
	public static String attrbuteParamJson2Sql(String json) {
		if ("".equals(json))
			return "";
		StringBuffer whereSql = new StringBuffer();
		try {
			// Registers AttrbuteConditionPo as the element type of sub, so nested conditions parse
			// as the same type that the recursion walks.
			Map<String, Class<?>> classMap = new HashMap<String, Class<?>>();
			classMap.put("sub", AttrbuteConditionPo.class);
			List<AttrbuteConditionPo> conditions = JsonUtil.getDTOList(json,
					AttrbuteConditionPo.class, classMap);
			if (conditions.size() < 1)
				return "";
			whereSql = getAttrbuteConditions(conditions, whereSql, false);
		} catch (Exception e) {
			// The OrgException thrown by checked is also caught here and wrapped again, so callers
			// see one OrgException whose message includes the inner one.
			throw new OrgException("查询用户的扩展属性条件出错！\n" + e.getMessage());
		}
		return whereSql.toString();
	}

	/*
	 * 递归将自定义扩展属性的条件json转换成Sql条件句
	 */
	private static StringBuffer getAttrbuteConditions(List<AttrbuteConditionPo> conditions, StringBuffer whereSql,
			Boolean isChild) {

		// Appends to one shared buffer and returns it; isChild is false only for the top-level
		// list.
		for (AttrbuteConditionPo attrCondition : conditions) {
			// Each top-level leaf starts on a new line. For leaves a=1 with combine "" and b=2
			// with combine "and", both INT, the output is "\n (key_ = 'a' and value_ = 1)\nand
			// (key_ = 'b' and value_ = 2)".
			if (!isChild && !attrCondition.getBranch()) {
				whereSql.append("\n");
			}
			// A branch whose sub list is empty falls through to the leaf path and is written from
			// its own key, operator and value.
			if (attrCondition.getBranch() && attrCondition.getSub().size() > 0) {	
				// The group's combine word comes before the parenthesis, and children add no
				// newlines. For example, "or" with children k=1 and m=2 (combine "and") gives "or
				// ( (key_ = 'k' and value_ = 1)and (key_ = 'm' and value_ = 2))\n".
				whereSql.append(checked(attrCondition.getCompType(), COMBINES)).append(" ");
				whereSql.append("(");
				whereSql = getAttrbuteConditions(attrCondition.getSub(), whereSql, true);
				whereSql.append(")\n");
			} else {
				whereSql.append(checked(attrCondition.getCompType(), COMBINES)).append(" ");
				// The return value is ignored, but once the check passes the raw getParamCondition
				// below is the same string.
				checked(attrCondition.getParamCondition(), OPERATORS);
				if (attrCondition.getDataType().equals(PartyAttrDataType.DATE.getValue())) {
					whereSql.append("(key_ = '" + escapeSqlLiteral(attrCondition.getParamKey()) + "' ");
					// The date value is escaped first, then wrapped by formatDateByDBType in the
					// database's conversion function or in plain quotes.
					whereSql.append("and value_ " + attrCondition.getParamCondition() + " "
							+ formatDateByDBType(escapeSqlLiteral(attrCondition.getParamValue())) + ")");
				} else if (attrCondition.getDataType().equals(PartyAttrDataType.DOUBLE.getValue())) {
					whereSql.append("(key_ = '" + escapeSqlLiteral(attrCondition.getParamKey()) + "' ");
					// valueLiteral leaves values such as 3.5 or -2 bare and quotes anything else,
					// so a non-numeric value still becomes a string constant.
					whereSql.append(
							"and value_ " + attrCondition.getParamCondition() + " " + valueLiteral(attrCondition.getParamValue())
									+ ")");
				} else if (attrCondition.getDataType().equals(PartyAttrDataType.BOOLEAN.getValue())) {
					whereSql.append("(key_ = '" + escapeSqlLiteral(attrCondition.getParamKey()) + "' ");
					// true or false in any letter case goes in bare.
					whereSql.append(
							"and value_ " + attrCondition.getParamCondition() + " " + valueLiteral(attrCondition.getParamValue())
									+ ")");
				} else if (attrCondition.getDataType().equals(PartyAttrDataType.INT.getValue())) {
					whereSql.append("(key_ = '" + escapeSqlLiteral(attrCondition.getParamKey()) + "' ");
					whereSql.append(
							"and value_ " + attrCondition.getParamCondition() + " " + valueLiteral(attrCondition.getParamValue())
									+ ")");
				} else if (attrCondition.getDataType().equals(PartyAttrDataType.OPTION.getValue())) {
					whereSql.append("(key_ = '" + escapeSqlLiteral(attrCondition.getParamKey()) + "' ");
					// A purely numeric option value goes in bare; any other is escaped and quoted.
					whereSql.append(
							"and value_ " + attrCondition.getParamCondition() + " " + valueLiteral(attrCondition.getParamValue())
									+ ")");
				} else if (attrCondition.getDataType().equals(PartyAttrDataType.STRING.getValue())) {
					whereSql.append("(key_ = '" + escapeSqlLiteral(attrCondition.getParamKey()) + "' ");
					// Only the lower-case "like" gets the % wrapping; "LIKE" passes the
					// case-insensitive check but is compared against the plain quoted value.
					if ("like".equals(attrCondition.getParamCondition()))
						whereSql.append("and value_ " + attrCondition.getParamCondition() + " '%"
								+ escapeSqlLiteral(attrCondition.getParamValue()) + "%')");
					else
						whereSql.append("and value_ " + attrCondition.getParamCondition() + " '"
								+ escapeSqlLiteral(attrCondition.getParamValue()) + "')");
				} else {
					// An unmatched data type aborts the whole conversion; attrbuteParamJson2Sql
					// wraps this exception again.
					throw new OrgException("未能匹配到扩展属性的数据类型！");
				}
			}
		}

		return whereSql;
	}

	/*
	 * 转义单引号，防止值跳出Sql字符串常量
	 */
	private static String escapeSqlLiteral(String value) {
		// A null value is returned unchanged, and the callers' string concatenation then writes it
		// as null, for example valueLiteral yields 'null' in quotes.
		if (value == null)
			return null;
		// Doubling the quote keeps it inside the literal: it's becomes it''s.
		return value.replace("'", "''");
	}

	/**
	 * A value stays bare only on a full match of PLAIN_VALUE, such as 10, -2.5 or TRUE; values
	 * such as 1e3, .5 or abc are escaped and single-quoted.
	 */
	private static String valueLiteral(String value) {
		if (value != null && PLAIN_VALUE.matcher(value).matches())
			return value;
		return "'" + escapeSqlLiteral(value) + "'";
	}

	/**
	 * Requires a whole-string match, so "like x" or "= 1" is rejected; null is rejected too, and a
	 * value that passes is returned unchanged.
	 */
	private static String checked(String sql, Pattern allowed) {
		if (sql == null || !allowed.matcher(sql).matches())
			throw new OrgException("扩展属性的查询条件不合法：" + sql);
		return sql;
	}

	private static String formatDateByDBType(String paramValue) {
		// Reads jdbc.dbType on every call and defaults to mysql. The comparison is case-sensitive,
		// so any value other than oracle, db2 or h2 gets a plain quoted string.
		String dbType = AppUtil.getProperty("jdbc.dbType", "mysql");
		if (dbType.equals("oracle"))
			return "To_date('" + paramValue + "','yyyy-mm-dd')";
		else if (dbType.equals("db2"))
			return "VARCHAR_FORMAT('" + paramValue + "','yyyy-mm-dd')";
		else if (dbType.equals("h2"))
			return "FORMATDATETIME('" + paramValue + "','yyyy-MM-dd')";
		else
			return "'" + paramValue + "'";
	}

}
