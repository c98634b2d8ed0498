/*
 * One selectable option of an extended attribute, holding its value and its label and tied to the
 * attribute by attrID; PartyAttrPo carries a list of these as its options.
 */
package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * <pre>
 * 描述：扩展属性选项 实体对象
 * </pre>
 */
public class PartyAttrOptPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	protected String attrID;
	protected String value;
	/** the option's label */
	protected String groupName;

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

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
}
