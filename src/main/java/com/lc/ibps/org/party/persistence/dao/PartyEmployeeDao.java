/*
 * Inherits every operation from IDao typed with String and PartyEmployeePo, adding nothing.
 */
package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.org.party.persistence.entity.PartyEmployeePo;

public interface PartyEmployeeDao extends IDao<String, PartyEmployeePo> {
	
}
