/*
 * Prototype-scoped, transactional domain object for one attribute option. It adds no behaviour of
 * its own, so creating, updating and deleting options goes through the base class, using the
 * option DAO set in init.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.org.party.persistence.dao.PartyAttrOptDao;
import com.lc.ibps.org.party.persistence.dao.PartyAttrOptQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyAttrOptPo;

import javax.annotation.Resource;

import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.context.annotation.Scope;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Scope(value=BeanDefinition.SCOPE_PROTOTYPE)
public class PartyAttrOpt extends AbstractDomain<String,PartyAttrOptPo>{

	@Resource
	private PartyAttrOptDao partyAttrOptDao;
	@Resource
	private PartyAttrOptQueryDao partyAttrOptQueryDao;

	@Override
	protected void init() {
		setDao(partyAttrOptDao);
	}
	
}
