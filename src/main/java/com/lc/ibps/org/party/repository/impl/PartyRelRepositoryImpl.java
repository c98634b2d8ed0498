/*
 * Spring repository for party relations: it wraps PartyRelPo records in PartyRel domain objects
 * and forwards every relation query unchanged to the injected PartyRelQueryDao. getQueryDao gives
 * AbstractRepository that same DAO, so the inherited reads use it as well. Adding no logic of its
 * own, any filtering, paging or type handling lives in the DAO's queries.
 */
package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.org.constant.PartyRelType;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.db.mybatis.domain.DefaultPage;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.domain.PartyRel;
import com.lc.ibps.org.party.persistence.dao.PartyRelQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyRelPo;
import com.lc.ibps.org.party.repository.PartyRelRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

/**
 * 实体关联Repository接口实现类
 */
@Repository
public class PartyRelRepositoryImpl extends AbstractRepository<String, PartyRelPo, PartyRel> implements PartyRelRepository {
	/**
	 * The single DAO behind both the inherited base-class reads and the queries declared here.
	 */
	@Resource
	private PartyRelQueryDao partyRelQueryDao;

	@Override
	public PartyRel newInstance() {
		// Starts from an empty PartyRelPo, so the returned domain object always has a data record
		// to fill.
		return newInstance(new PartyRelPo());
	}

	@Override
	public PartyRel newInstance(PartyRelPo po) {
		// The domain object is fetched through AppUtil.getBean rather than constructed, then given
		// the record as its data.
		PartyRel partyRel = AppUtil.getBean(PartyRel.class);
		partyRel.setData(po);
		return partyRel;
	}

	@Override
	protected IQueryDao<String, PartyRelPo> getQueryDao() {
		return partyRelQueryDao;
	}

	@Override
	public List<PartyRelPo> findPositionRoleRel(String positionId, DefaultPage page) {
		// Paged form: the DefaultPage goes to findPositionRolesRelations; the overload below calls
		// it without a page.
		return partyRelQueryDao.findPositionRolesRelations(positionId, page);
	}

	@Override
	public List<PartyRelPo> findPositionRoleRel(String positionId) {
		return partyRelQueryDao.findPositionRolesRelations(positionId);
	}

	@Override
	public List<PartyRelPo> queryPositionRoleRel(String positionId, Page page) {
		// This variant takes the general Page type and calls a separately named DAO query,
		// queryPositionRolesRelations.
		return partyRelQueryDao.queryPositionRolesRelations(positionId, page);
	}

	@Override
	public boolean isExistPosRelation(String mainId, String subId, String bizId) {
		return partyRelQueryDao.isExistPosRelation(mainId, subId, bizId);
	}

	@Override
	public PartyRelPo getByMSB(String mainId, String subId, PartyRelType relType) {
		// Looks up one relation by main id, sub id and relation type, returning whatever the DAO
		// finds for that triple.
		return partyRelQueryDao.getByMSB(mainId, subId, relType);
	}

	@Override
	public PartyRelPo getByMainIdSubIdBiz(String mainId, String subId, PartyRelType mem) {
		// The parameter named mem is a PartyRelType and is passed through as is.
		return partyRelQueryDao.getByMainIdSubIdBiz(mainId, subId, mem);
	}

	@Override
	public boolean isOrgManager(String userId) {
		return partyRelQueryDao.isOrgManager(userId);
	}
}
