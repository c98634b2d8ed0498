/*
 * Declares position-level lookups by type, or by type and level number, plus two void checks.
 */
package com.lc.ibps.org.party.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.party.domain.PartyLevel;
import com.lc.ibps.org.party.persistence.entity.PartyLevelPo;

import java.util.List;

/**
 * <pre>
 * 描述：岗位等级定义数据操作接口
 * </pre>
 */
public interface PartyLevelRepository extends IRepository<String,PartyLevelPo,PartyLevel> {

	List<PartyLevelPo> findByType(String type);
	
	void canDelete(String[] ids);

	/**
	 * Takes the level number as an Integer object, so a null can be passed.
	 */
	PartyLevelPo getByTypeAndLevel(String type, Integer levelNumber);

	/**
	 * Takes an ID in addition to the level number and type used by getByTypeAndLevel.
	 */
	void isLevelTypeExits(String id, Integer levelNumber, String type);
	
}
