/*
 * Extends IDao for PartyAttrValuePo with a single extra method, deleteByEntityId, which takes only
 * an entity id.
 */
package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.org.party.persistence.entity.PartyAttrValuePo;

public interface PartyAttrValueDao extends IDao<String, PartyAttrValuePo> {

	/**
	 * 根据身份ID删除扩展属性
	 * 
	 * @param entityId
	 */
	public void deleteByEntityId(String entityId);

}
