/*
 * Spring-managed repository for rights definitions, built like the configuration repository: the
 * base class runs generic reads through the query DAO returned by getQueryDao, and domain objects
 * are context beans wrapping a persistence object.
 */
package com.lc.ibps.common.rights.repository.impl;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.common.rights.domain.RightsDef;
import com.lc.ibps.common.rights.persistence.dao.RightsDefQueryDao;
import com.lc.ibps.common.rights.persistence.entity.RightsDefPo;
import com.lc.ibps.common.rights.repository.RightsDefRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 权限定义实体仓库实现类
 *
 */
@Service
public class RightsDefRepositoryImpl extends
		AbstractRepository<String, RightsDefPo, RightsDef> implements
		RightsDefRepository {
	@Resource
	private RightsDefQueryDao rightsDefQueryDao;

	/**
	 * The management service calls this before save, removal and bulk delete, so the domain object
	 * starts with an empty persistence object.
	 */
	public RightsDef newInstance() {
		RightsDefPo rightsDefPo = new RightsDefPo();
		RightsDef rightsDef = AppUtil.getBean(RightsDef.class);
		rightsDef.setData(rightsDefPo);
		return rightsDef;
	}

	@Override
	public RightsDef newInstance(RightsDefPo po) {
		RightsDef rightsDef = AppUtil.getBean(RightsDef.class);
		rightsDef.setData(po);
		return rightsDef;
	}

	@Override
	protected IQueryDao<String, RightsDefPo> getQueryDao() {
		return rightsDefQueryDao;
	}

	/**
	 * Passes straight through to the query DAO; no filtering or conversion happens here.
	 */
	@Override
	public List<RightsDefPo> getByTypeId(String entityType, String entityId) {
		return rightsDefQueryDao.getByTypeId(entityType, entityId);
	}
}
