/*
 * Repository for chat users with no methods beyond the base repository.
 */
package com.lc.ibps.common.im.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.common.im.domain.ImUser;
import com.lc.ibps.common.im.persistence.entity.ImUserPo;

public interface ImUserRepository extends IRepository<String, ImUserPo, ImUser> {

}
