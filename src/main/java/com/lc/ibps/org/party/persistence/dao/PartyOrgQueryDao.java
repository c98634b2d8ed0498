package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyOrgPo;

import java.util.List;

/**
 * Read-side DAO for organizations.
 */
public interface PartyOrgQueryDao extends IQueryDao<String, PartyOrgPo> {

	/**
	 * 获取组织及其级别信息
	 * 
	 * @param model
	 * @return
	 */
	public List<PartyOrgPo> queryWithLevel(QueryFilter model);

	/**
	 * 判断别名是否存在
	 * 
	 * @param alias
	 * @param id
	 * @return
	 */
	public boolean isExistAlias(String alias, String id);

	/**
	 * 根据别名获取组织
	 * 
	 * @param alias
	 * @return
	 */
	public PartyOrgPo getByAlias(String alias);

	/**
	 * Redeclared from IQueryDao for organizations; the contract is unchanged.
	 */
	@Override
	public List<PartyOrgPo> findAll();

	/**
	 * 查询组织
	 * 
	 * @param parentId
	 * @param page
	 * @return
	 */
	public List<PartyOrgPo> queryByParentId(String parentId, Page page);

	/**
	 * 查询组织
	 * 
	 * @param parentId
	 * @return
	 */
	public List<PartyOrgPo> findByParentId(String parentId);

	/**
	 * 根据角色ID获取组织列表
	 * 
	 * @param roleId
	 * @return
	 */
	public List<PartyOrgPo> findByRoleId(String roleId);

	/**
	 * 根据用户ID获取组织列表
	 * 
	 * @param userId
	 * @return
	 */
	public List<PartyOrgPo> findByUserId(String userId);

	/**
	 * 根据组织级别列表(多个用逗号分割)查询
	 * 
	 * @param levelId
	 * @return
	 */
	public List<PartyOrgPo> findByLevelId(String levelId);

	/**
	 * 根据用户帐号获取所属组织列表
	 *
	 * @param account
	 *            用户帐号
	 * @return 获取帐号所属的主岗位和从岗位关联的组织列表
	 */
	public List<PartyOrgPo> findByUserAccount(String account);

	/**
	 * 根据组织级别列表查询
	 * 
	 * @param levelIds
	 * @return
	 */
	public List<PartyOrgPo> findByLevelIds(List<String> levelIds);

	/**
	 * 根据角色ID及组织Id获取组织实体
	 * 
	 * @param orgRoleId
	 * @param orgId
	 * @return
	 */
	public PartyOrgPo getByRoleIdAndOrgId(String orgRoleId, String orgId);

}
