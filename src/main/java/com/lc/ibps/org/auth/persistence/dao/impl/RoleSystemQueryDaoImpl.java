/*
 * Reads role-to-system records through MyBatis statements under the RoleSystemPo namespace.
 */
package com.lc.ibps.org.auth.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.org.auth.persistence.dao.RoleSystemQueryDao;
import com.lc.ibps.org.auth.persistence.entity.RoleSystemPo;

import org.springframework.stereotype.Repository;

@Repository
public class RoleSystemQueryDaoImpl extends MyBatisQueryDaoImpl<String, RoleSystemPo> implements RoleSystemQueryDao {
    @Override
    public String getNamespace() {
        return RoleSystemPo.class.getName();
    }

    /**
     * Passes the role id itself as the parameter and expects at most one matching row.
     */
    @Override
    public RoleSystemPo getByRoleId(String roleId) {
        return this.getByKey("getByRoleId", roleId);
    }
}
