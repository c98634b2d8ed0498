package com.lc.ibps.api.org.constant;

/**
 * <pre>
 * 描述：参与者类型: the value is stored as the party entity's type ("org" and "position" are also
 * passed as literals); the label names the trees ("组织树").
 * </pre>
 */
public enum PartyType {
	ORG("org", "组织"),
	POSITION("position", "岗位"),
	ROLE("role", "角色"),
	EMPLOYEE("employee", "员工");

	private final String value;
	private final String label;

	PartyType(String value, String label) {
		this.value = value;
		this.label = label;
	}

	public String getValue() {
		return value;
	}

	/**
	 * The label is Chinese display text; store and compare getValue(), never the label.
	 */
	public String getLabel() {
		return label;
	}
}
