/*
 * Declares role lookups on top of the generic IRepository, parameterized with String,
 * DefaultPartyRolePo and DefaultPartyRole. Two methods return a single record, by alias or by ID.
 * The rest return lists selected by a QueryFilter, an ID list, a user ID, a subsystem ID or alias,
 * or resource IDs. Several queries come in pairs whose only difference is a trailing Page
 * argument.
 */
package com.lc.ibps.org.party.repository;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.party.domain.DefaultPartyRole;
import com.lc.ibps.org.party.persistence.entity.DefaultPartyRolePo;

import java.util.List;

/**
 * 组织身份 DAO接口
 */
public interface DefaultPartyRoleRepository extends IRepository<String, DefaultPartyRolePo, DefaultPartyRole> {

	DefaultPartyRolePo getRoleByRoleAlias(String roleAlias);

	DefaultPartyRolePo getRoleById(String id);

	List<DefaultPartyRolePo> queryWithSysBySysId(QueryFilter queryFilter);

	List<DefaultPartyRolePo> query4Grade(QueryFilter queryFilter);

	/**
	 * Same query as the next overload plus a Page argument; keep the two in step when changing
	 * either.
	 */
	List<DefaultPartyRolePo> queryWithSysByIds(List<String> in, Page page);

	List<DefaultPartyRolePo> queryWithSysByIds(List<String> in);

	List<DefaultPartyRolePo> queryWithSys();

	List<DefaultPartyRolePo> queryWithSysByUID(String userId, Page page);

	List<DefaultPartyRolePo> queryWithSysByUID(String userId);

	List<DefaultPartyRolePo> findUserRolesByUserId(String userId);

	/**
	 * Shares its name with the two overloads above, but its second argument is a list of strings
	 * instead of a Page.
	 */
	List<DefaultPartyRolePo> queryWithSysByUID(String userId, List<String> systemNotIn);

	/**
	 * The query and find forms for subsystem ID and alias differ only in the Page argument the
	 * query form takes.
	 */
	List<DefaultPartyRolePo> queryBySubSysId(String sysId, Page page);

	List<DefaultPartyRolePo> findBySubSysId(String sysId);

	List<DefaultPartyRolePo> queryBySubSysAlias(String sysAlias, Page page);

	List<DefaultPartyRolePo> findBySubSysAlias(String sysAlias);

	List<DefaultPartyRolePo> findRolesByResourceIds(List<String> resourceIds);
}
