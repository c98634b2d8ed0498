/*
 * Declares the repository contract for user lock records, adding one lookup by lock mode and
 * unlock time to the inherited generic operations.
 */
package com.lc.ibps.org.party.repository;

import com.lc.ibps.api.org.constant.LockMode;
import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.party.domain.PartyUserLimit;
import com.lc.ibps.org.party.persistence.entity.PartyUserLimitPo;

import java.util.Date;
import java.util.List;

/**
 * <pre>
 * 描述：用户黑名单(用户锁定) Repository接口
 * </pre>
 */
public interface PartyUserLimitRepository extends IRepository<String, PartyUserLimitPo, PartyUserLimit> {

	/**
	 * Filters by a LockMode together with a Date; how the date is compared is left to the
	 * implementation.
	 */
	List<PartyUserLimitPo> findByUnlockTime(LockMode lockMode, Date unlockTime);

}
