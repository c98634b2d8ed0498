/*
 * Reads party relation records through PartyRelRepository and returns them as strings, or null
 * when nothing comes back.
 */
package com.lc.ibps.org.service;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.org.constant.PartyRelType;
import com.lc.ibps.api.org.service.IPartyRelQueryService;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.org.party.persistence.entity.PartyRelPo;
import com.lc.ibps.org.party.repository.PartyRelRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 
 * <pre>
 * 描述：共用关系查询服务实现类
 * </pre>
 */
@Service
public class PartyRelQueryService implements IPartyRelQueryService {

	@Resource
	private PartyRelRepository partyRelRepository;

	@Override
	public String queryPositionRoleRel(String id, Page page) {
		List<PartyRelPo> pos = partyRelRepository.queryPositionRoleRel(id,
				page);

		// An empty result gives null rather than an empty string; otherwise the list's toString,
		// which joins its elements' own toString output.
		return BeanUtils.isEmpty(pos) ? null : pos.toString();
	}

	@Override
	public boolean isExistPosRelation(String id, String roleID, String type) {
		return partyRelRepository.isExistPosRelation(id, roleID, type);
	}

	@Override
	public String getByMSB(String mainPid, String subPid, String partyRelType) {
		// The type name is first turned into a PartyRelType; then the main id, sub id and type
		// select one relation, and null is returned when none is found.
		PartyRelType prt = PartyRelType.get(partyRelType);
		PartyRelPo rel = partyRelRepository.getByMainIdSubIdBiz(mainPid, subPid, prt);

		return BeanUtils.isEmpty(rel) ? null : rel.toJsonString();
	}

}
