/*
 * Lists tenant types; ORG's value "org" is what ITenantQueryService.getType reports for it.
 */
package com.lc.ibps.api.tenant.constants;

/**
 * <pre>
 * 描述：租户类型
 * </pre>
 */
public enum TenantTypeEnum {
	/** 以组织为租户 */
	ORG("org");

	private final String value;

	TenantTypeEnum(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
