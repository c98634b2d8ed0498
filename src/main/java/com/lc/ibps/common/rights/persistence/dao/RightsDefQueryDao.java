/*
 * Query-side data access for rights definition records, adding a lookup of the definitions
 * attached to one entity.
 */
package com.lc.ibps.common.rights.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.rights.persistence.entity.RightsDefPo;

import java.util.List;

/**
 * <pre>
 * 描述：IBPS_COMMON_RIGHTS_DEF Dao接口
 * </pre>
 */
public interface RightsDefQueryDao extends IQueryDao<String, RightsDefPo> {
	public List<RightsDefPo> getByTypeId(String entityType,String entityId);
}
