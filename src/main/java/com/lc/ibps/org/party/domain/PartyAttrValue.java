/*
 * Prototype-scoped, transactional domain object for a stored attribute value of a party. It adds
 * no behaviour of its own, so its persistence runs through the base class, using the value DAO
 * that init hands over.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.org.party.persistence.dao.PartyAttrValueDao;
import com.lc.ibps.org.party.persistence.dao.PartyAttrValueQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyAttrValuePo;

import javax.annotation.Resource;

import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.context.annotation.Scope;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Scope(value=BeanDefinition.SCOPE_PROTOTYPE)
public class PartyAttrValue extends AbstractDomain<String,PartyAttrValuePo>{

	@Resource
	private PartyAttrValueDao partyAttrValueDao;
	@Resource
	private PartyAttrValueQueryDao partyAttrValueQueryDao;


	@Override
	protected void init() {
		setDao(partyAttrValueDao);
	}

}
