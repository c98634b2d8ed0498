/*
 * Reads role-resource links through MyBatis statements in the namespace named after
 * RoleResourcePo; its one query filters by role and system.
 */
package com.lc.ibps.org.auth.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.org.auth.persistence.dao.RoleResourceQueryDao;
import com.lc.ibps.org.auth.persistence.entity.RoleResourcePo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class RoleResourceQueryDaoImpl extends MyBatisQueryDaoImpl<String, RoleResourcePo> implements RoleResourceQueryDao {
    @Override
    public String getNamespace() {
        return RoleResourcePo.class.getName();
    }

    /**
     * Builds the parameter map by hand with the keys roleId and systemId, which the
     * getByRoleSystem statement reads by name; a null argument is kept as a null entry.
     */
    @Override
    public List<RoleResourcePo> getByRoleSystem(String roleId, String systemId) {
        Map<String, Object> map = new HashMap<>();
        map.put("roleId", roleId);
        map.put("systemId", systemId);
        return this.findByKey("getByRoleSystem", map);
    }
}
