/*
 * Repository for party attribute values that only creates PartyAttrValue domain objects and
 * exposes PartyAttrValueQueryDao to AbstractRepository; it adds no queries of its own.
 */
package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.domain.PartyAttrValue;
import com.lc.ibps.org.party.persistence.dao.PartyAttrValueQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyAttrValuePo;
import com.lc.ibps.org.party.repository.PartyAttrValueRepository;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

/**
 * 参与者属性值Repository接口实现类
 * 
 */
@Repository
public class PartyAttrValueRepositoryImpl extends AbstractRepository<String, PartyAttrValuePo, PartyAttrValue> implements PartyAttrValueRepository {
	@Resource
    private PartyAttrValueQueryDao partyAttrValueQueryDao;

    @Override
	public PartyAttrValue newInstance() {
    	// A new empty Po is attached to each bean from AppUtil.getBean; the overload below
    	// attaches the caller's Po instead.
    	PartyAttrValuePo partyAttrValuePo = new PartyAttrValuePo();
        PartyAttrValue partyAttrValue = AppUtil.getBean(PartyAttrValue.class);
        partyAttrValue.setData(partyAttrValuePo);
		return partyAttrValue;
	}

	@Override
	public PartyAttrValue newInstance(PartyAttrValuePo po) {
		PartyAttrValue partyAttrValue = AppUtil.getBean(PartyAttrValue.class);
        partyAttrValue.setData(po);
		return partyAttrValue;
	}

	@Override
    protected IQueryDao<String, PartyAttrValuePo> getQueryDao() {
        return  partyAttrValueQueryDao;
    }
}
