package com.lc.ibps.common.rights.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.common.rights.persistence.entity.RightsConfigPo;

/**
 * <pre>
 * 描述：IBPS_COMMON_RIGHTS_CONFIG Dao接口
 * </pre>
 */
public interface RightsConfigDao extends IDao<String, RightsConfigPo> {
}
