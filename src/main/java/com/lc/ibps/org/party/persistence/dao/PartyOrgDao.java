/*
 * Extends IDao for PartyOrgPo with updateTenantId, which takes a whole PartyOrgPo rather than an
 * id.
 */
package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.org.party.persistence.entity.PartyOrgPo;

public interface PartyOrgDao extends IDao<String, PartyOrgPo> {

	void updateTenantId(PartyOrgPo org);

}
