/*
 * Declares position lookups on top of the generic IRepository, parameterized with String,
 * PartyPositionPo and PartyPosition. Queries take a QueryFilter, a list of IDs with optional org
 * ID and two PartyRelType values, a parent ID, role, user, org or level IDs. It also declares
 * alias existence checks and canDelete.
 */
package com.lc.ibps.org.party.repository;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.org.constant.PartyRelType;
import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.party.domain.PartyPosition;
import com.lc.ibps.org.party.persistence.entity.PartyPositionPo;

import java.util.List;

/**
 * <pre>
 * 描述：岗位数据操作接口
 * </pre>
 */
public interface PartyPositionRepository extends IRepository<String,PartyPositionPo,PartyPosition> {

	List<PartyPositionPo> queryWithLevelByOrgId(QueryFilter queryFilter);

	/**
	 * Three overloads share this name. This one takes only IDs and a Page, and the next two add an
	 * org ID and two PartyRelType values, with and without a Page.
	 */
	List<PartyPositionPo> queryWithOrgByIds(List<String> idList, Page page);

	/**
	 * The two PartyRelType arguments have the same type, so swapping mem and leader still
	 * compiles.
	 */
	List<PartyPositionPo> queryWithOrgByIds(List<String> posIds, String orgId,
			PartyRelType mem, PartyRelType leader, Page page);

	List<PartyPositionPo> queryWithOrgByIds(List<String> posIds, String orgId,
			PartyRelType mem, PartyRelType leader);
	
	List<PartyPositionPo> queryWithOrg(QueryFilter queryFilter);

	List<PartyPositionPo> queryOrgIsNull(QueryFilter queryFilter);

	boolean isExistAlias(String alias, String id);
	
	boolean isExistAlias(String alias);

	/**
	 * Declared with varargs, unlike the array-taking canDelete methods of the other repositories
	 * here; an array or separate Strings can be passed.
	 */
	void canDelete(String... idArr);

	PartyPositionPo getByAlias(String alias);

	List<PartyPositionPo> queryByParentId(String parentId, Page page);

	List<PartyPositionPo> findByParentId(String parentId);

	List<PartyPositionPo> findByRoleId(String roleId);

	List<PartyPositionPo> findByUserId(String userId);
	
	/**
	 * Returns a single position for a user ID, while findByUserId above returns a list.
	 */
	PartyPositionPo findMainPostByUserId(String userId);
	
	List<PartyPositionPo> findByOrgId(String orgId);
	
	List<PartyPositionPo> findByLevelIds(List<String> levelIds);
	
	PartyPositionPo getByRoleIdAndPositionId(String roleId, String positionId);
}
