package com.lc.ibps.common.rights.persistence.entity;

import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * <pre>
 * 描述：IBPS_COMMON_RIGHTS_CONFIG 实体对象: the rights config of one business key - the entity
 * type, the entity's id column and the rights types owned ("all,user").
 * </pre>
 */
public class RightsConfigPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	/**
	 * Business key; the rights rows of this config carry it as their entity type (see
	 * RightsSqlBuilder).
	 */
	protected String key;
	protected String entityType;
	/**
	 * A column name such as "T.ID_". As the id column of a RightsContext it must be a plain or
	 * table-qualified name.
	 */
	protected String entityIdKey;
	/**
	 * Comma-separated type keys, read by RightsUtil.getOweRights, which skips blanks.
	 */
	protected String ownRights;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getEntityType() {
		return entityType;
	}

	public void setEntityType(String entityType) {
		this.entityType = entityType;
	}

	public String getEntityIdKey() {
		return entityIdKey;
	}

	public void setEntityIdKey(String entityIdKey) {
		this.entityIdKey = entityIdKey;
	}

	public String getOwnRights() {
		return ownRights;
	}

	public void setOwnRights(String ownRights) {
		this.ownRights = ownRights;
	}

	public static RightsConfigPo fromJsonString(String json) {
		return JacksonUtil.getDTO(json, RightsConfigPo.class);
	}
}
