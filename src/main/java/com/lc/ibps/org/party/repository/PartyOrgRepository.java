/*
 * Declares organization lookups by type, level, alias, parent, role, user ID or account, and level
 * IDs. It also declares alias existence checks and a void canDelete.
 */
package com.lc.ibps.org.party.repository;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.party.domain.PartyOrg;
import com.lc.ibps.org.party.persistence.entity.PartyOrgPo;

import java.util.List;

/**
 * <pre>
 * 描述：组织机构数据操作接口
 * </pre>
 */
public interface PartyOrgRepository extends IRepository<String,PartyOrgPo,PartyOrg> {
	
	List<PartyOrgPo> getTreeByType(String type);

	List<PartyOrgPo> queryWithLevel(QueryFilter queryFilter);

	/**
	 * The two-argument form also takes an ID; the one-argument form takes the alias alone.
	 */
	boolean isExistAlias(String alias, String id);
	
	boolean isExistAlias(String alias);
	
	PartyOrgPo getByAlias(String alias);
	
	/**
	 * The query and find forms for parent ID differ only by the Page argument.
	 */
	List<PartyOrgPo> queryByParentId(String parentId, Page page);

	List<PartyOrgPo> findByParentId(String parentId);

	List<PartyOrgPo> findByRoleId(String roleId);

	List<PartyOrgPo> findByUserId(String userId);

	void canDelete(String[] idArr);

	List<PartyOrgPo> findByUserAccount(String userAccount);
	
	List<PartyOrgPo> findByLevelIds(List<String> levelIds);

	/**
	 * Returns one record for a role and org ID pair.
	 */
	PartyOrgPo getByRoleIdAndOrgId(String roleId, String orgId);
}
