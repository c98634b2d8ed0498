/*
 * Writes user-security records through MyBatis statements under the UserSecurityPo namespace;
 * besides the inherited operations it runs one update that takes no input.
 */
package com.lc.ibps.org.auth.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.auth.persistence.dao.UserSecurityDao;
import com.lc.ibps.org.auth.persistence.entity.UserSecurityPo;

import org.springframework.stereotype.Repository;

@Repository
public class UserSecurityDaoImpl extends MyBatisDaoImpl<String, UserSecurityPo> implements UserSecurityDao {
    @Override
    public String getNamespace() {
        return UserSecurityPo.class.getName();
    }

    /**
     * Sends a null parameter, so the updateUnDefault statement gets no values from the caller.
     */
    @Override
    public void updateUnDefault() {
        this.updateByKey("updateUnDefault", null);
    }
}
