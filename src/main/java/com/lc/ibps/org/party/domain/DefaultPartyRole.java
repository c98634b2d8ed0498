/*
 * Prototype-scoped, transactional role domain object that keeps a role-to-subsystem link in step
 * with the role row. Create writes the role and then the link. Update rewrites the role, drops
 * every existing link for its id, and writes a new one.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.org.auth.persistence.dao.RoleSystemDao;
import com.lc.ibps.org.auth.persistence.entity.RoleSystemPo;
import com.lc.ibps.org.party.persistence.dao.DefaultPartyRoleDao;
import com.lc.ibps.org.party.persistence.dao.DefaultPartyRoleQueryDao;
import com.lc.ibps.org.party.persistence.entity.DefaultPartyRolePo;

import javax.annotation.Resource;

import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.context.annotation.Scope;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Scope(value = BeanDefinition.SCOPE_PROTOTYPE)
public class DefaultPartyRole extends AbstractDomain<String, DefaultPartyRolePo> {

	@Resource
	private DefaultPartyRoleDao defaultPartyRoleDao;
	@Resource
	private DefaultPartyRoleQueryDao defaultPartyRoleQueryDao;
	@Resource
	private RoleSystemDao roleSystemDao;

	@Override
	protected void init() {
		setDao(defaultPartyRoleDao);
	}

	@Override
	public void create() {
		super.create();
		createRoleSystem();
	}

	@Override
	public void update() {
		super.update();
		DefaultPartyRolePo po = getData();
		// Clearing first means a changed subsystem replaces the old link instead of adding a
		// second one.
		roleSystemDao.deleteByRoleId(po.getId());
		createRoleSystem();
	}

	/**
	 * 设置角色所属系统
	 */
	private void createRoleSystem() {
		DefaultPartyRolePo po = getData();
		String parentID = po.getSubSystemId();
		// A subsystem id of "0" yields no link, so after an update such a role has no link at all.
		if ("0".equals(parentID)) {
			return;
		}
		RoleSystemPo roleSystem = new RoleSystemPo(parentID, po.getId());
		if (BeanUtils.isEmpty(roleSystem)) {
			return;
		}
		roleSystemDao.create(roleSystem);
	}
}
