/*
 * Answers read-only queries over organization authorization records from PartyOrgAuthRepository
 * and renders each result as a string. Every method except isGrade returns null when nothing is
 * found. The formats differ: query, get and getByUserIdAndOrgId rely on toString, while
 * queryByUserId and findByUserId produce JSON through JacksonUtil.
 */
package com.lc.ibps.org.service;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.org.service.IPartyOrgAuthQueryService;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.org.party.persistence.entity.PartyOrgAuthPo;
import com.lc.ibps.org.party.repository.PartyOrgAuthRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <pre>
 * 描述：组织授权
 * </pre>
 */
@Service
public class DefaultPartyOrgAuthQueryService implements IPartyOrgAuthQueryService {
	@Resource
	private PartyOrgAuthRepository partyOrgAuthRepository;
	
	@Override
	public String query(QueryFilter filter) {
		List<PartyOrgAuthPo> pos = partyOrgAuthRepository.query(filter);
		// List.toString joins each record's toString inside brackets; this is not necessarily
		// JSON.
		return BeanUtils.isEmpty(pos) ? null : pos.toString();
	}

	@Override
	public String get(String id) {
		PartyOrgAuthPo po = partyOrgAuthRepository.get(id);
		return BeanUtils.isEmpty(po) ? null : po.toString();
	}

	@Override
	@Deprecated
	public String queryByUserId(String userId) {
		// Marked deprecated. findByUserId serializes its result the same way but calls the
		// repository's findByUserId instead of queryByUserId.
		List<PartyOrgAuthPo> pos = partyOrgAuthRepository.queryByUserId(userId);
		return BeanUtils.isEmpty(pos) ? null : JacksonUtil.toJsonString(pos);
	}

	@Override
	public String findByUserId(String userId) {
		List<PartyOrgAuthPo> pos = partyOrgAuthRepository.findByUserId(userId);
		return BeanUtils.isEmpty(pos) ? null : JacksonUtil.toJsonString(pos);
	}

	/* (non-Javadoc)
	 * @see com.lc.ibps.api.org.service.IPartyOrgAuthQueryService#getByUserIdAndOrgId(java.lang.String, java.lang.String)
	 */
	@Override
	public String getByUserIdAndOrgId(String userId, String orgId) {
		// Returns the single record for this user and organization pair, rendered through its
		// toString.
		PartyOrgAuthPo po = partyOrgAuthRepository.getByUserIdAndOrgId(userId, orgId);
		return BeanUtils.isEmpty(po) ? null : po.toString();
	}

	@Override
	public boolean isGrade(String userId) {
		// Passes the repository's boolean through unchanged and has no null case.
		return partyOrgAuthRepository.isGrade(userId);
	}
}
