package com.lc.ibps.api.common.rights.constants;

import com.fasterxml.jackson.annotation.JsonValue;

/**
 * <pre>
 * 描述：权限类型: whom a rights row (TYPE_, RIGHTS_ID_) grants an entity to.
 * A config's ownRights lists the keys of the types its entities may be granted by.
 * </pre>
 */
public enum RightsType {
	/** 所有人: granted to everyone, RIGHTS_ID_ is not read. */
	ALL("all"),
	/** 用户: granted to the user whose id is RIGHTS_ID_. */
	USER("user");

	private final String key;

	RightsType(String key) {
		this.key = key;
	}

	/**
	 * Jackson writes the key, such as "all", not the constant name.
	 */
	@JsonValue
	public String getKey() {
		return key;
	}

	/** The type of a key (case-insensitive); an unknown key throws. */
	public static RightsType fromKey(String key) {
		for (RightsType type : values()) {
			// equalsIgnoreCase returns false for a null key, so fromKey(null) falls through and
			// throws rather than returning null.
			if (type.key.equalsIgnoreCase(key)) {
				return type;
			}
		}
		throw new IllegalArgumentException("未知的权限类型【" + key + "】");
	}
}
