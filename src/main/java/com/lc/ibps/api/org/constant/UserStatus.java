package com.lc.ibps.api.org.constant;

/**
 * <pre>
 * 描述：用户状态, stored as the employee's STATUS_. The value is the constant's name.
 * </pre>
 */
public enum UserStatus {
	/** in use; an unlocked employee returns to it */
	NORMAL("NORMAL"),
	/** locked (PartyEmployee.lock), until unlocked */
	LOCKED("LOCKED"),
	/** disabled (PartyEmployee.disable) */
	DISABLED("DISABLED"),
	DELETED("DELETED");

	private final String value;

	UserStatus(String value) {
		this.value = value;
	}

	public String getValue() {
		// Equal to name(), so valueOf(getValue()) returns the same constant.
		return value;
	}
}
