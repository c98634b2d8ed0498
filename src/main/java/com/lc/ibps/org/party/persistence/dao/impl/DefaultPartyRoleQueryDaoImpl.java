/*
 * Read-side repository for default party roles, with statements resolved in the namespace named
 * after the entity class. Subsystem lookups come in pairs that share one statement. The paged
 * variant hands a Page to query, and the unpaged variant runs findByKey with the same bare key.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import java.util.List;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.org.party.persistence.dao.DefaultPartyRoleQueryDao;
import com.lc.ibps.org.party.persistence.entity.DefaultPartyRolePo;

import org.springframework.stereotype.Repository;

@Repository
public class DefaultPartyRoleQueryDaoImpl extends PartyRoleQueryDaoSupport<DefaultPartyRolePo>
		implements DefaultPartyRoleQueryDao {
	@Override
	public String getNamespace() {
		return DefaultPartyRolePo.class.getName();
	}

	/**
	 * Same statement as findBySubSysId; only the Page argument makes the result paged.
	 */
	@Override
	public List<DefaultPartyRolePo> queryBySubSysId(String subSysId, Page page) {
		return query("findBySubSysId", subSysId, page);
	}

	@Override
	public List<DefaultPartyRolePo> findBySubSysId(String subSysId) {
		return findByKey("findBySubSysId", subSysId);
	}

	@Override
	public List<DefaultPartyRolePo> queryBySubSysAlias(String subSysAlias, Page page) {
		return query("findBySubSysAlias", subSysAlias, page);
	}

	@Override
	public List<DefaultPartyRolePo> findBySubSysAlias(String subSysAlias) {
		return findByKey("findBySubSysAlias", subSysAlias);
	}

	@Override
	public List<DefaultPartyRolePo> findRolesByResourceIds(List<String> resourceIds) {
		// The id list is wrapped in a one-entry map under "resourceIds", the parameter name the
		// statement reads.
		return findByKey("findRolesByResourceIds", b().a("resourceIds", resourceIds).p());
	}
}
