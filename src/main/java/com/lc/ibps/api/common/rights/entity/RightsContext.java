package com.lc.ibps.api.common.rights.entity;

/**
 * <pre>
 * 描述：权限上下文: what the rights SQL is built for - the config's key (the entity type its
 * rights rows are stored under), the entity's id column and, optionally, the user. The config's
 * entity type is taken but not read.
 * </pre>
 */
public class RightsContext {
	private final String userId;
	private final String key;
	private final String entityIdKey;

	public RightsContext(String key, String entityType, String entityIdKey) {
		// Builds a context whose userId is null, for rights not tied to one user.
		this(null, key, entityType, entityIdKey);
	}

	public RightsContext(String userId, String key, String entityType, String entityIdKey) {
		// All fields are final, so a context cannot change after construction.
		this.userId = userId;
		this.key = key;
		this.entityIdKey = entityIdKey;
	}

	public String getUserId() {
		return userId;
	}

	public String getKey() {
		return key;
	}

	public String getEntityIdKey() {
		return entityIdKey;
	}
}
