/*
 * Prototype-scoped, transactional domain object for a party level that adds nothing of its own.
 * Its persistence runs through the base class, using the level DAO that init sets.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.org.party.persistence.dao.PartyLevelDao;
import com.lc.ibps.org.party.persistence.dao.PartyLevelQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyLevelPo;

import javax.annotation.Resource;

import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.context.annotation.Scope;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Scope(value=BeanDefinition.SCOPE_PROTOTYPE)
public class PartyLevel extends AbstractDomain<String,PartyLevelPo>{

	@Resource
	private PartyLevelDao partyLevelDao;
	@Resource
	private PartyLevelQueryDao partyLevelQueryDao;

	@Override
	protected void init() {
		setDao(partyLevelDao);
	}
	

}
