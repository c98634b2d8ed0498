package com.lc.ibps.api.org.constant;

/**
 * <pre>
 * 描述：关系方向: which side of a party relation a party is on, the current (main) or the related (sub) one.
 * </pre>
 */
public enum RelationDirection {
	CURRENT("current"),
	REL("rel");

	private final String value;

	RelationDirection(String value) {
		this.value = value;
	}

	/**
	 * PartyRelType.currentName() returns CURRENT's value for every relation type.
	 */
	public String getValue() {
		return value;
	}
}
