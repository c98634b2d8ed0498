/*
 * Query-side data access for rights configuration records keyed by String id, adding a lookup by
 * business key.
 */
package com.lc.ibps.common.rights.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.rights.persistence.entity.RightsConfigPo;

/**
 * <pre>
 * 描述：IBPS_COMMON_RIGHTS_CONFIG Dao接口
 * </pre>
 */
public interface RightsConfigQueryDao extends IQueryDao<String, RightsConfigPo> {
	public RightsConfigPo getByKey(String key);
}
