/*
 * Entity for one binding row: the inherited key, a user id and an openid. It has no logic beyond
 * its accessors and a factory that reads JSON.
 */
package com.lc.ibps.org.auth.persistence.entity;

import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * <pre>
 * 描述：关联WCAPP 实体表 实体对象: a user bound to a WeChat app openid
 * </pre>
 */
public class PartyWcappPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	protected String userId;
	protected String openid;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getOpenid() {
		return openid;
	}

	public void setOpenid(String openid) {
		this.openid = openid;
	}

	/**
	 * Parses the JSON with JacksonUtil into a new instance, so its property names need to match
	 * the userId and openid accessors.
	 */
	public static PartyWcappPo fromJsonString(String json) {
		return JacksonUtil.getDTO(json, PartyWcappPo.class);
	}
}
