/*
 * Declares PartyAttrOptPo lookups by attribute id on top of the reads inherited from IQueryDao.
 */
package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyAttrOptPo;

import java.util.List;

public interface PartyAttrOptQueryDao extends IQueryDao<String,PartyAttrOptPo>{
	
	public List<PartyAttrOptPo> findByAttrId(String attrId);
	
	/**
	 * Narrows the attribute-id lookup to one record by pairing it with a value.
	 */
	public PartyAttrOptPo getByAttrIdValue(String attrId, String value);
}
