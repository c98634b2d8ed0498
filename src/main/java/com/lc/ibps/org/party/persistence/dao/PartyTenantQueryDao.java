/*
 * Declares tenant lookups by tenant key or by org id, each returning one PartyTenantPo, and by org
 * path, which returns a list.
 */
package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyTenantPo;

import java.util.List;

public interface PartyTenantQueryDao  extends IQueryDao<String, PartyTenantPo> {

	// 根据key获取相应的租户
	public PartyTenantPo getByTenantKey(String tenantKey);
	
	// 根据组织id获取相应的租户
	public PartyTenantPo getByOrgId(String orgId);

	// 根据组织Path获取相应的租户
	public List<PartyTenantPo> findByOrgPath(String orgPath);
	
}
