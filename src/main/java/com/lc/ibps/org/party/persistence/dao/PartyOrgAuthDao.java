/*
 * Inherits every operation from IDao typed with String and PartyOrgAuthPo, adding nothing.
 */
package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.org.party.persistence.entity.PartyOrgAuthPo;

public interface PartyOrgAuthDao extends IDao<String, PartyOrgAuthPo> {

}
