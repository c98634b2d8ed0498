/*
 * Extends IDao for PartyTenantPo with initialized, a void operation that takes only a tenant id.
 */
package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.org.party.persistence.entity.PartyTenantPo;

public interface PartyTenantDao extends IDao<String, PartyTenantPo> {
	
	public void initialized(String tenantId);
}
