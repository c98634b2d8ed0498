/*
 * Domain object for role-system records: it gets a RoleSystemDao injected and, in init, hands it
 * to the AbstractDomain base as the DAO it persists through.
 */
package com.lc.ibps.org.auth.domain;

import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.org.auth.persistence.dao.RoleSystemDao;
import com.lc.ibps.org.auth.persistence.entity.RoleSystemPo;

import javax.annotation.Resource;

import org.springframework.context.annotation.Scope;
import org.springframework.transaction.annotation.Transactional;

/**
 * 角色系统领域模型
 */
@Transactional
@Scope("prototype")
public class RoleSystem  extends AbstractDomain<String, RoleSystemPo>{
	@Resource
	private RoleSystemDao roleSystemDao;
	
	@Override
	protected void init(){
		setDao(roleSystemDao);
	}

}
