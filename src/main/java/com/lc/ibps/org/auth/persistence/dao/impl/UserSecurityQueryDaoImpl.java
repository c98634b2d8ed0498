/*
 * Reads user-security records through MyBatis statements under the UserSecurityPo namespace and
 * adds a lookup of one default record.
 */
package com.lc.ibps.org.auth.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.org.auth.persistence.dao.UserSecurityQueryDao;
import com.lc.ibps.org.auth.persistence.entity.UserSecurityPo;

import org.springframework.stereotype.Repository;

@Repository
public class UserSecurityQueryDaoImpl extends MyBatisQueryDaoImpl<String, UserSecurityPo> implements UserSecurityQueryDao {

    @Override
    public String getNamespace() {
        return UserSecurityPo.class.getName();
    }

    /**
     * Runs the statement with no parameter and returns the single row it yields.
     */
    @Override
    public UserSecurityPo getDefaultUserSecurity() {
        return this.getByKey("getDefaultUserSecurity");
    }

}
