/*
 * Resolves tenant ids for a user, given either a user id or an account, by walking the
 * organization hierarchy. A user id leads to an employee record, whose group id names an org
 * entity; that entity's dot-separated path lists org ids, which are matched against tenant
 * records. The account variants first map the account to a user id and then delegate. Blank input
 * or any missing link in that chain yields null.
 */
package com.lc.ibps.org.service;

import com.lc.ibps.api.tenant.constants.TenantTypeEnum;
import com.lc.ibps.api.tenant.service.ITenantQueryService;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.org.party.persistence.entity.PartyEmployeePo;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;
import com.lc.ibps.org.party.persistence.entity.PartyTenantPo;
import com.lc.ibps.org.party.persistence.entity.PartyUserPo;
import com.lc.ibps.org.party.repository.PartyEmployeeRepository;
import com.lc.ibps.org.party.repository.PartyEntityRepository;
import com.lc.ibps.org.party.repository.PartyTenantRepository;
import com.lc.ibps.org.party.repository.PartyUserRepository;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;

import org.jsoup.helper.StringUtil;
import org.springframework.stereotype.Repository;

@Repository
public class TenantQueryServiceImpl implements ITenantQueryService {

	@Resource
	private PartyTenantRepository partyTenantRepository;
	@Resource
	private PartyEmployeeRepository partyEmployeeRepository;
	@Resource
	private PartyUserRepository partyUserRepository;
	@Resource
	private PartyEntityRepository partyEntityRepository;

	@Override
	public String getType() {
		return TenantTypeEnum.ORG.getValue();
	}

	@Override
	public String getTenantId(String uid) {
		if (StringUtil.isBlank(uid)) {
			return null;
		}
		
		PartyEmployeePo employee = partyEmployeeRepository.get(uid);
		if(null != employee && !StringUtil.isBlank(employee.getGroupID())) {
			PartyEntityPo entity = partyEntityRepository.get(employee.getGroupID());
			if (null == entity) {
				return null;
			}
			String tenantId = null;
			PartyTenantPo tenant = null;
			String path = entity.getPath();
			List<String> entityIds = Arrays.asList(path.split("\\."));
			// Scans the path segments from last to first and stops at the first one that owns a
			// tenant, e.g. path "a.b.c" checks c, then b, then a, and leaves tenantId null if none
			// matches.
			for (int i = entityIds.size() - 1; i >= 0; i--) {
				tenant = partyTenantRepository.getByOrgId(entityIds.get(i));
				if (null != tenant) {
					tenantId = tenant.getId();
					break;
				}
			}
			
			return tenantId;
		}
		
		return null;
	}

	@Override
	public String getTenantIdByAccount(String account) {
		if (StringUtil.isBlank(account)) {
			return null;
		}
		
		PartyUserPo user = partyUserRepository.getByAccount(account);
		if (null == user) {
			return null;
		}
		
		return getTenantId(user.getUserId());
	}

	@Override
	public String getTenantIds(String uid) {
		if (StringUtil.isBlank(uid)) {
			return null;
		}
		String tenantId = getTenantId(uid); // 取出第一个租户号
		if(StringUtil.isBlank(tenantId)) {
			return null;
		}
		
		// The first tenant id leads the result, and every id is followed by a comma; the trailing
		// comma is cut before returning, e.g. "t1," becomes "t1" when no other tenants are found.
		StringBuilder tenantIdBuilder = new StringBuilder();
		tenantIdBuilder.append(tenantId).append(",");
		
		PartyEmployeePo employee = partyEmployeeRepository.get(uid);
		if(null != employee && !StringUtil.isBlank(employee.getGroupID())) {
			PartyEntityPo entity = partyEntityRepository.get(employee.getGroupID());
			if (null == entity) {
				return null;
			}
			String path = entity.getPath();
			List<PartyTenantPo> tenants = partyTenantRepository.findByOrgPath(path);
			if(BeanUtils.isEmpty(tenants)){
				tenantIdBuilder.setLength(tenantIdBuilder.length() - 1);
				return tenantIdBuilder.toString();
			}
			// Skips the tenant already placed first so it does not appear twice; the other tenants
			// found by org path are appended in the repository's order.
			for(PartyTenantPo tenant : tenants) {
				if(tenantId.equals(tenant.getId())) {
					continue;
				}
				tenantIdBuilder.append(tenant.getId()).append(",");
			}
			
			tenantIdBuilder.setLength(tenantIdBuilder.length() - 1);
			
			return tenantIdBuilder.toString();
		}
		
		return null;
	}

	@Override
	public String getTenantIdsByAccount(String account) {
		if (StringUtil.isBlank(account)) {
			return null;
		}
		
		PartyUserPo user = partyUserRepository.getByAccount(account);
		if (null == user) {
			return null;
		}
		
		return getTenantIds(user.getUserId());
	}
}
