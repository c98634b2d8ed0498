/*
 * Adds a single-group lookup by alias to the reads inherited from IQueryDao for PartyGroupPo.
 */
package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyGroupPo;

public interface PartyGroupQueryDao extends IQueryDao<String, PartyGroupPo> {
	
	/**
	 * 根据别名获取用户组
	 * @param alias
	 * @return
	 */
	public PartyGroupPo getByAlias(String alias);

}
