/*
 * Entity for a user security policy row: two flags held as Y/N strings and a time limit in days.
 * It has no logic beyond its accessors and a factory that reads JSON through JacksonUtil.
 */
package com.lc.ibps.org.auth.persistence.entity;

import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * <pre>
 * 描述：用户安全策略 实体对象
 * </pre>
 */
public class UserSecurityPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	/** "Y"/"N" */
	protected String isDefault;
	/** "Y"/"N" */
	protected String isUseComp;
	/** days */
	protected Short timeLimit;

	public static UserSecurityPo fromJsonString(String json) {
		return JacksonUtil.getDTO(json, UserSecurityPo.class);
	}

	public String getIsDefault() {
		return isDefault;
	}

	public void setIsDefault(String isDefault) {
		this.isDefault = isDefault;
	}

	public String getIsUseComp() {
		return isUseComp;
	}

	public void setIsUseComp(String isUseComp) {
		this.isUseComp = isUseComp;
	}

	public Short getTimeLimit() {
		return timeLimit;
	}

	public void setTimeLimit(Short timeLimit) {
		this.timeLimit = timeLimit;
	}
}
