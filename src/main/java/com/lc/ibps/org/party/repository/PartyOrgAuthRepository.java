/*
 * Declares org-authorization lookups keyed by user ID, optionally combined with an org ID or party
 * type.
 */
package com.lc.ibps.org.party.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.party.domain.PartyOrgAuth;
import com.lc.ibps.org.party.persistence.entity.PartyOrgAuthPo;

import java.util.List;

/**
 * <pre>
 * 描述：组织授权数据操作接口
 * </pre>
 */
public interface PartyOrgAuthRepository extends IRepository<String,PartyOrgAuthPo,PartyOrgAuth> {

	/**
	 * isGrade returns a boolean, while isExist returns nothing.
	 */
	boolean isGrade(String userId);

	void isExist(String userId, String partyType,String orgId);

	/**
	 * queryByUserId and findByUserId share the same signature and return type; only their names
	 * differ.
	 */
	List<PartyOrgAuthPo> queryByUserId(String userId);

	List<PartyOrgAuthPo> findByUserId(String userId);
	
	PartyOrgAuthPo getByUserIdAndOrgId(String userId, String orgId);
	
}
