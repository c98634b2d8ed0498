/*
 * Spring repository for user attribute options. newInstance wraps a PartyAttrOptPo in a
 * PartyAttrOpt bean fetched through AppUtil, getQueryDao exposes PartyAttrOptQueryDao to the base
 * class, and findByAttrId lists the options belonging to one attribute.
 */
package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.domain.PartyAttrOpt;
import com.lc.ibps.org.party.persistence.dao.PartyAttrOptQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyAttrOptPo;
import com.lc.ibps.org.party.repository.PartyAttrOptRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

/**
 * <pre>
 * 描述：用户属性选项信息 Repository接口实现
 * </pre>
 */
@Repository
public class PartyAttrOptRepositoryImpl extends AbstractRepository<String, PartyAttrOptPo, PartyAttrOpt> implements PartyAttrOptRepository {

	@Resource
	private PartyAttrOptQueryDao partyAttrOptQueryDao;

	@Override
	public PartyAttrOpt newInstance() {
		PartyAttrOptPo partyAttrOptPo = new PartyAttrOptPo();
		PartyAttrOpt partyAttrOpt = AppUtil.getBean(PartyAttrOpt.class);
		partyAttrOpt.setData(partyAttrOptPo);
		return partyAttrOpt;
	}

	@Override
	public PartyAttrOpt newInstance(PartyAttrOptPo po) {
		PartyAttrOpt partyAttrOpt = AppUtil.getBean(PartyAttrOpt.class);
		partyAttrOpt.setData(po);
		return partyAttrOpt;
	}

	protected IQueryDao<String, PartyAttrOptPo> getQueryDao() {
		return partyAttrOptQueryDao;
	}

	/**
	 * Runs the DAO's generic findByKey with the statement name "findByAttrId" and the attribute id
	 * as the only parameter. That name must match a query the DAO maps.
	 */
	@Override
	public List<PartyAttrOptPo> findByAttrId(String attrId) {
		return this.partyAttrOptQueryDao.findByKey("findByAttrId", attrId);
	}

	
}
