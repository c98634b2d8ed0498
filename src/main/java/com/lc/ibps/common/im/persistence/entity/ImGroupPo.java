/*
 * Holds an IM group's id, name, owner id and member list behind the IImGroup view. Each accessor
 * reads or writes its field directly, with no checks or copies.
 */
package com.lc.ibps.common.im.persistence.entity;

import java.util.List;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;
import com.lc.ibps.components.im.model.IImGroup;
import com.lc.ibps.components.im.model.IImUser;

/**
 * <pre>
 * 描述：IM 群组 (not stored): an org or the built-in friends group, with its owner and members.
 * </pre>
 */
public class ImGroupPo extends AbstractPo<String> implements IImGroup {
	private static final long serialVersionUID = 1L;

	protected String groupId;
	protected String groupName;
	protected String ownerId;
	/**
	 * setMembers keeps the caller's list itself, so later changes to that list show through
	 * getMembers, and null stays null.
	 */
	protected List<IImUser> members;

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getOwnerId() {
		return ownerId;
	}

	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}

	public List<IImUser> getMembers() {
		return members;
	}

	public void setMembers(List<IImUser> members) {
		this.members = members;
	}
}
