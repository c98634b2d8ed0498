/*
 * Read DAO for role-system records. getByRoleId returns a single RoleSystemPo, not a list, for a
 * role id.
 */
package com.lc.ibps.org.auth.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.auth.persistence.entity.RoleSystemPo;

/**
 * 角色系统 查询Dao操作接口
 * <pre> 
 * 描述：RoleSystem 查询Dao接口
 * </pre>
 */
public interface RoleSystemQueryDao extends IQueryDao<String, RoleSystemPo> {

    RoleSystemPo getByRoleId(String roleId);

}
