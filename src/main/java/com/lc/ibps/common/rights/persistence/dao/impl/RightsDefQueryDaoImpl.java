/*
 * Read-side MyBatis DAO for rights definitions under the RightsDefPo class-name namespace, with
 * one lookup of all rights rows for an entity.
 */
package com.lc.ibps.common.rights.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.common.rights.persistence.dao.RightsDefQueryDao;
import com.lc.ibps.common.rights.persistence.entity.RightsDefPo;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * <pre>
 * 描述：IBPS_COMMON_RIGHTS_DEF 查询Dao实现类
 * </pre>
 */
@Repository
public class RightsDefQueryDaoImpl extends MyBatisQueryDaoImpl<String, RightsDefPo> implements RightsDefQueryDao {
	@Override
	public String getNamespace() {
		return RightsDefPo.class.getName();
	}

	/**
	 * Binds both entity type and entity id, so the lookup is keyed on the pair and not on the id
	 * alone.
	 */
	@Override
	public List<RightsDefPo> getByTypeId(String entityType, String entityId) {
		return findByKey("getByTypeId", b().a("entityType", entityType).a("entityId", entityId).p());
	}
}
