package com.lc.ibps.org.auth.domain;

import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.org.auth.persistence.dao.RoleResourceDao;
import com.lc.ibps.org.auth.persistence.entity.RoleResourcePo;

import javax.annotation.Resource;

import org.springframework.context.annotation.Scope;
import org.springframework.transaction.annotation.Transactional;

/**
 * <pre>
 * 描述：角色资源 领域对象
 * </pre>
 */
@Transactional
@Scope("prototype")
public class RoleResource extends AbstractDomain<String, RoleResourcePo> {
	@Resource
	private RoleResourceDao roleResourceDao;

	@Override
	protected void init() {
		setDao(roleResourceDao);
	}

	/**
	 * Replaces the resources of the role (getData's roleId) in the system (getData's systemId) with
	 * the given ones; none (null or empty) leaves the role without resources in that system.
	 */
	public void updateRoleRes(String[] resIds) {
		RoleResourcePo po = getData();
		// The old rows go first so the given ids replace them; with null or no ids the role keeps
		// no resource in this system.
		roleResourceDao.deleteByRoleSystem(po.getRoleId(), po.getSystemId());
		if (resIds == null) {
			return;
		}
		for (String resId : resIds) {
			// An empty id is skipped, not stored as a row without a resource.
			if (StringUtil.isEmpty(resId)) continue;
			RoleResourcePo roleRes = new RoleResourcePo();
			roleRes.setRoleId(po.getRoleId());
			roleRes.setSystemId(po.getSystemId());
			roleRes.setResId(resId);
			roleResourceDao.create(roleRes);
		}
	}
}
