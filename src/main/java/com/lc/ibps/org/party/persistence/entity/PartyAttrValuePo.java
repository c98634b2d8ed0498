/*
 * One party's value for one extended attribute, found by the party and attribute ids. The value is
 * kept as a plain string whatever the attribute's data type.
 */
package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * <pre>
 * 描述：扩展属性值 实体对象
 * </pre>
 */
public class PartyAttrValuePo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	protected String partyID;
	protected String attrID;
	protected String value;

	public String getPartyID() {
		return partyID;
	}

	public void setPartyID(String partyID) {
		this.partyID = partyID;
	}

	public String getAttrID() {
		return attrID;
	}

	public void setAttrID(String attrID) {
		this.attrID = attrID;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
