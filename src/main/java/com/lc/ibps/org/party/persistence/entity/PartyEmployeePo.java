package com.lc.ibps.org.party.persistence.entity;

/**
 * <pre>
 * 描述：员工 实体对象: same id as the user (PartyUserPo)
 * </pre>
 */
public class PartyEmployeePo extends PartyEntityPo implements com.lc.ibps.api.base.model.PartyEmployee {
	private static final long serialVersionUID = 1L;

	protected String email;
	protected String mobile;
	protected String qq;
	protected String gender;
	/** a UserStatus value */
	protected String status;
	/** the main org id */
	protected String groupID;
	/** comma-separated position ids */
	protected String positions;
	protected String wcAccount;
	protected String photo;
	/** the org's name, filled by a join or PartyEmployeeBuilder; not a column */
	protected String orgName;
	/** "org", "position" or "role", filled by PartyRoleBuilder; not a column */
	protected String source;

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getQq() {
		return qq;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	/**
	 * A UserStatus value held as a string, unlike PartyOrgPo, whose status is an int.
	 */
	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getGroupID() {
		return groupID;
	}

	public void setGroupID(String groupID) {
		this.groupID = groupID;
	}

	/**
	 * Split on "," by PartyPositionRepositoryImpl.findByUserId: "12,34" gives the ids "12" and
	 * "34", while "12, 34" keeps the space in " 34".
	 */
	public String getPositions() {
		return positions;
	}

	public void setPositions(String positions) {
		this.positions = positions;
	}

	public String getWcAccount() {
		return wcAccount;
	}

	public void setWcAccount(String wcAccount) {
		this.wcAccount = wcAccount;
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}
}
