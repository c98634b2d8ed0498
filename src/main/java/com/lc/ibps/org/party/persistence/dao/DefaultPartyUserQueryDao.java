package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.entity.DefaultPartyUserPo;

import java.util.List;
import java.util.Map;

/**
 * Read-side DAO for users, with paged (Page or QueryFilter) and unpaged (Map) variants of the same
 * searches.
 */
public interface DefaultPartyUserQueryDao extends IQueryDao<String, DefaultPartyUserPo> {
	
	/**
	 * Looks up a single user by login account, so it expects the account to match at most one
	 * user.
	 */
	public DefaultPartyUserPo getByAccount(String account);

	/**
	 * Same as getByAccount, but matches the separate wcAccount field.
	 */
	public DefaultPartyUserPo getByWcAccount(String wcAccount);

	/**
	 * Paged variant of the dialog user search; params carries the filter conditions and page
	 * limits the rows.
	 */
	public List<DefaultPartyUserPo> findDialogUserByParam(Map<String, Object> params, Page page);

	/**
	 * The same dialog search driven by a QueryFilter, which carries both the conditions and the
	 * paging.
	 */
	public List<DefaultPartyUserPo> findDialogUserByParam(QueryFilter model);

	/**
	 * Unpaged search by a map of parameters; returns every matching user.
	 */
	public List<DefaultPartyUserPo> findByParams(Map<String, Object> params);

	/**
	 * 根据用户ID，关系类型获取和用户有关联的用户列表
	 *
	 * @param currUserId 用户ID
	 * @param relType    关联类型：*表示查询所有
	 * @param partyType  PARTY_POST:岗位，PARTY_USER：用户
	 * @return 返回该用户的关联用户列表
	 */
	public List<DefaultPartyUserPo> findByCurrUserIdRelType(String currUserId, String relType, String partyType);

	/**
	 * 根据用户ID，关系类型获取和用户有关联的用户列表
	 *
	 * @param relUserId 用户ID
	 * @param relType   关联类型：*表示查询所有
	 * @param partyType PARTY_USER：用户
	 * @return 返回关联于该用户的用户列表
	 */
	public List<DefaultPartyUserPo> findByRelUserIdRelType(String relUserId, String relType, String partyType);

	/**
	 * conditionSql is a ready-made SQL condition, so callers must build it from values they
	 * control and never from raw user input.
	 */
	public List<DefaultPartyUserPo> findByPartyAttrConditionSql(String conditionSql);

	/**
	 * Same as findByPartyAttrConditionSql, but the condition applies to user attributes; the same
	 * rule about building conditionSql holds.
	 */
	public List<DefaultPartyUserPo> findByUserAttrConditionSql(String conditionSql);

	/**
	 * 根据角色ID获取用户列表
	 *
	 * @param roleId 角色ID
	 * @return 返回角色下的用户列表
	 */
	public List<DefaultPartyUserPo> findByRoleId(String roleId);

	/**
	 * 根据身份id，类型获取用户列表
	 *
	 * @param id   身份ID
	 * @param type 身份类型
	 * @return 返回角色下的用户列表
	 */
	public List<DefaultPartyUserPo> findByParty(String id, String type);
	
	/**
	 * 根据角色ID组(逗号分隔)查询用户ID列表
	 * 
	 * @param filter {@link QueryFilter}
	 * @return
	 */
	public List<DefaultPartyUserPo> queryByRoleIds(QueryFilter filter);

	/**
	 * 获取仅存在于指定的工作流中的用户
	 *
	 * @param params 根据此参数查询指定<code>userId</code>的用户，目的是为了查询出存在于指定的工作流中的用户。
	 *               e.g. <br/>
	 *               {
	 *               "userIds":["sys","admin"],
	 *               "id":"fd1ei5esparemomr040mm910",
	 *               "flowKey":"leaveAskForTest"
	 *               }
	 * @return {@link com.lc.ibps.org.party.persistence.entity.DefaultPartyUserPo}
	 */
	public List<DefaultPartyUserPo> findByParty(Map<String, Object> params);
}
