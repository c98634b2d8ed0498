/*
 * Domain for user-role rows with no behaviour of its own: init hands PartyUserRoleDao to the base
 * class, and the inherited save and delete operations then write through it.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.org.party.persistence.dao.PartyUserRoleDao;
import com.lc.ibps.org.party.persistence.dao.PartyUserRoleQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserRolePo;

import javax.annotation.Resource;

import org.springframework.context.annotation.Scope;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Scope("prototype")
public class PartyUserRole extends AbstractDomain<String, PartyUserRolePo> {

	@Resource
	private PartyUserRoleDao partyUserRoleDao;
	@Resource
	private PartyUserRoleQueryDao partyUserRoleQueryDao;
	@Override
	protected void init() {
		setDao(partyUserRoleDao);
	}

}
