package com.lc.ibps.org.party.persistence.entity;

import java.util.List;

import com.lc.ibps.api.base.model.User;
import com.lc.ibps.base.core.util.JacksonUtil;

/**
 * <pre>
 * 描述：用户 实体对象 as the api's User: the PARTY_USER row with the employee's name, photo and status
 * </pre>
 */
public class DefaultPartyUserPo extends PartyUserPo implements User {
	private static final long serialVersionUID = 1L;

	/** the employee's NAME_ */
	protected String fullname;
	protected String photo;
	/** the employee's STATUS_ */
	protected String status;

	/**
	 * Parses a JSON array into users that carry fullname, photo and status besides the PARTY_USER
	 * fields.
	 */
	public static List<DefaultPartyUserPo> fromJsonArrayString2(String json) {
		return JacksonUtil.getDTOList(json, DefaultPartyUserPo.class);
	}

	/**
	 * True only for exactly "Y"; null, "N", "y" or any other value gives false.
	 */
	public boolean isSuper() {
		return "Y".equals(isSuper);
	}

	public String getFullname() {
		return fullname;
	}

	public void setFullname(String fullname) {
		this.fullname = fullname;
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
