package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyOrgAuthPo;

import java.util.List;

/**
 * Read-side DAO for grade-administrator authorizations.
 */
public interface PartyOrgAuthQueryDao extends IQueryDao<String, PartyOrgAuthPo> {
	/**
	 * 是否为分级管理员
	 * 
	 * @param userId
	 *            分级管理员id
	 * @return 布尔类型
	 */
	public boolean isGrade(String userId);

	/**
	 * 判断分级管理关系中是否有重复数据
	 * 
	 * @param userId
	 * @param orgId
	 * @param roleId
	 */
	public void isExist(String userId, String orgId, String roleId);
	
	/**
	 * 根据分级管理员id查询相应的记录
	 * 
	 * @param userId
	 * @return
	 */
	public List<PartyOrgAuthPo> queryByUserId(String userId);

	/**
	 * 根据用户Id和组织Id获取组织授权信息
	 * 
	 * @param userId
	 *            用户ID
	 * @param orgId
	 *            组织ID
	 * @return
	 */
	public PartyOrgAuthPo getByUserIdAndOrgId(String userId, String orgId);

	/**
	 * 根据用户Id取得已授权的组织列表
	 * 
	 * @param userId
	 *            用户ID
	 * @return
	 */
	public List<PartyOrgAuthPo> findByUserId(String userId);
}
