/*
 * Links one user to one group by their ids. PartyGroupPo carries a list of these as its members,
 * and PartyEmployeeVo carries one as the employee's groups.
 */
package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * <pre>
 * 描述：用户组成员 实体对象
 * </pre>
 */
public class PartyUserGroupPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	protected String userId;
	protected String groupId;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}
}
