/*
 * Write-side DAO for user-to-group links: deletes all links of a group, all links of a user, or
 * the link of one user-group pair.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyUserGroupDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserGroupPo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyUserGroupDaoImpl extends MyBatisDaoImpl<String, PartyUserGroupPo> implements PartyUserGroupDao {
	@Override
	public String getNamespace() {
		return PartyUserGroupPo.class.getName();
	}

	@Override
	public void deleteByGroupId(String groupId) {
		// Removes the group's links, whichever users they hold.
		deleteByKey("deleteByGroupId", groupId);
	}

	@Override
	public void deleteByUserId(String userId) {
		deleteByKey("deleteByUserId", userId);
	}

	@Override
	public void deleteByUGId(String userId, String groupId) {
		// Needs both ids together; removes only the link between this user and this group.
		deleteByKey("deleteByUGId", b().a("userId", userId).a("groupId", groupId).p());
	}
}
