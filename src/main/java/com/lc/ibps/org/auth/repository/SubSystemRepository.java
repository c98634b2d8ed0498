/*
 * Declares the subsystem repository, with two alias checks whose signatures match the query DAO's
 * overloads, a lookup by alias, and a root lookup for an id.
 */
package com.lc.ibps.org.auth.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.auth.domain.SubSystem;
import com.lc.ibps.org.auth.persistence.entity.SubSystemPo;

public interface SubSystemRepository extends IRepository<String, SubSystemPo, SubSystem> {

    Integer isAliasExist(String alias);

    Integer isAliasExist(String alias, String id);

    SubSystemPo getByAlias(String alias);

    SubSystemPo getRoot(String id);
}
