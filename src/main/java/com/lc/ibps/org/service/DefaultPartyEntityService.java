package com.lc.ibps.org.service;

import com.lc.ibps.api.org.constant.PartyType;
import com.lc.ibps.api.org.service.IPartyEntityService;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;
import com.lc.ibps.org.party.repository.PartyEntityRepository;

import java.util.Collections;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * Party entity read service (used by IM and the party engine): an entity as a JSON object (null
 * when unknown), lists as a JSON array ("[]" when empty).
 */
@Service("partyEntityService")
public class DefaultPartyEntityService implements IPartyEntityService {
	@Resource
	private PartyEntityRepository partyEntityRepository;

	@Override
	public String getByIdJson(String id) {
		PartyEntityPo po = partyEntityRepository.get(id);
		// An unknown id gives null, not "{}".
		return BeanUtils.isEmpty(po) ? null : po.toJsonString();
	}

	/**
	 * The employees related to the party with this alias by the relation type, the party being the
	 * main side (e.g. the managers of an org: ORG_MANAGER).
	 */
	@Override
	public String findByUserRelationJson(String alias, String relTypeKey) {
		// The second argument fixes the related side to employees, so only employee entities come
		// back.
		return toJson(partyEntityRepository.findByCurrEntityAliasRelType(alias, PartyType.EMPLOYEE.getValue(), relTypeKey));
	}

	@Override
	public String findByPartyTypeJson(String partyType) {
		return toJson(partyEntityRepository.findByPartyType(partyType));
	}

	/** The user's parties of that type (its org, its positions). */
	@Override
	public String findByUserIdPartyTypeJson(String userId, String partyType) {
		return toJson(partyEntityRepository.findByUserIdPartyType(userId, partyType));
	}

	private String toJson(List<PartyEntityPo> list) {
		// A null list from the repository is written as "[]", so the list methods never return
		// null.
		return JacksonUtil.toJsonString(list == null ? Collections.emptyList() : list);
	}
}
