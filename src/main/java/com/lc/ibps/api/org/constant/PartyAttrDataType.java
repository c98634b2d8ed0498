package com.lc.ibps.api.org.constant;

/**
 * <pre>
 * 描述：扩展属性数据类型, stored as the attribute's DATA_TYPE_ and sent in the attribute query JSON.
 * </pre>
 */
public enum PartyAttrDataType {
	DATE("date"),
	DOUBLE("double"),
	BOOLEAN("boolean"),
	INT("int"),
	OPTION("option"),
	STRING("string");

	private final String value;

	PartyAttrDataType(String value) {
		this.value = value;
	}

	/**
	 * Lower-case, unlike name(); use this when writing DATA_TYPE_ or the JSON.
	 */
	public String getValue() {
		return value;
	}
}
