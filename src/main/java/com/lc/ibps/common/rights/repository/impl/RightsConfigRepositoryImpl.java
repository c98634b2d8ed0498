/*
 * Spring-managed repository for rights configuration: reads go through the injected query DAO,
 * which getQueryDao also hands to the base class for its generic queries, and domain objects are
 * beans from the application context with a persistence object attached.
 */
package com.lc.ibps.common.rights.repository.impl;

import com.lc.ibps.api.common.rights.constants.RightsType;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.common.rights.domain.RightsConfig;
import com.lc.ibps.common.rights.helper.RightsUtil;
import com.lc.ibps.common.rights.persistence.dao.RightsConfigQueryDao;
import com.lc.ibps.common.rights.persistence.entity.RightsConfigPo;
import com.lc.ibps.common.rights.repository.RightsConfigRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 权限配置实体仓库实现类
 *
 */
@Service
public class RightsConfigRepositoryImpl extends
		AbstractRepository<String, RightsConfigPo, RightsConfig> implements
		RightsConfigRepository {
	@Resource
	private RightsConfigQueryDao rightsConfigQueryDao;

	/**
	 * Starts the domain object on an empty persistence object; the domain bean comes from the
	 * application context rather than from new.
	 */
	public RightsConfig newInstance() {
		RightsConfigPo rightsConfigPo = new RightsConfigPo();
		RightsConfig rightsConfig = AppUtil.getBean(RightsConfig.class);
		rightsConfig.setData(rightsConfigPo);
		return rightsConfig;
	}

	@Override
	public RightsConfig newInstance(RightsConfigPo po) {
		RightsConfig rightsConfig = AppUtil.getBean(RightsConfig.class);
		rightsConfig.setData(po);
		return rightsConfig;
	}

	@Override
	protected IQueryDao<String, RightsConfigPo> getQueryDao() {
		return rightsConfigQueryDao;
	}

	@Override
	public RightsConfigPo getByKey(String key) {
		return rightsConfigQueryDao.getByKey(key);
	}

	/**
	 * Returns null, not an empty list, when no configuration has the key; otherwise RightsUtil
	 * converts the stored own-rights value into rights types.
	 */
	@Override
	public List<RightsType> findRightsTypeByKey(String key) {
		RightsConfigPo rightsConfig = this.getByKey(key);
		if(BeanUtils.isEmpty(rightsConfig)){
			return null;
		}
		return RightsUtil.getOweRights(rightsConfig.getOwnRights());
	}
}
