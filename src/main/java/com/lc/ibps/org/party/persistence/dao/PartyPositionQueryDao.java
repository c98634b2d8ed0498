package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.org.constant.PartyRelType;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyPositionPo;

import java.util.List;

/**
 * Read-side DAO for positions.
 */
public interface PartyPositionQueryDao extends IQueryDao<String, PartyPositionPo> {

	/**
	 * 获取岗位及其级别信息
	 * 
	 * @param model
	 * @return
	 */
	public List<PartyPositionPo> queryWithLevelByOrgId(QueryFilter model);

	/**
	 * 根据ids查询岗位及组织信息
	 * 
	 * @param ids
	 * @return
	 */
	public List<PartyPositionPo> queryWithOrgByIds(List<String> ids, Page page);

	/**
	 * Paged variant that also filters by orgId and by the relation types linking positions to orgs
	 * and positions to users.
	 */
	public List<PartyPositionPo> queryWithOrgByIds(List<String> ids, String orgId, PartyRelType posRelType, PartyRelType posUserRelType, Page page);

	/**
	 * 同上面的方法，主要用于获取context去掉page
	 * 
	 * @param ids
	 * @param orgId
	 * @return
	 */
	public List<PartyPositionPo> queryWithOrgByIds(List<String> ids, String orgId, PartyRelType posRelType, PartyRelType posUserRelType);

	/**
	 * 获取岗位及其组织信息
	 * 
	 * @param model
	 * @return
	 */
	public List<PartyPositionPo> queryWithOrg(QueryFilter model);

	/**
	 * 获取岗位及其组织信息
	 * 
	 * @param model
	 * @return
	 */
	public List<PartyPositionPo> queryOrgIsNull(QueryFilter model);

	/**
	 * 判断别名是否存在
	 * 
	 * @param alias
	 * @param id
	 * @return
	 */
	public boolean isExistAlias(String alias, String id);

	/**
	 * 根据别名获取岗位
	 * 
	 * @param alias
	 * @return
	 */
	public PartyPositionPo getByAlias(String alias);

	/**
	 * 根据父ID查询岗位
	 * 
	 * @param parentId
	 * @param page
	 * @return
	 */
	public List<PartyPositionPo> queryByParentId(String parentId, Page page);

	/**
	 * 根据父ID查询岗位
	 * 
	 * @param parentId
	 * @return
	 */
	public List<PartyPositionPo> findByParentId(String parentId);

	/**
	 * 根据角色ID获取岗位列表
	 * 
	 * @param roleId
	 * @return
	 */
	public List<PartyPositionPo> findByRoleId(String roleId);

	/**
	 * 根据组织ID获取岗位信息
	 * 
	 * @param orgId
	 * @return
	 */
	public List<PartyPositionPo> findByOrgId(String orgId);

	/**
	 * 根据岗位级别列表(多个用逗号分割)查询
	 * 
	 * @param levelId
	 * @return
	 */
	public List<PartyPositionPo> findByLevelId(String levelId);

	/**
	 * 根据用户ID获取主岗位信息。
	 * 
	 * @param userId
	 * @return
	 */
	public PartyPositionPo findMainPostByUserId(String userId);

	/**
	 * 根据岗位级别列表查询
	 * 
	 * @param levelIds
	 * @return
	 */
	public List<PartyPositionPo> findByLevelIds(List<String> levelIds);

	/**
	 * 根据角色ID及岗位Id获取岗位实体
	 * 
	 * @param posRoleId
	 * @param posId
	 * @return
	 */
	public PartyPositionPo getByRoleIdAndPositionId(String posRoleId, String posId);
	
}
