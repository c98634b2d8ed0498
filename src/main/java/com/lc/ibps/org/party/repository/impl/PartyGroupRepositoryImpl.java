/*
 * Repository for user groups: wraps PartyGroupPo records in PartyGroup domain objects, loads a
 * group together with its user-group links, and rejects aliases already held by another group.
 * Reads go through PartyGroupQueryDao and PartyUserGroupQueryDao, and the alias check throws
 * OrgException instead of returning a result.
 */
package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.builder.PartyUserGroupBuilder;
import com.lc.ibps.org.party.domain.PartyGroup;
import com.lc.ibps.org.party.persistence.dao.PartyGroupQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyUserGroupQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyGroupPo;
import com.lc.ibps.org.party.persistence.entity.PartyUserGroupPo;
import com.lc.ibps.org.party.repository.PartyGroupRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

/**
 * 参与者用户组Repository接口实现类
 * 
 */
@Repository
public class PartyGroupRepositoryImpl extends AbstractRepository<String, PartyGroupPo, PartyGroup> implements PartyGroupRepository {
    @Resource
    private PartyGroupQueryDao partyGroupQueryDao;

    @Resource
    private PartyUserGroupQueryDao partyUserGroupQueryDao;

    @Override
	public PartyGroup newInstance() {
    	// Each call pairs a freshly fetched domain bean with a new empty Po.
    	PartyGroupPo po = new PartyGroupPo();
        PartyGroup partyGroup = AppUtil.getBean(PartyGroup.class);
        partyGroup.setData(po);
		return partyGroup;
	}

	@Override
	public PartyGroup newInstance(PartyGroupPo po) {
    	PartyGroup partyGroup = AppUtil.getBean(PartyGroup.class);
        partyGroup.setData(po);
		return partyGroup;
	}

	@Override
    protected IQueryDao<String, PartyGroupPo> getQueryDao() {
        return  partyGroupQueryDao;
    }

	@Override
	public PartyGroupPo loadCascade(String id) {
		// A group that is not found is returned as it is, without any link lookup.
		PartyGroupPo po =  partyGroupQueryDao.get(id);
		if(BeanUtils.isNotEmpty(po)){
			List<PartyUserGroupPo> partyUserGroupPoList  = partyUserGroupQueryDao.findByGroupId(id);
			// The builder's result is not kept: the same list is passed to it and then attached to
			// the group.
			PartyUserGroupBuilder.build(partyUserGroupPoList);
			po.setPartyUserGroupPoList(partyUserGroupPoList);
		}
		return po;
	}

	@Override
	public void isAliasExist(PartyGroupPo partyGroupPo) {

		// For a new group (empty id) any existing record with the alias is a clash; for an update,
		// only a record with a different id is. For example, editing group 7 and keeping its own
		// alias finds group 7 and passes.
		PartyGroupPo old = partyGroupQueryDao.getByAlias(partyGroupPo.getGroupAlias());
		String errorMsg = "别名已存在";
		if (StringUtil.isEmpty(partyGroupPo.getId()) && BeanUtils.isNotEmpty(old)) {// 新增创建
			 errorMsg = "用户组(" + partyGroupPo.getGroupAlias()+")已存在,请重新输入!";
			throw new OrgException(errorMsg);

		}
		if (StringUtil.isNotEmpty(partyGroupPo.getId()) && BeanUtils.isNotEmpty(old) && !old.getId().equals(partyGroupPo.getId())) {// 更新。判断别名是否存在。
			 errorMsg = "用户组(" + partyGroupPo.getGroupAlias()+")已存在,请重新输入!";
			throw new OrgException(errorMsg);

		}

	}

	@Override
	public PartyGroupPo getByAlias(String alias) {
		return partyGroupQueryDao.getByAlias(alias);
	}
}
