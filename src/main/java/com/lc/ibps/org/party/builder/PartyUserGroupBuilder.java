package com.lc.ibps.org.party.builder;

import java.util.Iterator;
import java.util.List;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.org.party.persistence.dao.PartyUserQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserGroupPo;

/**
 * 用户组成员Builder
 */
public class PartyUserGroupBuilder {

	/**
	 * Keeps, in place, only the members whose user still exists (a membership of a removed user is
	 * left out of the group's member list).
	 */
	public static void build(List<PartyUserGroupPo> list) {
		if (BeanUtils.isEmpty(list)) {
			return;
		}
		PartyUserQueryDao partyUserQueryDao = AppUtil.getBean(PartyUserQueryDao.class);
		for (Iterator<PartyUserGroupPo> it = list.iterator(); it.hasNext();) {
			PartyUserGroupPo po = it.next();
			// One user lookup per member; null entries are dropped too. Removal goes through the
			// iterator so the loop does not fail, but the list passed in must allow removal.
			if (po == null || BeanUtils.isEmpty(partyUserQueryDao.get(po.getUserId()))) {
				it.remove();
			}
		}
	}
}
