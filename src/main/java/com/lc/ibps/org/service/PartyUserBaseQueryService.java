/*
 * Runs user queries through PartyUserRepository. Lists come back as text from their toString, and
 * a single user comes back as JSON, or null when that user is not found. The dialog queries pass
 * the filter, an org, position or role id and the inclueChild flag straight through.
 */
package com.lc.ibps.org.service;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.org.service.IPartyUserBaseQueryService;
import com.lc.ibps.org.party.persistence.entity.PartyUserPo;
import com.lc.ibps.org.party.repository.PartyUserRepository;

import java.util.List;

import javax.annotation.Resource;

import net.sf.json.JSONObject;

import org.springframework.stereotype.Service;

/**
 *
 * <pre>
 * 描述：用户查询服务实现类
 * </pre>
 */
@Service
public class PartyUserBaseQueryService implements IPartyUserBaseQueryService {
	@Resource
	private PartyUserRepository partyUserRepository;


	@Override
	public String getById(String userId) {
		PartyUserPo user = partyUserRepository.get(userId);
		return user == null ? null : user.toJsonString();
	}

	@Override
	public String queryJson(QueryFilter queryFilter) {
		List<PartyUserPo> list = partyUserRepository.query(queryFilter);
		// The returned text is the list's toString, built from each PartyUserPo's toString.
		return list.toString();
	}

	@Override 
	public String queryDialogUserByParamJson(QueryFilter queryFilter,
			String orgId,boolean inclueChild) {
		// The repository method called here is queryDialogUserByParam2; the org id and the
		// inclueChild flag go with the filter.
		List<PartyUserPo> list = partyUserRepository.queryDialogUserByParam2(queryFilter,orgId,inclueChild);
		return list.toString();
	}

	@Override
	public String queryDialogUserByParam4Post(QueryFilter queryFilter,
			String orgId, String posId,boolean inclueChild) {
		List<PartyUserPo> list = partyUserRepository.queryDialogUserByParam4Post(queryFilter,orgId,posId,inclueChild);
		return list.toString();
	}


	@Override
	public String queryDialogUserByParam4Role(QueryFilter queryFilter,
			String roleId, boolean inclueChild) {
		List<PartyUserPo> list = partyUserRepository.queryDialogUserByParam4Role(queryFilter,roleId,inclueChild);
		return list.toString();
	}

	@Override 
	public String queryDialogUserByParam4Group(QueryFilter queryFilter) {
		List<PartyUserPo> list = partyUserRepository.queryDialogUserByParam4Group(queryFilter);
		return list.toString();
	}

	@Override
	public String findRangeAllUserJson(String filter, String userId) {
		// The filter string is parsed into a net.sf.json JSONObject first, and that object goes to
		// findRangeAllUser along with the user id.
		JSONObject json = JSONObject.fromObject(filter);

		List<PartyUserPo> list = partyUserRepository.findRangeAllUser(json, userId);
		return list.toString();
	}

}
