/*
 * Repository for employee users: wraps PartyEmployeePo records in PartyEmployee domain objects and
 * passes most queries straight to PartyEmployeeQueryDao, returning its lists unchanged. Filtered
 * queries take a QueryFilter as given, and lookups by org, account or user id take plain strings.
 * Only the deletion check consults PartyOrgAuthQueryDao, refusing deletion while a user still
 * holds a graded-administrator link.
 */
package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.domain.PartyEmployee;
import com.lc.ibps.org.party.persistence.dao.PartyEmployeeQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyOrgAuthQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyEmployeePo;
import com.lc.ibps.org.party.persistence.entity.PartyOrgAuthPo;
import com.lc.ibps.org.party.repository.PartyEmployeeRepository;
import com.lc.ibps.org.party.repository.PartyEntityRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

/**
 * 用户Repository接口实现类
 * 
 */
@Repository
public class PartyEmployeeRepositoryImpl extends AbstractRepository<String, PartyEmployeePo, PartyEmployee> implements PartyEmployeeRepository {
	@Resource
    private PartyEmployeeQueryDao partyEmployeeQueryDao;
	@Resource
	private PartyEntityRepository partyEntityRepository;
	@Resource
	private PartyOrgAuthQueryDao partyOrgAuthQueryDao;

    @Override
	public PartyEmployee newInstance() {
    	// Builds the domain bean through AppUtil.getBean and gives it a new empty Po as its data.
    	PartyEmployeePo partyEmployeePo = new PartyEmployeePo();
        PartyEmployee partyEmployee = AppUtil.getBean(PartyEmployee.class);
        partyEmployee.setData(partyEmployeePo);
		return partyEmployee;
	}

	@Override
	public PartyEmployee newInstance(PartyEmployeePo po) {
		PartyEmployee partyEmployee = AppUtil.getBean(PartyEmployee.class);
        partyEmployee.setData(po);
		return partyEmployee;
	}

	@Override
    protected IQueryDao<String, PartyEmployeePo> getQueryDao() {
        return  partyEmployeeQueryDao;
    }
	
	@Override
	public PartyEmployeePo getWithOrg(String id){

		return partyEmployeeQueryDao.getWithOrg(id);
	}

	@Override
	public List<PartyEmployeePo> queryWithOrg(QueryFilter queryFilter){

		// queryWithOrg and queryWoutOrg take the same filter type but call separate DAO queries;
		// which rows each returns is decided by the DAO.
		return partyEmployeeQueryDao.queryWithOrg(queryFilter);
	}

	@Override
	public List<PartyEmployeePo> queryWoutOrg(QueryFilter queryFilter){

		return partyEmployeeQueryDao.queryWoutOrg(queryFilter);
	}

	@Override
	public List<PartyEmployeePo> queryOrgManager(QueryFilter queryFilter){

		return partyEmployeeQueryDao.queryOrgManager(queryFilter);
	}
	
	@Override
	public List<PartyEmployeePo> querySuperior(QueryFilter queryFilter){
		return partyEmployeeQueryDao.querySuperior(queryFilter);
	}

	@Override
	public List<PartyEmployeePo> queryUnder(QueryFilter queryFilter){
		return partyEmployeeQueryDao.queryUnder(queryFilter);
	}

	@Override
	public void canDelete(String[] aryIds) {
		// Ids that match no user are skipped. The first user with any org-auth record stops the
		// check with OrgException naming that user, so later ids are never checked, and nothing is
		// deleted here.
		for(String id :aryIds){
			PartyEmployeePo po = partyEmployeeQueryDao.get(id);
			if(BeanUtils.isEmpty(po)) continue;
			
			List<PartyOrgAuthPo> orgAuths = partyOrgAuthQueryDao.findByUserId(id);
			if(BeanUtils.isNotEmpty(orgAuths)){
				throw new OrgException("用户【" + po.getName() + "】下存在分级管理员关联不能删除");
			}
		}
	}

	@Override
	public List<PartyEmployeePo> findByOrgId(String orgId) {
		return partyEmployeeQueryDao.findByOrgId(orgId);
	}

	@Override
	public List<PartyEmployeePo> findWoutOrg() {
		return partyEmployeeQueryDao.findWoutOrg();
	}
	
	@Override
	public List<PartyEmployeePo> queryWithOrgForPos(QueryFilter queryFilter) {
		return partyEmployeeQueryDao.queryWithOrgForPos(queryFilter);
	}

	@Override
	public List<PartyEmployeePo> findUserByAccs(String accounts, String status) {
		// Accounts are passed as one string together with a status, both unchanged, so any
		// splitting or matching is left to the DAO.
		return partyEmployeeQueryDao.findUserByAccs(accounts, status);
	}

	@Override
	public List<PartyEmployeePo> findUnders(String userId) {
		// findUnders and findSuperiors take a user id directly, unlike queryUnder and
		// querySuperior, which take a QueryFilter.
		return partyEmployeeQueryDao.findUnders(userId);
	}
	
	@Override
	public List<PartyEmployeePo> findSuperiors(String userId) {
		return partyEmployeeQueryDao.findSuperiors(userId);
	}
}
