package com.lc.ibps.api.org.constant;

/**
 * <pre>
 * 描述：组织状态, stored as the org's STATUS_. An int, as PartyOrg compares it with ==; 0, the default of
 * a new org, is not DELETED.
 * </pre>
 */
public enum GroupStatus {
	DELETED(-1);

	private final int value;

	GroupStatus(int value) {
		this.value = value;
	}

	public int getValue() {
		// Returns -1 for DELETED; compare it with the stored int.
		return value;
	}
}
