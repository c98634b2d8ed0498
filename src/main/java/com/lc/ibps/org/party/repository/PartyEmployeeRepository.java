/*
 * Declares employee lookups on top of the generic IRepository, parameterized with String,
 * PartyEmployeePo and PartyEmployee. Several QueryFilter queries return employee lists with or
 * without org data, org managers, superiors and subordinates. Matching find methods take plain IDs
 * instead of a filter. canDelete takes an ID array and returns nothing.
 */
package com.lc.ibps.org.party.repository;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.party.domain.PartyEmployee;
import com.lc.ibps.org.party.persistence.entity.PartyEmployeePo;

import java.util.List;

/**
 * <pre>
 * 描述：用户数据操作接口
 * </pre>
 */
public interface PartyEmployeeRepository extends IRepository<String,PartyEmployeePo,PartyEmployee> {

	/**
	 * Returns one record for a party ID, unlike the QueryFilter queries below, which return lists.
	 */
	PartyEmployeePo getWithOrg(String partyId);

	List<PartyEmployeePo> queryWithOrg(QueryFilter queryFilter);

	List<PartyEmployeePo> queryWoutOrg(QueryFilter queryFilter);
	
	List<PartyEmployeePo> queryOrgManager(QueryFilter queryFilter);
	
	List<PartyEmployeePo> querySuperior(QueryFilter queryFilter);
	
	List<PartyEmployeePo> queryUnder(QueryFilter queryFilter);

	void canDelete(String[] idArr);
	
	List<PartyEmployeePo> findByOrgId(String orgId);
	
	List<PartyEmployeePo> findWoutOrg();

	List<PartyEmployeePo> queryWithOrgForPos(QueryFilter queryFilter);

	/**
	 * Takes account and enterprise code as two Strings, so argument order is not checked by the
	 * compiler.
	 */
	List<PartyEmployeePo> findUserByAccs(String account, String enterpriseCode);

	/**
	 * findUnders takes a superior ID and findSuperiors an employee ID; they are the plain-ID
	 * counterparts of queryUnder and querySuperior.
	 */
	List<PartyEmployeePo> findUnders(String superiorId);

	List<PartyEmployeePo> findSuperiors(String employeeId);
}
