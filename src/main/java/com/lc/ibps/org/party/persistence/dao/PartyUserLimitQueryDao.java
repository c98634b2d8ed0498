package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserLimitPo;

/**
 * Read-side DAO for user locks; the repository runs the statement "findByUnlockTime" by key.
 */
public interface PartyUserLimitQueryDao extends IQueryDao<String, PartyUserLimitPo> {

}
