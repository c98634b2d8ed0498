/*
 * Handles writes for organization authorizations. save parses JSON into a PartyOrgAuthPo, runs the
 * repository's isExist check with the record id, manager id and org id, and then persists the
 * record through a PartyOrgAuth domain object. Both delete overloads validate the ids and hand
 * them to a domain instance built without data.
 */
package com.lc.ibps.org.service;

import com.lc.ibps.api.org.service.IPartyOrgAuthService;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.org.party.domain.PartyOrgAuth;
import com.lc.ibps.org.party.persistence.entity.PartyOrgAuthPo;
import com.lc.ibps.org.party.repository.PartyOrgAuthRepository;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <pre>
 * 描述：组织授权
 * </pre>
 */
@Service
public class DefaultPartyOrgAuthService implements IPartyOrgAuthService {
	@Resource
	private PartyOrgAuthRepository partyOrgAuthRepository;
	
	@Override
	public void save(String jsonData) {
		PartyOrgAuthPo po =PartyOrgAuthPo.fromJsonString(jsonData);
		
		if(BeanUtils.isEmpty(po)) {
			throw new BaseException("数据为空！");
		}
		
		// The result is not read, so only an exception from isExist can stop the save before the
		// domain object is created.
		partyOrgAuthRepository.isExist(po.getId(),po.getManagerID(), po.getOrgID());
		PartyOrgAuth partyOrgAuthDomain = partyOrgAuthRepository.newInstance(po);
		partyOrgAuthDomain.save();
	}

	@Override
	public void deleteByIds(String ids) {
		if(StringUtil.isEmpty(ids)) {
			throw new BaseException("数据ID为空！");
		}
		// "x,y" becomes ["x","y"], which then passes through the array overload's own empty check.
		String[] idArr = ids.split(",");
		deleteByIds(idArr);
	}
	
	@Override
	public void deleteByIds(String[] ids) {
		// The check is repeated here because the array overload can also be called directly.
		if(BeanUtils.isEmpty(ids)) {
			throw new BaseException("数据ID为空！");
		}
		PartyOrgAuth partyOrgAuthDomain = partyOrgAuthRepository.newInstance();
		partyOrgAuthDomain.deleteByIds(ids);
	}
}
