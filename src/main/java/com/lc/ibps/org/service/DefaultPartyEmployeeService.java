/*
 * Reads employees through PartyEmployeeRepository and returns them as objects or as strings. The
 * JSON single-record lookups return null when the repository finds nothing. List queries that take
 * a QueryFilter render the list with its toString, while the find methods serialize with
 * JacksonUtil.toJsonString. Only getById and getByIdJson validate their id first.
 */
package com.lc.ibps.org.service;

import com.lc.ibps.api.base.model.PartyEmployee;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.org.service.IPartyEmployeeService;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.org.party.builder.PartyParamsValidator;
import com.lc.ibps.org.party.persistence.entity.PartyEmployeePo;
import com.lc.ibps.org.party.repository.PartyEmployeeRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("partyEmployeeService")
public class DefaultPartyEmployeeService implements IPartyEmployeeService {
	/**
	 * The only dependency; every method delegates to it.
	 */
	@Resource
	private PartyEmployeeRepository partyEmployeeRepository;
	
	@Override
	public PartyEmployee getById(String id) {
		PartyParamsValidator.paramValidateObject(id, "员工ID为空");
		
		// The po is returned as the api model PartyEmployee (com.lc.ibps.api.base.model), not as
		// the domain class.
		return this.partyEmployeeRepository.get(id);
	}

	@Override
	public String getByIdJson(String id) {
		// The id is validated before the lookup, with the same message as getById.
		PartyParamsValidator.paramValidateObject(id, "员工ID为空");

		PartyEmployeePo po = this.partyEmployeeRepository.get(id);
		
		// A missing record stays null rather than being serialized.
		return po == null ? null : po.toJsonString();
	}

	@Override
	public String getWithOrgJson(String id) {
		// No id validation here, unlike getByIdJson.
		PartyEmployeePo po = this.partyEmployeeRepository.getWithOrg(id);
		
		return po == null ? null : po.toJsonString();
	}

	@Override
	public String queryWithOrgJson(QueryFilter queryFilter) {
		List<PartyEmployeePo> list = this.partyEmployeeRepository.queryWithOrg(queryFilter);
		
		// Rendered with List.toString, so the text depends on each po's toString; the find methods
		// use JacksonUtil instead.
		return list.toString();
	}

	@Override
	public String queryWoutOrgJson(QueryFilter queryFilter) {
		List<PartyEmployeePo> list = this.partyEmployeeRepository.queryWoutOrg(queryFilter);
		
		return list.toString();
	}

	@Override
	public String queryOrgManagerJson(QueryFilter queryFilter) {
		List<PartyEmployeePo> list = this.partyEmployeeRepository.queryOrgManager(queryFilter);
		
		return list.toString();
	}

	@Override
	public String querySuperiorJson(QueryFilter queryFilter) {
		List<PartyEmployeePo> list = this.partyEmployeeRepository.querySuperior(queryFilter);
		
		return list.toString();
	}

	@Override
	public String queryUnderJson(QueryFilter queryFilter) {
		List<PartyEmployeePo> list = this.partyEmployeeRepository.queryUnder(queryFilter);
		
		return list.toString();
	}

	@Override
	public String findByOrgIdJson(String orgId) {
		List<PartyEmployeePo> list = this.partyEmployeeRepository.findByOrgId(orgId);
		
		// Serialized through JacksonUtil, as in findAllJson, findUndersJson and findSuperiorsJson.
		return JacksonUtil.toJsonString(list);
	}

	@Override
	public String queryWithOrgForPosJson(QueryFilter queryFilter) {
		List<PartyEmployeePo> list = this.partyEmployeeRepository.queryWithOrgForPos(queryFilter);
		
		return list.toString();
	}


	@Override
	public String queryJson(QueryFilter queryFilter) {
		List<PartyEmployeePo> list = this.partyEmployeeRepository.query(queryFilter);
		
		return list.toString();
	}

	@Override
	public String findAllJson() {
		List<PartyEmployeePo> list = this.partyEmployeeRepository.findAll();
		
		return JacksonUtil.toJsonString(list);
	}

	@Override
	public String findUndersJson(String userId) {
		// userId is passed to the repository without validation.
		List<PartyEmployeePo> list = this.partyEmployeeRepository.findUnders(userId);
		
		return JacksonUtil.toJsonString(list);
	}

	@Override
	public String findSuperiorsJson(String userId) {
		List<PartyEmployeePo> list = this.partyEmployeeRepository.findSuperiors(userId);
		
		return JacksonUtil.toJsonString(list);
	}
}
