/*
 * Write access to the options of extended attributes. It adds a bulk delete by attribute ids to
 * the generic MyBatis operations in the entity-named namespace.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyAttrOptDao;
import com.lc.ibps.org.party.persistence.entity.PartyAttrOptPo;

import org.springframework.stereotype.Repository;

/**
 * <pre>
 * 描述：扩展属性选项 dao访问接口的实现类
 * </pre>
 */
@Repository
public class PartyAttrOptDaoImpl extends MyBatisDaoImpl<String, PartyAttrOptPo> implements PartyAttrOptDao {

	@Override
	public String getNamespace() {
		return PartyAttrOptPo.class.getName();
	}

	/**
	 * Null or empty input returns early, so the delete statement only runs with at least one id.
	 */
	@Override
	public void deleteByAttrIds(String[] attrIds) {
		// no ids, nothing to delete (and no empty IN list)
		if (attrIds == null || attrIds.length == 0) {
			return;
		}
		// The whole array is passed under "attrIds" in a one-entry map.
		deleteByKey("deleteByAttrIds", b().a("attrIds", attrIds).p());
	}
}
