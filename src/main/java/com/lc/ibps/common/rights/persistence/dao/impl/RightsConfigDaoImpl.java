/*
 * Write DAO for rights configuration, built on the shared MyBatis base class; the namespace it
 * returns picks which mapped statements run.
 */
package com.lc.ibps.common.rights.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.common.rights.persistence.dao.RightsConfigDao;
import com.lc.ibps.common.rights.persistence.entity.RightsConfigPo;

import org.springframework.stereotype.Repository;

/**
 * <pre>
 * 描述：IBPS_COMMON_RIGHTS_CONFIG Dao实现类
 * </pre>
 */
@Repository
public class RightsConfigDaoImpl extends MyBatisDaoImpl<String, RightsConfigPo> implements RightsConfigDao {
	/**
	 * The entity class's fully qualified name is the MyBatis namespace, so mapper statements must
	 * be declared under that name.
	 */
	@Override
	public String getNamespace() {
		return RightsConfigPo.class.getName();
	}
	

}
