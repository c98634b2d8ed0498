/*
 * Domain object for relations between parties. PartyRelDao is registered with the base class in
 * init(), and the query DAO is injected alongside it; all persistence behaviour is inherited.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.org.party.persistence.dao.PartyRelDao;
import com.lc.ibps.org.party.persistence.dao.PartyRelQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyRelPo;

import javax.annotation.Resource;

import org.springframework.context.annotation.Scope;
import org.springframework.transaction.annotation.Transactional;

/**
 * 
 * <pre> 
 * 描述：参与者关系 领域对象
 * </pre>
 */
@Transactional
@Scope("prototype")
public class PartyRel extends AbstractDomain<String,PartyRelPo>{
	@Resource
	private PartyRelDao partyRelDao;
	@Resource
	private PartyRelQueryDao partyRelQueryDao;
	
	
	@Override
	protected void init() {
		setDao(partyRelDao);
	}
}
