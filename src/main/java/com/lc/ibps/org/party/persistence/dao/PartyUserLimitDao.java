/*
 * Declares write access to user lock records, adding a delete keyed by account on top of the
 * generic IDao operations.
 */
package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserLimitPo;

/**
 * Write-side DAO for user locks.
 */
public interface PartyUserLimitDao extends IDao<String, PartyUserLimitPo> {

	void deleteByAccount(String account);
}
