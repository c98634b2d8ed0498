/*
 * Inherits all operations from IDao typed with String and DefaultPartyUserPo, adding none of its
 * own.
 */
package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.org.party.persistence.entity.DefaultPartyUserPo;

public interface DefaultPartyUserDao extends IDao<String, DefaultPartyUserPo> {
	
}
