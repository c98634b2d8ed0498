package com.lc.ibps.common.rights.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.common.rights.persistence.dao.RightsConfigQueryDao;
import com.lc.ibps.common.rights.persistence.entity.RightsConfigPo;

import org.springframework.stereotype.Repository;

/**
 * <pre>
 * 描述：IBPS_COMMON_RIGHTS_CONFIG Dao实现类
 * </pre>
 */
@Repository
public class RightsConfigQueryDaoImpl extends MyBatisQueryDaoImpl<String, RightsConfigPo> implements RightsConfigQueryDao {
	/**
	 * Uses the same namespace as RightsConfigDaoImpl, so reads and writes share one statement set.
	 */
	@Override
	public String getNamespace() {
		return RightsConfigPo.class.getName();
	}


	@Override
	public RightsConfigPo getByKey(String key) {
		// Runs the mapped statement named "getByKey" and returns the single row it finds.
		return getByKey("getByKey", key);
	}
}
