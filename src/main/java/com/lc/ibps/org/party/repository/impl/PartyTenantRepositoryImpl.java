/*
 * Stores and reads tenant records and maps an organization to the tenant that owns it. The two
 * isExist checks keep a tenant key, and an organization binding, each held by a single tenant.
 * getTenantIdByOrgId splits an entity's dotted path and calls getByOrgId for each id, from the
 * deepest id upward.
 */
package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.domain.PartyTenant;
import com.lc.ibps.org.party.persistence.dao.PartyEntityQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyTenantQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;
import com.lc.ibps.org.party.persistence.entity.PartyTenantPo;
import com.lc.ibps.org.party.repository.PartyTenantRepository;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

/**
 * <pre> 
 * 描述：租户 仓库接口实现
 * </pre>
 */
@Repository
public class PartyTenantRepositoryImpl extends AbstractRepository<String, PartyTenantPo, PartyTenant> implements PartyTenantRepository {

	@Resource
	private PartyTenantQueryDao partyTenantQueryDao;
	@Resource
	private PartyEntityQueryDao partyEntityQueryDao;

	/**
	 * Gets the PartyTenant domain object from the application context and binds a new empty PO to
	 * it.
	 */
	@Override
	public PartyTenant newInstance() {
		PartyTenantPo partyTenantPo = new PartyTenantPo();
		PartyTenant partyTenant = AppUtil.getBean(PartyTenant.class);
		partyTenant.setData(partyTenantPo);
		return partyTenant;
	}

	@Override
	public PartyTenant newInstance(PartyTenantPo po) {
		PartyTenant partyTenant = AppUtil.getBean(PartyTenant.class);
		partyTenant.setData(po);
		return partyTenant;
	}

	@Override
	protected IQueryDao<String, PartyTenantPo> getQueryDao() {
		return partyTenantQueryDao;
	}

	/**
	 * Throws if another tenant already uses this key. Passing the tenant's own id lets an update
	 * keep its key, and no match means no error.
	 */
	@Override
	public void isExistByTenantKey(String key, String id) {
		 PartyTenantPo data=getByTenantKey(key);
		 if(data!=null && !data.getId().equals(id)){
			 throw new OrgException("租户数据已存在");
		 }
	}

	/**
	 * Applies the same uniqueness check to the organization a tenant is bound to.
	 */
	@Override
	public void isExistByOrgId(String orgId, String id) {
		 PartyTenantPo data=getByOrgId(orgId);
		 if(data!=null && !data.getId().equals(id)){
			 throw new OrgException("租户数据已存在");
		 }
	}

	@Override
	public PartyTenantPo getByTenantKey(String key) {
		return partyTenantQueryDao.getByTenantKey(key);
	}

	@Override
	public PartyTenantPo getByOrgId(String orgId) {
		return partyTenantQueryDao.getByOrgId(orgId);
	}
	
	/**
	 * Returns null when the entity is unknown, and "0" when no id on its path has a tenant.
	 */
	@Override
	public String getTenantIdByOrgId(String orgId) {
		PartyEntityPo entity=partyEntityQueryDao.get(orgId);
		if(null==entity)return null;
		
		String tenantId="0";
		PartyTenantPo tenant=null;
		String path=entity.getPath();
		// Splits the path on literal dots and scans from the last id backward, so the nearest
		// bound ancestor wins. Example: path "a.b.c" with tenants bound to a and b checks c, then
		// b, and returns b's tenant id.
		List<String> entityIds=Arrays.asList((path.split("\\.")));
		for(int i=entityIds.size()-1;i>=0;i--){
			tenant=getByOrgId(entityIds.get(i));
			if(null!=tenant){
				tenantId=tenant.getId();
				break;
			}
		}
		
		return tenantId;
	}

	@Override
	public List<PartyTenantPo> findByOrgPath(String orgPath) {
		return partyTenantQueryDao.findByOrgPath(orgPath);
	}

}
