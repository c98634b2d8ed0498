/*
 * Declares user-group lookups on the generic repository: one record by alias, a cascade load by
 * party ID, and a void alias check.
 */
package com.lc.ibps.org.party.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.party.domain.PartyGroup;
import com.lc.ibps.org.party.persistence.entity.PartyGroupPo;

/**
 * <pre>
 * 描述：用户组数据操作接口
 * </pre>
 */
public interface PartyGroupRepository extends IRepository<String,PartyGroupPo,PartyGroup> {

	PartyGroupPo getByAlias(String alias);

	PartyGroupPo loadCascade(String partyId);

	/**
	 * Takes the whole record rather than an alias string, and returns nothing.
	 */
	void isAliasExist(PartyGroupPo po);
	
}
