package com.lc.ibps.org.auth.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.auth.persistence.entity.RoleResourcePo;

import java.util.List;

/**
 * 角色资源 查询Dao操作接口
 * <pre> 
 * 描述：RoleResource 查询Dao接口
 * </pre>
 */
public interface RoleResourceQueryDao extends IQueryDao<String, RoleResourcePo> {
	/**
	 * 根据角色系统获取角色资源数据
	 * @param roleId
	 * @param systemId
	 * @return 角色资源列表
	 */
	public List<RoleResourcePo> getByRoleSystem(String roleId,String systemId);
}
