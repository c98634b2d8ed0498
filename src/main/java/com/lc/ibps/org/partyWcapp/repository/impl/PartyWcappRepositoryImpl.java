/*
 * Creates PartyWcapp domain objects by fetching them from the application context and attaching a
 * PartyWcappPo. Reads go through the injected query DAO, which getQueryDao hands to the base
 * class.
 */
package com.lc.ibps.org.partyWcapp.repository.impl;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.auth.persistence.entity.PartyWcappPo;
import com.lc.ibps.org.partyWcapp.domain.PartyWcapp;
import com.lc.ibps.org.partyWcapp.persistence.dao.PartyWcappQueryDao;
import com.lc.ibps.org.partyWcapp.repository.PartyWcappRepository;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

/**
 * <pre> 
 * 描述：关联WCAPP 实体表 repository接口实现类
 * </pre>
 */
@Repository
public class PartyWcappRepositoryImpl extends AbstractRepository<String, PartyWcappPo,PartyWcapp> implements PartyWcappRepository {
	@Resource
	private PartyWcappQueryDao partyWcappQueryDao;
	
	/**
	 * Attaches an empty PartyWcappPo; the service uses such an instance only to reach deleteByIds.
	 */
	@Override
	public PartyWcapp newInstance() {
		PartyWcappPo po = new PartyWcappPo();
		// Taken from the context rather than constructed, so each call receives a fresh prototype
		// bean managed by Spring.
		PartyWcapp partyWcapp =  AppUtil.getBean(PartyWcapp.class);
		partyWcapp.setData(po);
		return partyWcapp;
	}

	@Override
	public PartyWcapp newInstance(PartyWcappPo po) {
		PartyWcapp partyWcapp =  AppUtil.getBean(PartyWcapp.class);
		// The given po is attached directly as the domain's data.
		partyWcapp.setData(po);
		return partyWcapp;
	}

	@Override
	protected IQueryDao<String, PartyWcappPo> getQueryDao() {
		// The base repository performs its reads through this DAO.
		return partyWcappQueryDao;
	}

	@Override
	public PartyWcappPo getbyOpenid(String openid) {
		return partyWcappQueryDao.getbyOpenid(openid);
	}
}
