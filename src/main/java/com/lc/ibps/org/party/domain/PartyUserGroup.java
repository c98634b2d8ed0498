/*
 * Domain for user groups. It fetches its DAOs from the application context when initialised and
 * decides between create and update by looking up the group's id.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.org.party.persistence.dao.PartyUserGroupDao;
import com.lc.ibps.org.party.persistence.dao.PartyUserGroupQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserGroupPo;

import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

/**
 * 用户组 Domain
 */
@Service
@Scope("prototype")
public class PartyUserGroup extends AbstractDomain<String, PartyUserGroupPo> {
	private PartyUserGroupDao partyUserGroupDao = null;
	private PartyUserGroupQueryDao partyUserGroupQueryDao = null;

	@Override
	protected void init() {
		this.partyUserGroupDao = AppUtil.getBean(PartyUserGroupDao.class);
		this.partyUserGroupQueryDao = AppUtil.getBean(PartyUserGroupQueryDao.class);
		this.setDao(partyUserGroupDao);
	}

	/**
	 * 判断当前是否新建
	 */
	@Override
	protected void onSave() {

		// When an id is set, the save counts as new only if no stored group has that id; when
		// there is no id, the flag is left as it was.
		if( BeanUtils.isNotEmpty(this.getId())){
			setNewFlag( BeanUtils.isEmpty(this.partyUserGroupQueryDao.get(this.getId())) );
		}

	}
}
