/*
 * Declares relation lookups between parties: a page of position-role relations, an existence
 * check, and one relation fetched by main party, sub party and type key, with the sides as in
 * PartyRelType.
 */
package com.lc.ibps.api.org.service;

import com.lc.ibps.api.base.page.Page;

/**
 * <pre>
 * 描述：参与者关系查询服务接口
 * </pre>
 */
public interface IPartyRelQueryService {
	String queryPositionRoleRel(String id, Page page);

	boolean isExistPosRelation(String id, String roleID, String type);

	/**
	 * @param partyRelType 关系类型（PartyRelType.key()）
	 */
	String getByMSB(String mainPid, String subPid, String partyRelType);
}
