package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;

/**
 * Write-side DAO for the generic party entity, which backs orgs, positions and similar types.
 */
public interface PartyEntityDao extends IDao<String, PartyEntityPo> {

	/**
	 * Writes the tenant id carried by the given entity back to its stored record.
	 */
	void updateTenantId(PartyEntityPo org);
	
	/**
	 * 更新指定ID 排列码
	 * 
	 * @param id
	 * @param sn
	 */
	public void updateSn(String id, int sn);
	/**
	 * 更新ID为当前节点的排序号到前一个节点
	 * 
	 * @param id
	 */
	void moveAsc(String id);
}
