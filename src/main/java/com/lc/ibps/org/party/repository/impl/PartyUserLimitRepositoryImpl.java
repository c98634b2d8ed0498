/*
 * Persists user limit records and finds those matching a lock mode and an unlock time through a
 * named DAO statement.
 */
package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.api.org.constant.LockMode;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.domain.PartyUserLimit;
import com.lc.ibps.org.party.persistence.dao.PartyUserLimitQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserLimitPo;
import com.lc.ibps.org.party.repository.PartyUserLimitRepository;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

/**
 * <pre> 
 * 描述：用户限制 仓库接口实现
 * </pre>
 */
@Repository
public class PartyUserLimitRepositoryImpl extends AbstractRepository<String, PartyUserLimitPo, PartyUserLimit> implements PartyUserLimitRepository{

	@Resource
	private PartyUserLimitQueryDao partyUserLimitQueryDao;

	/**
	 * Gets the PartyUserLimit domain object from the application context and binds a new empty PO
	 * to it; the one-argument form binds the given PO instead.
	 */
	@Override
	public PartyUserLimit newInstance() {
		PartyUserLimitPo po = new PartyUserLimitPo();
		PartyUserLimit domain = AppUtil.getBean(PartyUserLimit.class);
		domain.setData(po);
		return domain;
	}

	@Override
	public PartyUserLimit newInstance(PartyUserLimitPo po) {
		PartyUserLimit domain = AppUtil.getBean(PartyUserLimit.class);
		domain.setData(po);
		return domain;
	}

	@Override
	protected IQueryDao<String, PartyUserLimitPo> getQueryDao() {
		return partyUserLimitQueryDao;
	}

	/**
	 * Calls findByKey with the statement name findByUnlockTime and with parameters keyed lockMode,
	 * holding the enum's getValue, and unlockTime. A null lockMode throws before the query runs.
	 */
	@Override
	public List<PartyUserLimitPo> findByUnlockTime(LockMode lockMode, Date unlockTime) {
		return partyUserLimitQueryDao.findByKey("findByUnlockTime", b().a("lockMode", lockMode.getValue()).a("unlockTime", unlockTime).p());
	}
}
