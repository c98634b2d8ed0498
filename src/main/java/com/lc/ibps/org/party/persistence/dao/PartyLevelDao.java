/*
 * Inherits every operation from IDao typed with String and PartyLevelPo, adding nothing.
 */
package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.org.party.persistence.entity.PartyLevelPo;

public interface PartyLevelDao extends IDao<String, PartyLevelPo> {

}
