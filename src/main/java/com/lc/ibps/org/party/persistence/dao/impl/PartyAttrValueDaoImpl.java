/*
 * Write access to the stored values of extended attributes. It adds a delete of all values
 * belonging to one entity to the generic MyBatis operations.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyAttrValueDao;
import com.lc.ibps.org.party.persistence.entity.PartyAttrValuePo;

import org.springframework.stereotype.Repository;

/**
 * <pre>
 * 描述：扩展属性值 dao访问接口的实现类
 * </pre>
 */
@Repository
public class PartyAttrValueDaoImpl extends MyBatisDaoImpl<String, PartyAttrValuePo> implements PartyAttrValueDao {

	@Override
	public String getNamespace() {
		return PartyAttrValuePo.class.getName();
	}

	@Override
	public void deleteByEntityId(String entityId) {
		// The entity id is passed bare as the statement parameter.
		deleteByKey("deleteByEntityId", entityId);
	}
}
