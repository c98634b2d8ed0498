/*
 * Declares tenant lookups by tenant key, org ID or org path, plus two void checks that take an ID
 * with the key or org ID.
 */
package com.lc.ibps.org.party.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.party.domain.PartyTenant;
import com.lc.ibps.org.party.persistence.entity.PartyTenantPo;

import java.util.List;

/**
 * <pre>
 * 描述：多租户数据操作接口
 * </pre>
 */
public interface PartyTenantRepository extends IRepository<String,PartyTenantPo,PartyTenant> {

	void isExistByTenantKey(String tenantKey, String id);

	void isExistByOrgId(String orgId, String id);
	
	PartyTenantPo getByTenantKey(String tenantKey);
	
    /**
     * Returns only the tenant ID String for an org, while getByOrgId returns the whole record.
     */
    String getTenantIdByOrgId(String orgId);
	
	PartyTenantPo getByOrgId(String orgId);

	List<PartyTenantPo> findByOrgPath(String orgPath);
	
}
