/*
 * Prototype-scoped, transactional domain object for rights config records. init passes the
 * injected RightsConfigDao to the AbstractDomain base, so the base class's inherited data
 * operations run through that DAO.
 */
package com.lc.ibps.common.rights.domain;

import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.common.rights.persistence.dao.RightsConfigDao;
import com.lc.ibps.common.rights.persistence.entity.RightsConfigPo;

import javax.annotation.Resource;

import org.springframework.context.annotation.Scope;
import org.springframework.transaction.annotation.Transactional;

/**
 * <pre> 
 * 描述：[AM_RIGHTS_CONFIG]业务对象模型
 * </pre>
 */
@Transactional
@Scope("prototype")
public class RightsConfig extends AbstractDomain<String, RightsConfigPo>{

	/**
	 * [AM_RIGHTS_CONFIG]数据访问接口
	 */
	@Resource
	private RightsConfigDao rightsConfigDao;
	
	public RightsConfig() {
		super();
	}

	@Override
	protected void init() {
		setDao(rightsConfigDao);
	}
}
