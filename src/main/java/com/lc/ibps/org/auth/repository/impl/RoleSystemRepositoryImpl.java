/*
 * Serves role-to-system link records: it builds RoleSystem domain objects and lists or fetches the
 * links by system or by role.
 */
package com.lc.ibps.org.auth.repository.impl;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.auth.domain.RoleSystem;
import com.lc.ibps.org.auth.persistence.dao.RoleSystemQueryDao;
import com.lc.ibps.org.auth.persistence.entity.RoleSystemPo;
import com.lc.ibps.org.auth.repository.RoleSystemRepository;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

@Repository
public class RoleSystemRepositoryImpl extends AbstractRepository<String, RoleSystemPo, RoleSystem> implements
        RoleSystemRepository {

    @Resource
    private RoleSystemQueryDao roleSystemQueryDao;

    /**
     * Takes the domain object from the application context and attaches a new, empty RoleSystemPo
     * to it.
     */
    @Override
    public RoleSystem newInstance() {
        RoleSystemPo roleSystemPo = new RoleSystemPo();
        RoleSystem roleSystem = AppUtil.getBean(RoleSystem.class);
        roleSystem.setData(roleSystemPo);
        return roleSystem;
    }

    @Override
    public RoleSystem newInstance(RoleSystemPo po) {
        RoleSystem roleSystem = AppUtil.getBean(RoleSystem.class);
        roleSystem.setData(po);
        return roleSystem;
    }

    @Override
    protected IQueryDao<String, RoleSystemPo> getQueryDao() {
        return roleSystemQueryDao;
    }

    /**
     * A blank systemId reads every link row, so the result covers all systems. Role ids are copied
     * in the DAO's order, and duplicates are kept.
     */
    @Override
    public List<String> findRoleIDsBySysId(String systemId) {
        List<RoleSystemPo> list = null;
        if (StringUtil.isBlank(systemId)) {
            list = roleSystemQueryDao.queryAll();
        } else {
            list = roleSystemQueryDao.findByKey("findRoleIDsBySysId", systemId);
        }
        List<String> rIDs = new ArrayList<String>();
        for (RoleSystemPo po : list) {
            rIDs.add(po.getRoleId());
        }
        return rIDs;
    }

    @Override
    public RoleSystemPo getByRoleId(String roleId) {
        // Gives a single record for the role, so the DAO must resolve a role with several links to
        // one row.
        return roleSystemQueryDao.getByRoleId(roleId);
    }

}
