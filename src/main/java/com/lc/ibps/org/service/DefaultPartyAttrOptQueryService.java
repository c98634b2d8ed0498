/*
 * Read-only lookups of party attribute options through PartyAttrOptRepository. Each returns a
 * string, or null when BeanUtils.isEmpty judges the repository result empty.
 */
package com.lc.ibps.org.service;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.org.service.IPartyAttrOptQueryService;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.org.party.persistence.entity.PartyAttrOptPo;
import com.lc.ibps.org.party.repository.PartyAttrOptRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class DefaultPartyAttrOptQueryService implements IPartyAttrOptQueryService {

	@Resource
	private PartyAttrOptRepository partyAttrOptRepository;

	@Override
	public String query(QueryFilter queryFilter) {
		List<PartyAttrOptPo> pos = partyAttrOptRepository.query(queryFilter);
		// The list is rendered with its own toString, unlike findByAttrId, which serializes
		// through JacksonUtil.
		return BeanUtils.isEmpty(pos) ? null : pos.toString();
	}

	@Override
	public String get(String id) {
		PartyAttrOptPo po = partyAttrOptRepository.get(id);
		// toJsonString is called only on a record that was found.
		return BeanUtils.isEmpty(po) ? null : po.toJsonString();
	}

	@Override
	public String findByAttrId(String attrId) {
		List<PartyAttrOptPo> pos = partyAttrOptRepository.findByAttrId(attrId);
		return BeanUtils.isEmpty(pos) ? null : JacksonUtil.toJsonString(pos);
	}
}
