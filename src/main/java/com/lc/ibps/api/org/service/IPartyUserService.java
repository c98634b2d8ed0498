/*
 * Central user lookup contract. Most methods returning User or List<User> have a twin with the
 * Json suffix, so callers choose model objects or serialized text. Users are reached by account,
 * id or WeChat-style account, relation type, org hierarchy level, party, role, group, attributes
 * and party grade. Relation types are PartyRelType keys, and relation sides are named by
 * PartyRelType.currentName() or RelationDirection values.
 */
package com.lc.ibps.api.org.service;

import com.lc.ibps.api.base.model.User;
import com.lc.ibps.api.base.page.Page;

import java.util.List;
import java.util.Map;

/**
 * <pre>
 * 描述：用户服务接口
 * 以 Json 结尾的方法返回同名方法结果的 JSON 字符串。
 * </pre>
 */
public interface IPartyUserService {
	User getById(String userId);

	User getByAccount(String account);

	/**
	 * One of the few lookups here with no Json twin.
	 */
	User getByWcAccount(String wcAccount);

	/**
	 * isSuperUser keys on the account, while isDeleted keys on the user id.
	 */
	boolean isSuperUser(String account);

	boolean isDeleted(String userId);

	List<User> queryDialogUserByParams(Map<String, Object> params, Page page);

	List<User> findAll();

	/**
	 * @param relPartyName 等于 PartyRelType.currentName() 时用户在关系的当前方，否则在相关方
	 */
	List<User> findByUserRelation(String account, String partyRelType, String relPartyName, int relLevel, boolean isRecursion);

	/**
	 * 用户所在组织（或其上级、下级组织）的负责人。
	 * @param relLevel 层级差
	 * @param pattern "equal" 本组织、"up" 上级、"down" 下级
	 */
	List<User> findSupOrSubByUserId(String userId, int relLevel, String pattern);

	/**
	 * Same as findSupOrSubByUserId but keyed on account; relLevel and pattern ("equal", "up",
	 * "down") carry the same meaning.
	 */
	List<User> findSupOrSubByAccount(String account, int relLevel, String pattern);

	/**
	 * Takes the same relLevel and pattern values as findSupOrSubByUserId.
	 */
	List<User> findSupOrSubUserByUserId(String userId, int relLevel, String pattern);

	List<User> findSupOrSubUserByAccount(String account, int relLevel, String pattern);

	/**
	 * @param relPartyName 等于 RelationDirection.REL 的值时用户在关系的相关方，否则在当前方
	 */
	List<User> findByUserRelation(String account, String relTypeKey, String relPartyName);

	List<User> findByUserIdRelation(String userId, String relTypeKey, String relPartyName);

	List<User> findByPartyRelation(String alias, String partyType, String relTypeKey);

	List<User> findByPartyRelation(String alias, String partyType);

	List<User> findByAttrValue(String key, Object value);

	List<User> findByPartyAttrParam(String json);

	List<User> findByUserAttrParam(String json);

	List<User> findByPartyGradeRel(String partyPath, String relTypeKey, String grade, String strategy);

	List<User> findByParty(String partyId);

	List<User> findByParty(String partyId, String partyType);

	List<User> findByNullParty(String partyType);

	List<User> findByRole(String roleId);

	List<User> findByRoleAlias(String roleAlias);

	List<User> findByGroupId(String groupId);

	/**
	 * List form of findByGroupId, for several groups in one call.
	 */
	List<User> findByGroupIds(List<String> groupIds);

	/**
	 * 账号是否已超过默认安全策略的时限。
	 */
	boolean expried(String account);

	String getByIdJson(String userId);

	String getByAccountJson(String account);

	String isSuperUserJson(String account);

	String isDeletedJson(String userId);

	String findSupOrSubByUserIdJson(String userId, int relLevel, String pattern);

	String findSupOrSubByAccountJson(String account, int relLevel, String pattern);

	String findSupOrSubUserByUserIdJson(String userId, int relLevel, String pattern);

	String findSupOrSubUserByAccountJson(String account, int relLevel, String pattern);

	String findByUserRelationJson(String account, String relTypeKey, String relPartyName, int relLevel, boolean isRecursion);

	/**
	 * JSON twin of the three-argument findByUserRelation, whose relPartyName test is the reverse
	 * of the five-argument form. An unrecognized value such as "x" means the current side here,
	 * because it is not "rel", but the related side there, because it is not "current".
	 */
	String findByUserRelationJson(String account, String relTypeKey, String relPartyName);

	String findByUserIdRelationJson(String userId, String relTypeKey, String relPartyName);

	String findByPartyRelationJson(String alias, String partyType, String relTypeKey);

	String findByPartyRelationJson(String alias, String partyType);

	String findByAttrValueJson(String key, Object value);

	String findByPartyAttrParamJson(String json);

	String findByUserAttrParamJson(String json);

	String findByPartyGradeRelJson(String partyPath, String relTypeKey, String grade, String strategy);

	String findByPartyJson(String partyId);

	String findByPartyJson(String partyId, String partyType);

	String findByRoleJson(String roleId);

	String findByRoleAliasJson(String roleAlias);

	String queryDialogUserByParamsJson(Map<String, Object> params, Page page);

	String findAllJson();

	/**
	 * Unlike the other Json methods, it has no same-named model method in this interface.
	 */
	String findByParamsJson(Map<String, Object> params);

	String findByGroupIdJson(String groupId);

	String findByGroupIdsJson(List<String> groupIds);

	String findByNullPartyJson(String partyType);

	String findUserByRoleIdJson(String id);

	/**
	 * Returns String despite lacking the Json suffix, as does findUserByAccs; findByRole is the
	 * model lookup by role id.
	 */
	String findUserByRoleId(String roleId);

	String findUserByAccs(String accounts, String status);
}
