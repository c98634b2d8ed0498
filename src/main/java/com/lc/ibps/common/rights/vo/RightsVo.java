/*
 * Carries the arguments for removing rights from one entity: the entity's type and id, one rights
 * type, and the ids of the grants to remove.
 */
package com.lc.ibps.common.rights.vo;

/**
 * <pre>
 * 描述：移除权限的参数: the entity, the rights type and the rights ids to remove.
 * </pre>
 */
public class RightsVo {
	private String entityId;
	private String entityType;
	/**
	 * An array, so one request can remove several grants of the same rights type from the entity.
	 */
	private String[] rightsIds;
	private String rightsType;

	public String getEntityId() {
		return entityId;
	}

	public void setEntityId(String entityId) {
		this.entityId = entityId;
	}

	public String getEntityType() {
		return entityType;
	}

	public void setEntityType(String entityType) {
		this.entityType = entityType;
	}

	public String[] getRightsIds() {
		return rightsIds;
	}

	public void setRightsIds(String[] rightsIds) {
		this.rightsIds = rightsIds;
	}

	public String getRightsType() {
		return rightsType;
	}

	public void setRightsType(String rightsType) {
		this.rightsType = rightsType;
	}
}
