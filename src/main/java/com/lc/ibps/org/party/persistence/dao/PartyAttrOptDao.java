/*
 * Extends IDao for PartyAttrOptPo with deleteByAttrIds, which takes an array of attribute ids.
 */
package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.org.party.persistence.entity.PartyAttrOptPo;

public interface PartyAttrOptDao extends IDao<String, PartyAttrOptPo> {

	public void deleteByAttrIds(String[] attrIds);
}
