/*
 * An extended attribute for parties, with a name, a unique key, the party type it applies to and
 * its data type. Its option and value lists are filled in beside the row rather than stored in it.
 */
package com.lc.ibps.org.party.persistence.entity;

import java.util.List;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * <pre>
 * 描述：扩展属性 实体对象
 * </pre>
 */
public class PartyAttrPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	protected String name;
	/** matches \w+, unique */
	protected String key;
	protected String partyType;
	protected String type;
	/** a PartyAttrDataType value */
	protected String dataType;
	/** not a column */
	protected List<PartyAttrOptPo> options;
	/** not a column */
	protected List<PartyAttrValuePo> values;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getPartyType() {
		return partyType;
	}

	public void setPartyType(String partyType) {
		this.partyType = partyType;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getDataType() {
		return dataType;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	/**
	 * Both lists stay null unless a caller sets them. PartyAttrOptPo and PartyAttrValuePo carry
	 * the link back through their own attrID.
	 */
	public List<PartyAttrOptPo> getOptions() {
		return options;
	}

	public void setOptions(List<PartyAttrOptPo> options) {
		this.options = options;
	}

	public List<PartyAttrValuePo> getValues() {
		return values;
	}

	public void setValues(List<PartyAttrValuePo> values) {
		this.values = values;
	}
}
