/*
 * Write-side MyBatis DAO for rights definitions under the RightsDefPo class-name namespace. It
 * adds two delete statements, each keyed by the entity a right belongs to.
 */
package com.lc.ibps.common.rights.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.common.rights.persistence.dao.RightsDefDao;
import com.lc.ibps.common.rights.persistence.entity.RightsDefPo;

import org.springframework.stereotype.Repository;

/**
 * <pre>
 * 描述：IBPS_COMMON_RIGHTS_DEF Dao实现类
 * </pre>
 */
@Repository
public class RightsDefDaoImpl extends MyBatisDaoImpl<String, RightsDefPo> implements RightsDefDao {
	@Override
	public String getNamespace() {
		return RightsDefPo.class.getName();
	}

	/**
	 * Removes every right of one entity, which it identifies by entity type and id together.
	 */
	@Override
	public void delByTypeId(String entityType, String entityId) {
		deleteByKey("delByTypeId", b().a("entityType", entityType).a("entityId", entityId).p());
	}

	/**
	 * Narrows the delete to one rights type and one rights parameter of that entity, with all four
	 * values bound by name.
	 */
	@Override
	public void deleteByParams(String type, String entityType, String entityId, String rightParam) {
		deleteByKey("deleteByParams", b().a("type", type).a("entityType", entityType)
				.a("entityId", entityId).a("rightParam", rightParam).p());
	}
}
