package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.entity.DefaultPartyRolePo;

import java.util.List;

/**
 * Read-side DAO for roles. Methods named query* take a Page or QueryFilter and return one page;
 * the find* counterparts take no page and return the whole result.
 */
public interface DefaultPartyRoleQueryDao extends IQueryDao<String, DefaultPartyRolePo> {

	// 根据角色别名获取角色系统信息
	public DefaultPartyRolePo getRoleByRoleAlias(String roleAlias);
	
	//根据角色ID获取角色系统信息
	public DefaultPartyRolePo getRoleById(String roleId);

	/**
	 * 获取角色及所属的系统信息
	 * 
	 * @param model
	 * @return
	 */
	public List<DefaultPartyRolePo> queryWithSysBySysId(QueryFilter model);

	/**
	 * 用于授权查询分级管理员所能授权的角色
	 * 
	 * @param model
	 * @return
	 */
	public List<DefaultPartyRolePo> query4Grade(QueryFilter model);

	/**
	 * 根据ids查询角色及所属的系统信息
	 * 
	 * @param ids
	 * @return
	 */
	public List<DefaultPartyRolePo> queryWithSysByIds(List<String> ids, Page page);

	/**
	 * 根据ids查询角色及所属的系统信息
	 * 
	 * @param ids
	 * @return
	 */
	public List<DefaultPartyRolePo> findWithSysByIds(List<String> ids);

	/**
	 * 查询所有角色和所属的系统信息
	 * 
	 * @return
	 */
	public List<DefaultPartyRolePo> queryWithSys();

	/**
	 * 查询用户角色和所属的系统信息 (用户通过用户组后得到的角色信息，所属关成从org_user_group中拿到)
	 * 
	 * @param userId
	 * @param page
	 * @return
	 */
	public List<DefaultPartyRolePo> queryWithSysByUID(String userId, Page page);

	/**
	 * 查询用户角色和所属的系统信息
	 * 
	 * @param userId
	 * @return
	 */
	public List<DefaultPartyRolePo> queryWithSysByUID(String userId);

	/**
	 * 根据用户ID查询角色信息
	 * 
	 * @param userId
	 * @return
	 */
	public List<DefaultPartyRolePo> findUserRolesByUserId(String userId);

	/**
	 * Overload of queryWithSysByUID that also takes a list of role ids, so the user-based lookup
	 * can be combined with an id list.
	 */
	public List<DefaultPartyRolePo> queryWithSysByUID(String userId, List<String> ids);

	/**
	 * 根据子系统ID获取角色信息
	 * 
	 * @param subSysId
	 * @param page
	 * @return
	 */
	public List<DefaultPartyRolePo> queryBySubSysId(String subSysId, Page page);

	/**
	 * 根据子系统ID获取角色信息
	 * 
	 * @param subSysId
	 * @return
	 */
	public List<DefaultPartyRolePo> findBySubSysId(String subSysId);

	/**
	 * 根据子系统别名获取角色信息
	 * 
	 * @param subSysAlias
	 * @param page
	 * @return
	 */
	public List<DefaultPartyRolePo> queryBySubSysAlias(String subSysAlias, Page page);

	/**
	 * 根据子系统别名获取角色信息
	 * 
	 * @param subSysAlias
	 * @return
	 */
	public List<DefaultPartyRolePo> findBySubSysAlias(String subSysAlias);

	/**
	 * 根据资源ID查询角色信息
	 * @param resourceIds
	 * @return
	 */
	public List<DefaultPartyRolePo> findRolesByResourceIds(List<String> resourceIds);
}
