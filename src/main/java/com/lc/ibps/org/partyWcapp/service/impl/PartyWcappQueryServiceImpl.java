/*
 * Read service for WCAPP party records that returns text. query and findAll turn the repository's
 * list into a string with toString, while get gives one record's JSON or null.
 */
package com.lc.ibps.org.partyWcapp.service.impl;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.org.auth.persistence.entity.PartyWcappPo;
import com.lc.ibps.org.partyWcapp.repository.PartyWcappRepository;
import com.lc.ibps.org.partyWcapp.service.PartyWcappQueryService;

/**
 * <pre>
 * 描述：关联WCAPP 实体表业务服务查询实现类
 * </pre>
 */
@Service
public class PartyWcappQueryServiceImpl implements PartyWcappQueryService {
	@Resource
	private PartyWcappRepository partyWcappRepository;

	@Override
	public String query(QueryFilter filter) {
		return partyWcappRepository.query(filter).toString();
	}

	@Override
	public String get(String id) {
		PartyWcappPo po = partyWcappRepository.get(id);
		// A missing record becomes null, not a JSON string.
		return BeanUtils.isEmpty(po) ? null : po.toJsonString();
	}

	@Override
	public String findAll() {
		return partyWcappRepository.findAll().toString();
	}
}
