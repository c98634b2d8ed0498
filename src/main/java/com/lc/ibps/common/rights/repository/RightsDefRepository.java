/*
 * Repository contract for rights definitions, pairing the persistence object with its domain
 * object and adding a lookup by entity type and id.
 */
package com.lc.ibps.common.rights.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.common.rights.domain.RightsDef;
import com.lc.ibps.common.rights.persistence.entity.RightsDefPo;

import java.util.List;

/**
 * RIGHTS_DEF实体对象操作接口
 *
 */
public interface RightsDefRepository extends IRepository<String, RightsDefPo, RightsDef> {
	List<RightsDefPo> getByTypeId(String entityType,String entityId);
}
