/*
 * Domain object for organization authorization records. PartyOrgAuthDao is injected and passed to
 * the base class in init(), and all persistence is inherited.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.org.party.persistence.dao.PartyOrgAuthDao;
import com.lc.ibps.org.party.persistence.entity.PartyOrgAuthPo;

import javax.annotation.Resource;

import org.springframework.context.annotation.Scope;
import org.springframework.transaction.annotation.Transactional;

/**
 * 
 * <pre>
 * 描述：组织权限 领域对象
 * </pre>
 */
@Transactional
@Scope("prototype")
public class PartyOrgAuth extends AbstractDomain<String, PartyOrgAuthPo> {
	@Resource
	private PartyOrgAuthDao partyOrgAuthDao;

	@Override
	protected void init() {
		setDao(partyOrgAuthDao);
	}
}
