/*
 * Prototype-scoped, transactional domain object for a party user that adds no behaviour of its
 * own. Its create, update and delete come from AbstractDomain, and init hands the user DAO to the
 * base class as the DAO those operations write through.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.org.party.persistence.dao.DefaultPartyUserDao;
import com.lc.ibps.org.party.persistence.dao.DefaultPartyUserQueryDao;
import com.lc.ibps.org.party.persistence.entity.DefaultPartyUserPo;

import javax.annotation.Resource;

import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.context.annotation.Scope;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Scope(value = BeanDefinition.SCOPE_PROTOTYPE)
public class DefaultPartyUser extends AbstractDomain<String, DefaultPartyUserPo> {

	@Resource
	private DefaultPartyUserDao partyUserDao;
	@Resource
	private DefaultPartyUserQueryDao partyUserQueryDao;

	@Override
	protected void init() {
		setDao(partyUserDao);
	}

}
