/*
 * A typed link between two parties. It holds the main and sub party ids, each with a party type,
 * and a relation key that says what the link means.
 */
package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * <pre>
 * 描述：参与者关系 实体对象: main party -> sub party under a PartyRelType key
 * </pre>
 */
public class PartyRelPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	/**
	 * The main party's id; the link reads from main to sub.
	 */
	protected String mainPid;
	/** a PartyType value */
	protected String mainType;
	protected String subPid;
	protected String subType;
	/** a PartyRelType key */
	protected String biz;

	public String getMainPid() {
		return mainPid;
	}

	public void setMainPid(String mainPid) {
		this.mainPid = mainPid;
	}

	public String getMainType() {
		return mainType;
	}

	public void setMainType(String mainType) {
		this.mainType = mainType;
	}

	public String getSubPid() {
		return subPid;
	}

	public void setSubPid(String subPid) {
		this.subPid = subPid;
	}

	public String getSubType() {
		return subType;
	}

	public void setSubType(String subType) {
		this.subType = subType;
	}

	public String getBiz() {
		return biz;
	}

	public void setBiz(String biz) {
		this.biz = biz;
	}
}
