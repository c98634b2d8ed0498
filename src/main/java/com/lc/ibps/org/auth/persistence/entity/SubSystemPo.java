/*
 * Entity for a subsystem that can sit under another one through parentId, with path listing ids
 * down to it. It also records who created it and when. Resources and role grants refer to a
 * subsystem through a systemId field. fromJsonString builds an instance from JSON through
 * JacksonUtil.
 */
package com.lc.ibps.org.auth.persistence.entity;

import java.util.Date;

import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * <pre>
 * 描述：子系统 实体对象
 * </pre>
 */
public class SubSystemPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	protected String name;
	protected String alias;
	protected String parentId;
	/** ids joined by dots */
	protected String path;
	/**
	 * Nothing in this class fills creatorId or createTime, so they hold whatever the caller or the
	 * JSON supplies, and null otherwise.
	 */
	protected String creatorId;
	protected Date createTime;

	public static SubSystemPo fromJsonString(String json) {
		return JacksonUtil.getDTO(json, SubSystemPo.class);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getCreatorId() {
		return creatorId;
	}

	public void setCreatorId(String creatorId) {
		this.creatorId = creatorId;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
}
