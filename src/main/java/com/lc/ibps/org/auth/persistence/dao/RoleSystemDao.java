/*
 * Write DAO for role-system records: the generic IDao operations plus deleteByRoleId, which takes
 * only a role id.
 */
package com.lc.ibps.org.auth.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.org.auth.persistence.entity.RoleSystemPo;

/** 
 * 角色系统 DAO操作接口
 * <pre> 
 * 描述：RoleSystem DAO接口
 * </pre>
 */
public interface RoleSystemDao extends IDao<String, RoleSystemPo> {

    void deleteByRoleId(String roleId);

}
