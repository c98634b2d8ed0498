/*
 * Gives read-only access to party levels: each method fetches from PartyLevelRepository and turns
 * the result into a string. A missing result maps to null, except in get, which returns "{}".
 */
package com.lc.ibps.org.service;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.org.service.IPartyLevelQueryService;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.org.party.persistence.entity.PartyLevelPo;
import com.lc.ibps.org.party.repository.PartyLevelRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>所有方法返回类型都为 json<p>
 * 	partyLevelQueryService.query<br>
 * 	partyLevelQueryService.get<br>
 */
@Service
public class DefaultPartyLevelQueryService implements IPartyLevelQueryService {
	@Resource
    private PartyLevelRepository partyLevelRepository;
	
	@Override
	public String query(QueryFilter queryFilter) {
		List<PartyLevelPo> pos =  partyLevelRepository.query(queryFilter);
		// List.toString wraps each element's own toString in brackets, so this output need not
		// match the JacksonUtil JSON that findByPartyType produces.
		return BeanUtils.isEmpty(pos) ? null : pos.toString();
	}

	@Override
	public String get(String id) {
		PartyLevelPo po = partyLevelRepository.get(id);
		// Uses the po's own toJsonString, and gives the empty object "{}" rather than null for an
		// unknown id.
		return BeanUtils.isEmpty(po) ? "{}" : po.toJsonString();
	}

	@Override
	public String findByPartyType(String partyType) {
        List<PartyLevelPo> pos = partyLevelRepository.findByType(partyType);
        return BeanUtils.isEmpty(pos) ? null : JacksonUtil.toJsonString(pos);
    }
	
	@Override
	public String getByTypeAndLevel(String partyType, Integer level) {
		// Looks up the one level record that matches both the party type and the numeric level.
		PartyLevelPo levelPo = partyLevelRepository.getByTypeAndLevel(partyType, level);
		return BeanUtils.isEmpty(levelPo) ? null : JacksonUtil.toJsonString(levelPo);
	}
}
