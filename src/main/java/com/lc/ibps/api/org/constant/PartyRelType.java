package com.lc.ibps.api.org.constant;

/**
 * <pre>
 * 描述：参与者关系类型: the key is stored as a relation's type (PARTY_REL.BIZ_). A relation runs from
 * the main party (the current side) to the sub party (the related side); a relation party name equal
 * to currentName() selects the current side, RelationDirection.REL the related side.
 * </pre>
 */
public enum PartyRelType {
	/** org (main) -> employee managing it (sub) */
	ORG_MANAGER("orgManager"),
	/** org (member), position (main post) or superior employee (subordinate) (main) -> employee belonging to it (sub) */
	SLAVE_DEFAULT("slaveDefault"),
	/** role (main) -> employee holding it (sub) */
	USER_ROLE("userRole"),
	/** position (main) -> employee managing it, its principal (sub) */
	PRINCIPAL("principal");

	private final String key;

	PartyRelType(String key) {
		this.key = key;
	}

	public String key() {
		return key;
	}

	public String currentName() {
		// The same for every constant: CURRENT's value, "current", whatever the relation type.
		return RelationDirection.CURRENT.getValue();
	}

	/** The type of the key, or null for an unknown key. */
	public static PartyRelType get(String key) {
		for (PartyRelType type : values()) {
			// Case-sensitive, unlike RightsType.fromKey; a null or unknown key returns null
			// instead of throwing.
			if (type.key.equals(key)) {
				return type;
			}
		}
		return null;
	}
}
