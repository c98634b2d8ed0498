/*
 * Declares role lookups on top of the generic IRepository, parameterized with String, PartyRolePo
 * and PartyRole. Queries select by alias, ID, system, a QueryFilter, ID lists, user ID, position
 * or org. Two methods return only role identifiers as Strings, and getByUserIdAndRoleId returns a
 * PartyUserRolePo instead of a role.
 */
package com.lc.ibps.org.party.repository;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.party.domain.PartyRole;
import com.lc.ibps.org.party.persistence.entity.PartyRolePo;
import com.lc.ibps.org.party.persistence.entity.PartyUserRolePo;

import java.util.List;

/**
 * <pre> 
 * 描述：系统身份数据操作接口
 * </pre>
 */
public interface PartyRoleRepository extends IRepository<String,PartyRolePo,PartyRole> {

	PartyRolePo getRoleByRoleAlias(String roleAlias);

	PartyRolePo getRoleById(String roleId);

	List<PartyRolePo> queryWithSysBySysId(QueryFilter queryFilter);
	
	List<PartyRolePo> query4Grade(QueryFilter queryFilter);
	
	/**
	 * The query form takes a list with a Page; the find form below takes a list alone, although
	 * its parameter is named userId.
	 */
	List<PartyRolePo> queryWithSysByIds(List<String> idList, Page page);

	List<PartyRolePo> findWithSysByIds(List<String> userId);

	List<PartyRolePo> queryWithSys();

	List<PartyRolePo> queryWithSysByUID(String userId, Page page);

	List<PartyRolePo> findRoleByUID(String userId);

	List<PartyRolePo> findUserRolesByUserId(String userId);
	
	/**
	 * Takes a user ID like findRoleByUID and findUserRolesByUserId; all three return role lists.
	 */
	List<PartyRolePo> findWoutURoleByUID(String userId);

	void canDelete(String[] idArr);

	List<PartyRolePo> findBySystemAliasResAlias(String systemAlias, String authorized);

	/**
	 * Both of these return List<String> rather than role records.
	 */
	List<String> findRolesByPosId(String posId);

	List<String> findRolesByOrgId(String orgId);

	/**
	 * The paged counterparts for position and org return full role records.
	 */
	List<PartyRolePo> queryPartyRolesByPosId(String relId, Page page);

	List<PartyRolePo> queryPartyRolesByOrgId(String relId, Page page);
	
	/**
	 * Returns a user-role link record rather than a role.
	 */
	PartyUserRolePo getByUserIdAndRoleId(String userId, String roleId);
}
