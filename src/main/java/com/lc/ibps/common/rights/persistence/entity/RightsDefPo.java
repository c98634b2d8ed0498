package com.lc.ibps.common.rights.persistence.entity;

import java.util.Date;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * <pre>
 * 描述：IBPS_COMMON_RIGHTS_DEF 实体对象: one right of one entity - the entity (type, id), the
 * rights type and the id and name of whom it is granted to.
 * </pre>
 */
public class RightsDefPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	/**
	 * Together with entityId this names the entity; RightsSqlBuilder compares it with the config
	 * key.
	 */
	protected String entityType;
	protected String entityId;
	/**
	 * Key of a rights type, as given by RightsType.getKey.
	 */
	protected String type;
	/**
	 * Id of the grantee; for the user type it is compared with the context's user id.
	 */
	protected String rightsId;
	/**
	 * Display name only; RightsSqlBuilder never matches on it.
	 */
	protected String rightsName;
	protected Date createTime;

	public String getEntityType() {
		return entityType;
	}

	public void setEntityType(String entityType) {
		this.entityType = entityType;
	}

	public String getEntityId() {
		return entityId;
	}

	public void setEntityId(String entityId) {
		this.entityId = entityId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getRightsId() {
		return rightsId;
	}

	public void setRightsId(String rightsId) {
		this.rightsId = rightsId;
	}

	public String getRightsName() {
		return rightsName;
	}

	public void setRightsName(String rightsName) {
		this.rightsName = rightsName;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
}
