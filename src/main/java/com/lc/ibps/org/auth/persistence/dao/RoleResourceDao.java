package com.lc.ibps.org.auth.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.org.auth.persistence.entity.RoleResourcePo;

/** 
 * 角色资源 DAO操作接口
 * <pre> 
 * 描述：RoleResource DAO接口
 * </pre>
 */
public interface RoleResourceDao extends IDao<String, RoleResourcePo> {
	/**
	 * 通过角色系统删除资源数据
	 * @param roleId
	 * @param systemId
	 */
	public void deleteByRoleSystem(String roleId,String systemId);
}
