package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserGroupPo;

import java.util.List;

/**
 * Read-side DAO for user-group membership. getByUGId expects at most one row per user and group
 * pair.
 */
public interface PartyUserGroupQueryDao extends IQueryDao<String, PartyUserGroupPo> {
	
	/**
	 * 根据groupId查找
	 * @param groupId
	 * @return
	 */
	public List<PartyUserGroupPo> findByGroupId(String groupId);

	/**
	 * 根据userId查找
	 * @param userId
	 * @return
	 */
	public List<PartyUserGroupPo> findByUserId(String userId);
	
	/**
	 * 根据UserId和GroupId查找实体。
	 * @param userId
	 * @param groupId
	 * @return
	 */
	public PartyUserGroupPo getByUGId(String userId, String groupId);
}
