/*
 * Serves role-to-resource assignment records: it builds RoleResource domain objects and returns
 * all of a system's resources, each marked by whether the given role holds it. The list of
 * resources and the role's assignments are read separately and then joined in memory by resource
 * id.
 */
package com.lc.ibps.org.auth.repository.impl;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.auth.domain.RoleResource;
import com.lc.ibps.org.auth.persistence.dao.ResourcesQueryDao;
import com.lc.ibps.org.auth.persistence.dao.RoleResourceQueryDao;
import com.lc.ibps.org.auth.persistence.entity.ResourcesPo;
import com.lc.ibps.org.auth.persistence.entity.RoleResourcePo;
import com.lc.ibps.org.auth.repository.RoleResourceRepository;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

@Repository
public class RoleResourceRepositoryImpl extends AbstractRepository<String, RoleResourcePo, RoleResource> implements
        RoleResourceRepository {

    /**
     * Assignment rows for this repository, which the base class reaches through getQueryDao.
     */
    @Resource
    private RoleResourceQueryDao commonRoleResourceQueryDao;

    /**
     * Source of the full resource list that getRoleResTreeChecked marks.
     */
    @Resource
    private ResourcesQueryDao commonResourcesQueryDao;

    @Override
    public RoleResource newInstance() {
        RoleResourcePo commonRoleResourcePo = new RoleResourcePo();
        RoleResource commonRoleResource = AppUtil.getBean(RoleResource.class);
        commonRoleResource.setData(commonRoleResourcePo);
        return commonRoleResource;
    }

    @Override
    public RoleResource newInstance(RoleResourcePo po) {
        RoleResource commonRoleResource = AppUtil.getBean(RoleResource.class);
        commonRoleResource.setData(po);
        return commonRoleResource;
    }

    @Override
    protected IQueryDao<String, RoleResourcePo> getQueryDao() {
        return commonRoleResourceQueryDao;
    }

    /**
     * Every resource in the system comes back with checked set to the string "true" or "false",
     * never left unset. For example, with resources 1, 2, 3 and role rows for 1 and 3, records 1
     * and 3 become "true" and record 2 becomes "false". The returned objects are the DAO's own
     * records, with checked changed in place.
     */
    @Override
    public List<ResourcesPo> getRoleResTreeChecked(String roleId, String systemId) {
        List<ResourcesPo> resourcesList = commonResourcesQueryDao.getBySystemId(systemId);
        List<RoleResourcePo> roleResourcesList = commonRoleResourceQueryDao.getByRoleSystem(roleId, systemId);

        Set<String> set = new HashSet<String>();
        for (RoleResourcePo rolRes : roleResourcesList) {
            set.add(rolRes.getResId());
        }
        for (ResourcesPo res : resourcesList) {
            if (set.contains(res.getId())) {
                res.setChecked("true");
            } else {
                res.setChecked("false");
            }
        }
        return resourcesList;
    }

}
