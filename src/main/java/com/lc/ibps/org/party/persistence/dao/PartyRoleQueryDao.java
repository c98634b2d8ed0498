package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyRolePo;

import java.util.List;

/**
 * Read-side DAO for party roles. It declares the same methods as DefaultPartyRoleQueryDao, but
 * over PartyRolePo.
 */
public interface PartyRoleQueryDao extends IQueryDao<String, PartyRolePo> {
	
	// 根据角色别名获取角色系统信息
	public PartyRolePo getRoleByRoleAlias(String roleAlias);
	
	//根据角色ID获取角色系统信息
	public PartyRolePo getRoleById(String roleId);
	
	/**
	 * 获取角色及所属的系统信息
	 * 
	 * @param queryFilter
	 * @return
	 */
	public List<PartyRolePo> queryWithSysBySysId(QueryFilter queryFilter);

	/**
	 * 用于授权查询分级管理员所能授权的角色
	 * 
	 * @param queryFilter
	 * @return
	 */
	public List<PartyRolePo> query4Grade(QueryFilter queryFilter);

	/**
	 * 根据ids查询角色及所属的系统信息
	 * 
	 * @param ids
	 * @return
	 */
	public List<PartyRolePo> queryWithSysByIds(List<String> ids, Page page);

	/**
	 * 根据ids查询角色及所属的系统信息
	 * 
	 * @param ids
	 * @return
	 */
	public List<PartyRolePo> findWithSysByIds(List<String> ids);

	/**
	 * 查询所有角色和所属的系统信息
	 * 
	 * @return
	 */
	public List<PartyRolePo> queryWithSys();

	/**
	 * 查询用户角色和所属的系统信息 (用户通过用户组后得到的角色信息，所属关成从org_user_group中拿到)
	 * 
	 * @param userId
	 * @param page
	 * @return
	 */
	public List<PartyRolePo> queryWithSysByUID(String userId, Page page);

	/**
	 * 查询用户角色和所属的系统信息
	 * 
	 * @param userId
	 * @return
	 */
	public List<PartyRolePo> queryWithSysByUID(String userId);

	/**
	 * 根据用户ID查询角色信息
	 * 
	 * @param userId
	 * @return
	 */
	public List<PartyRolePo> findUserRolesByUserId(String userId);

	/**
	 * Overload of queryWithSysByUID that also takes a list of role ids.
	 */
	public List<PartyRolePo> queryWithSysByUID(String userId, List<String> ids);

	/**
	 * 根据角色ID查询角色信息
	 * 
	 * @param roleId
	 * @return
	 */
	public List<PartyRolePo> findUserRolesByRoleId(String roleId);
}
