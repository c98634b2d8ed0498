/*
 * Repository for graded administrators, linking users to the organizations they manage: wraps
 * PartyOrgAuthPo records in PartyOrgAuth domain objects and hands every query straight to
 * PartyOrgAuthQueryDao. No method adds logic beyond that delegation, so all results, including the
 * boolean from isGrade, come from the DAO unchanged.
 */
package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.domain.PartyOrgAuth;
import com.lc.ibps.org.party.persistence.dao.PartyOrgAuthQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyOrgAuthPo;
import com.lc.ibps.org.party.repository.PartyOrgAuthRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

/**
 * 用户分级管理员Repository接口实现类
 * 
 */
@Repository
public class PartyOrgAuthRepositoryImpl extends AbstractRepository<String, PartyOrgAuthPo, PartyOrgAuth> implements PartyOrgAuthRepository {
	@Resource
    private PartyOrgAuthQueryDao partyOrgAuthQueryDao;

    @Override
	public PartyOrgAuth newInstance() {
    	// New beans from AppUtil.getBean each get a fresh empty Po.
    	PartyOrgAuthPo partyOrgAuthPo = new PartyOrgAuthPo();
        PartyOrgAuth partyOrgAuth = AppUtil.getBean(PartyOrgAuth.class);
        partyOrgAuth.setData(partyOrgAuthPo);
		return partyOrgAuth;
	}

	@Override
	public PartyOrgAuth newInstance(PartyOrgAuthPo po) {
		PartyOrgAuth partyOrgAuth = AppUtil.getBean(PartyOrgAuth.class);
        partyOrgAuth.setData(po);
		return partyOrgAuth;
	}

	@Override
    protected IQueryDao<String, PartyOrgAuthPo> getQueryDao() {
        return  partyOrgAuthQueryDao;
    }
	
	@Override
	public boolean isGrade(String userId) {
		return partyOrgAuthQueryDao.isGrade(userId);
	}
	
	@Override
	public void isExist(String id,String userId,String orgId) {
		// id, userId and orgId go to the DAO check unchanged, and this method returns nothing to
		// its caller.
		partyOrgAuthQueryDao.isExist(id,userId,orgId);
	}

	@Override
	public List<PartyOrgAuthPo> queryByUserId(String userId) {
		// queryByUserId and findByUserId call separate DAO queries with the same user id; the
		// DAO's findByUserId is also what the employee deletion check uses.
		return partyOrgAuthQueryDao.queryByUserId(userId);
	}

	@Override
	public List<PartyOrgAuthPo> findByUserId(String userId) {
		return partyOrgAuthQueryDao.findByUserId(userId);
	}
	
	@Override
	public PartyOrgAuthPo getByUserIdAndOrgId(String userId,String orgId) {
		return partyOrgAuthQueryDao.getByUserIdAndOrgId(userId,orgId);
	}
}
