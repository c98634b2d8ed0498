/*
 * Persists user-to-group membership records and looks them up in both directions, by user id or by
 * group id, each passed straight to the query DAO.
 */
package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.domain.PartyUserGroup;
import com.lc.ibps.org.party.persistence.dao.PartyUserGroupQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserGroupPo;
import com.lc.ibps.org.party.repository.PartyUserGroupRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

/**
 * <pre> 
 * 描述：用户关联群组 仓库接口实现
 * </pre>
 */
@Repository
public class PartyUserGroupRepositoryImpl extends AbstractRepository<String, PartyUserGroupPo, PartyUserGroup> implements PartyUserGroupRepository {

	@Resource
	private PartyUserGroupQueryDao partyUserGroupQueryDao;

	/**
	 * Gets the PartyUserGroup domain object from the application context and binds a new empty PO
	 * to it; the one-argument form binds the given PO instead.
	 */
	@Override
	public PartyUserGroup newInstance() {
		PartyUserGroupPo po = new PartyUserGroupPo();
		PartyUserGroup partyUserGroup = AppUtil.getBean(PartyUserGroup.class);
		partyUserGroup.setData(po);
		return partyUserGroup;
	}

	@Override
	public PartyUserGroup newInstance(PartyUserGroupPo po) {
		PartyUserGroup partyUserGroup = AppUtil.getBean(PartyUserGroup.class);
		partyUserGroup.setData(po);
		return partyUserGroup;
	}

	/**
	 * Supplies the membership DAO to the AbstractRepository base class.
	 */
	@Override
	protected IQueryDao<String, PartyUserGroupPo> getQueryDao() {
		return partyUserGroupQueryDao;
	}

	@Override
	public List<PartyUserGroupPo> findByUserId(String userId) {
		return partyUserGroupQueryDao.findByUserId(userId);
	}

	@Override
	public List<PartyUserGroupPo> findByGroupId(String groupId) {
		return partyUserGroupQueryDao.findByGroupId(groupId);
	}
}
