package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.api.org.constant.PartyRelType;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.org.party.persistence.entity.PartyRelPo;

/**
 * Write-side DAO for party relations, which link a main party to a sub party under a business
 * type.
 */
public interface PartyRelDao extends IDao<String, PartyRelPo> {

	/**
	 * 根据返回参数中的岗位id列表，删除关系表中对应列表的岗位关联角色
	 * 
	 * @param mainPid
	 *            岗位id
	 * @param subPid
	 *            角色id
	 */
	void deleteByMainAndSubPid(String mainPid, String subPid);

	/**
	 * Deletes the relation matching main id, sub id and business type; getByMSB in
	 * PartyRelQueryDao looks up the same triple.
	 */
	public void deleteByMSB(String mainId, String subId, PartyRelType bizType);

	/**
	 * 根据岗位id和角色id删除对应关系
	 * 
	 * @param mainPid
	 *            岗位id
	 * @param subPid
	 *            角色id
	 */
	public void deleteByMainOrSubPid(String mainPid, String subPid);
}
