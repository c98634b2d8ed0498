package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyLevelPo;

import java.util.List;

/**
 * Read-side DAO for levels. Each level belongs to a type, and the lookups are scoped by that type.
 */
public interface PartyLevelQueryDao extends IQueryDao<String, PartyLevelPo> {
	/**
	 * 获取指定级别类型下的所有级别
	 * @param type
	 * @return
	 */
	public List<PartyLevelPo> findByType(String type);
	/**
	 * 获取指定类型下，指定Id的级别。
	 * @param id
	 * @param type
	 * @return
	 */
	public PartyLevelPo getByIdAndType(String id, String type);
	/**
	 * 获取指定类型下，指定层级的级别。
	 * @param level
	 * @param type
	 * @return
	 */
	public PartyLevelPo getByLevelAndType(Integer level, String type);
}
