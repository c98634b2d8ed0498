/*
 * Write-side DAO for user lock records: the inherited writes plus removal of the records of one
 * account.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyUserLimitDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserLimitPo;

import org.springframework.stereotype.Repository;

/**
 * <pre>
 * 描述：用户锁定 dao访问接口的实现类
 * </pre>
 */
@Repository
public class PartyUserLimitDaoImpl extends MyBatisDaoImpl<String, PartyUserLimitPo> implements PartyUserLimitDao {

	@Override
	public String getNamespace() {
		return PartyUserLimitPo.class.getName();
	}

	@Override
	public void deleteByAccount(String account) {
		// Deletes by account name rather than by the String record key.
		deleteByKey("deleteByAccount", account);
	}
}
