/*
 * Carries one attribute id and its value for an employee being saved. Unlike PartyAttrValuePo, it
 * has no party id.
 */
package com.lc.ibps.org.party.persistence.vo;

import java.io.Serializable;

/**
 * <pre>
 * 描述：扩展属性值 (an element of "attrItemList")
 * </pre>
 */
public class PartyAttrValueVo implements Serializable {
	private static final long serialVersionUID = 1L;

	protected String attrId;
	protected String value;

	public String getAttrId() {
		return attrId;
	}

	public void setAttrId(String attrId) {
		this.attrId = attrId;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
