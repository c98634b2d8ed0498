/*
 * Read-side DAO for user-to-group links: lists by group or by user, and one link by the user-group
 * pair.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import java.util.List;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyUserGroupQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserGroupPo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyUserGroupQueryDaoImpl extends MyBatisQueryDaoImpl<String, PartyUserGroupPo> implements PartyUserGroupQueryDao {
	@Override
	public String getNamespace() {
		return PartyUserGroupPo.class.getName();
	}

	@Override
	public List<PartyUserGroupPo> findByGroupId(String groupId) {
		// All links of one group, the group id passed bare.
		return findByKey("findByGroupId", groupId);
	}

	@Override
	public List<PartyUserGroupPo> findByUserId(String userId) {
		return findByKey("findByUserId", userId);
	}

	@Override
	public PartyUserGroupPo getByUGId(String userId, String groupId) {
		// Both ids go in one map to read the single link between them.
		return getByKey("getByUGId", b().a("userId", userId).a("groupId", groupId).p());
	}
}
