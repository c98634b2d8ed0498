/*
 * Inherits every operation from IDao typed with String and PartyAttrPo, adding nothing.
 */
package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.org.party.persistence.entity.PartyAttrPo;

public interface PartyAttrDao extends IDao<String, PartyAttrPo> {

}
