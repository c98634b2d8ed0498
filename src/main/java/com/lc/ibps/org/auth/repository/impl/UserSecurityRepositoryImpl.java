/*
 * Serves user security settings records: it builds UserSecurity domain objects around
 * UserSecurityPo data and reads the default settings record through the DAO.
 */
package com.lc.ibps.org.auth.repository.impl;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.auth.domain.UserSecurity;
import com.lc.ibps.org.auth.persistence.dao.UserSecurityQueryDao;
import com.lc.ibps.org.auth.persistence.entity.UserSecurityPo;
import com.lc.ibps.org.auth.repository.UserSecurityRepository;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

@Repository
public class UserSecurityRepositoryImpl extends AbstractRepository<String, UserSecurityPo, UserSecurity> implements
        UserSecurityRepository {

    @Resource
    private UserSecurityQueryDao userSecurityQueryDao ;

    /**
     * Takes the domain object from the application context and attaches a new, empty
     * UserSecurityPo as its data.
     */
    @Override
    public UserSecurity newInstance() {
        UserSecurityPo po = new UserSecurityPo();
        UserSecurity userSecurity = AppUtil.getBean(UserSecurity.class);
        userSecurity.setData(po);
        return userSecurity;
    }

    @Override
    public UserSecurity newInstance(UserSecurityPo po) {
        UserSecurity userSecurity = AppUtil.getBean(UserSecurity.class);
        userSecurity.setData(po);
        return userSecurity;
    }

    @Override
    protected IQueryDao<String, UserSecurityPo> getQueryDao() {
        return userSecurityQueryDao;
    }

    /**
     * The choice of which record counts as the default is made entirely by the DAO query. This
     * method adds no filtering of its own.
     */
    @Override
    public UserSecurityPo getDefaultUserSecurity() {
        return userSecurityQueryDao.getDefaultUserSecurity();
    }
}
