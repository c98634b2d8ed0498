/*
 * Declares the user-security repository, whose only addition is fetching the default record, with
 * the same signature as the query DAO's method.
 */
package com.lc.ibps.org.auth.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.auth.domain.UserSecurity;
import com.lc.ibps.org.auth.persistence.entity.UserSecurityPo;

public interface UserSecurityRepository extends IRepository<String, UserSecurityPo, UserSecurity> {
    UserSecurityPo getDefaultUserSecurity();
}
