package com.lc.ibps.api.org.service;

/**
 * <pre>
 * 描述：参与者查询服务接口
 * 所有方法返回 JSON 字符串。
 * </pre>
 */
public interface IPartyEntityService {
	String getByIdJson(String id);

	/**
	 * @param alias 参与者别名
	 * @param relTypeKey 关系类型（PartyRelType.key()）
	 */
	String findByUserRelationJson(String alias, String relTypeKey);

	/**
	 * partyType takes a PartyType value such as "org".
	 */
	String findByPartyTypeJson(String partyType);

	/**
	 * 用户所属的指定类型参与者。
	 */
	String findByUserIdPartyTypeJson(String userId, String partyType);
}
