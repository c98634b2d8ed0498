// Stand-in for the framework's entity base: the id, and JSON as the text form.
package com.lc.ibps.base.framework.persistence.entity;

import java.io.Serializable;

import com.lc.ibps.base.core.util.JacksonUtil;

public abstract class AbstractPo<PK> implements Serializable {
	private static final long serialVersionUID = 1L;

	protected PK id;

	public PK getId() {
		return id;
	}

	public void setId(PK id) {
		this.id = id;
	}

	public String toJsonString() {
		return JacksonUtil.toJsonString(this);
	}

	@Override
	public String toString() {
		return toJsonString();
	}
}
