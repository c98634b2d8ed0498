package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserGroupPo;

/**
 * Write-side DAO for user-group membership rows; deleting a group or a user should clear that
 * side's rows here.
 */
public interface PartyUserGroupDao extends IDao<String, PartyUserGroupPo> {
	
	/**
	 * 根据groupId删除数据
	 * @param groupId
	 */
	public void deleteByGroupId(String groupId);

	/**
	 * 根据UserId删除数据
	 * @param userId
	 */
	public void deleteByUserId(String userId);

	/**
	 * 根据UserId和groupId删除数据
	 * @param userId
	 * @param groupId
	 */
	public void deleteByUGId(String userId, String groupId);
}
