/*
 * Inherits every operation from IDao typed with String and PartyGroupPo, adding nothing.
 */
package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.org.party.persistence.entity.PartyGroupPo;

public interface PartyGroupDao extends IDao<String, PartyGroupPo> {

}
