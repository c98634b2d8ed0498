/*
 * Domain for user limit records, saved through the PartyUserLimitDao set in init. Its one extra
 * operation removes the records for an account by passing the account straight to the DAO's
 * deleteByAccount.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.org.party.persistence.dao.PartyUserLimitDao;
import com.lc.ibps.org.party.persistence.dao.PartyUserLimitQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserLimitPo;

import javax.annotation.Resource;

import org.springframework.context.annotation.Scope;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Scope("prototype")
public class PartyUserLimit extends AbstractDomain<String, PartyUserLimitPo> {
	@Resource
	private PartyUserLimitDao partyUserLimitDao;
	@Resource
	private PartyUserLimitQueryDao partyUserLimitQueryDao;
	
	@Override
	protected void init() {
		setDao(partyUserLimitDao);
	}

	public void deleteByAccount(String account) {
		this.partyUserLimitDao.deleteByAccount(account);
	}
}
