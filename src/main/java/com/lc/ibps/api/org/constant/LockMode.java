package com.lc.ibps.api.org.constant;

/**
 * <pre>
 * 描述：解锁模式 of a locked user (PARTY_USER_LIMIT.LOCK_MODE_): unlocked when the unlock time comes, or
 * only by hand.
 * </pre>
 */
public enum LockMode {
	AUTO("auto"),
	MANUAL("manual");

	private final String value;

	LockMode(String value) {
		this.value = value;
	}

	/**
	 * Lower-case, unlike name(), so compare the value, not the name.
	 */
	public String getValue() {
		return value;
	}
}
