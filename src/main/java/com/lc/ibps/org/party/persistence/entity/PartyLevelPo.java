/*
 * A named level that parties of one type can be given; PartyOrgPo and PartyPositionPo refer to a
 * level through their levelID.
 */
package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * <pre>
 * 描述：参与者等级 实体对象
 * </pre>
 */
public class PartyLevelPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	protected String name;
	/**
	 * Boxed, so an unset level is null rather than 0.
	 */
	protected Integer level;
	/** a PartyType value */
	protected String type;

	public static PartyLevelPo fromJsonString(String json) {
		return JacksonUtil.getDTO(json, PartyLevelPo.class);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getLevel() {
		return level;
	}

	public void setLevel(Integer level) {
		this.level = level;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
