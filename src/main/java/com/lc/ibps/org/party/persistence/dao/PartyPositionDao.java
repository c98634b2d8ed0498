/*
 * Inherits every operation from IDao typed with String and PartyPositionPo, adding nothing.
 */
package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.org.party.persistence.entity.PartyPositionPo;

public interface PartyPositionDao extends IDao<String, PartyPositionPo> {

}
