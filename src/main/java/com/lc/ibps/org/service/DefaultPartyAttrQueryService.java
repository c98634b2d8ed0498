/*
 * Read-only lookups of party attributes. Each method asks PartyAttrRepository for one record or a
 * list and returns it as a string, or null when BeanUtils.isEmpty judges the result empty.
 * loadCascade also reads the attribute's options from PartyAttrOptRepository and attaches them
 * before serializing.
 */
package com.lc.ibps.org.service;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.org.service.IPartyAttrQueryService;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.org.party.persistence.entity.PartyAttrOptPo;
import com.lc.ibps.org.party.persistence.entity.PartyAttrPo;
import com.lc.ibps.org.party.repository.PartyAttrOptRepository;
import com.lc.ibps.org.party.repository.PartyAttrRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class DefaultPartyAttrQueryService implements IPartyAttrQueryService {

	@Resource
	private PartyAttrRepository partyAttrRepository;
	@Resource
	private PartyAttrOptRepository partyAttrOptRepository;

	@Override
	public String query(QueryFilter queryFilter) {
		List<PartyAttrPo> pos = partyAttrRepository.query(queryFilter);
		// query renders the list with toString, while the find methods below use
		// JacksonUtil.toJsonString.
		return BeanUtils.isEmpty(pos) ? null : pos.toString();
	}

	@Override
	public String get(String id) {
		PartyAttrPo po = partyAttrRepository.get(id);
		return BeanUtils.isEmpty(po) ? null : po.toJsonString();
	}
	
	@Override
	public String loadCascade(String id) {
		PartyAttrPo po = partyAttrRepository.get(id);
		// A missing attribute returns null early, so no option lookup is made.
		if(BeanUtils.isEmpty(po)){
			return null;
		}
		// Options are found by the same id used for the attribute, then set on the po so its JSON
		// carries them.
		List<PartyAttrOptPo> options = partyAttrOptRepository.findByAttrId(id);
		po.setOptions(options);
		
		return po.toJsonString();
	}

	@Override
	public String findByPartyTypeType(String partyType, String value) {
		List<PartyAttrPo> pos = partyAttrRepository.findByPartyTypeType(partyType, value);
		return BeanUtils.isEmpty(pos) ? null : JacksonUtil.toJsonString(pos);
	}

	@Override
	public String findByTypeAndPartyType(String type, String partyType) {
		List<PartyAttrPo> pos = partyAttrRepository.findByTypeAndPartyType(type, partyType);
		return BeanUtils.isEmpty(pos) ? null : JacksonUtil.toJsonString(pos);
	}
	
	@Override
	public String findByPartyTypeUserId4Edit(String partyType, String userId) {
		// The Edit and Get variants differ only in which repository query they call; both return
		// null on an empty list.
		List<PartyAttrPo> partyAttrs = partyAttrRepository.findByPartyTypeUserId4Edit(partyType, userId);
		return BeanUtils.isEmpty(partyAttrs) ? null : JacksonUtil.toJsonString(partyAttrs);
	}
	
	@Override
	public String findByPartyTypeUserId4Get(String partyType, String userId) {
		List<PartyAttrPo> partyAttrs = partyAttrRepository.findByPartyTypeUserId4Get(partyType, userId);
		return BeanUtils.isEmpty(partyAttrs) ? null : JacksonUtil.toJsonString(partyAttrs);
	}

}
