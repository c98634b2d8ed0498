package com.lc.ibps.org.auth.persistence.entity;

import java.io.Serializable;
import java.util.List;

/**
 * <pre>
 * 描述：扩展属性查询条件: one condition of the attribute query JSON, or a branch of sub-conditions; not stored
 * </pre>
 */
public class AttrbuteConditionPo implements Serializable {
	private static final long serialVersionUID = 1L;

	/** true for a group of sub conditions */
	protected boolean branch;
	/**
	 * The conditions inside a branch; a single condition holds its own key, operator and value
	 * instead.
	 */
	protected List<AttrbuteConditionPo> sub;
	/** "and" or "or" */
	protected String compType;
	/** a PartyAttrDataType value */
	protected String dataType;
	/**
	 * The attribute the condition tests; paramCondition compares it with paramValue.
	 */
	protected String paramKey;
	/** an SQL operator, e.g. "=" or "like" */
	protected String paramCondition;
	protected String paramValue;

	/**
	 * The getter is getBranch, not isBranch, even though the field is a primitive boolean.
	 */
	public boolean getBranch() {
		return branch;
	}

	public void setBranch(boolean branch) {
		this.branch = branch;
	}

	public List<AttrbuteConditionPo> getSub() {
		return sub;
	}

	public void setSub(List<AttrbuteConditionPo> sub) {
		this.sub = sub;
	}

	public String getCompType() {
		return compType;
	}

	public void setCompType(String compType) {
		this.compType = compType;
	}

	public String getDataType() {
		return dataType;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	public String getParamKey() {
		return paramKey;
	}

	public void setParamKey(String paramKey) {
		this.paramKey = paramKey;
	}

	public String getParamCondition() {
		return paramCondition;
	}

	public void setParamCondition(String paramCondition) {
		this.paramCondition = paramCondition;
	}

	public String getParamValue() {
		return paramValue;
	}

	public void setParamValue(String paramValue) {
		this.paramValue = paramValue;
	}
}
