/*
 * Declares lookups on party relation records: position-to-role relations, a single relation by
 * main ID, sub ID and PartyRelType, and two boolean checks.
 */
package com.lc.ibps.org.party.repository;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.org.constant.PartyRelType;
import com.lc.ibps.base.db.mybatis.domain.DefaultPage;
import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.party.domain.PartyRel;
import com.lc.ibps.org.party.persistence.entity.PartyRelPo;

import java.util.List;

/**
 * <pre>
 * 描述：实体关联数据操作接口
 * </pre>
 */
public interface PartyRelRepository extends IRepository<String,PartyRelPo,PartyRel> {
	
	/**
	 * Takes the concrete DefaultPage, while queryPositionRoleRel below takes the Page interface.
	 */
	List<PartyRelPo> findPositionRoleRel(String positionId,DefaultPage page);
	
	List<PartyRelPo> findPositionRoleRel(String positionId);
	
	List<PartyRelPo> queryPositionRoleRel(String positionId,Page page);

	/**
	 * The third argument here is a String, while the two single-record lookups below take a
	 * PartyRelType.
	 */
	boolean isExistPosRelation(String mainId, String subId, String bizId);
	
	/**
	 * getByMSB and getByMainIdSubIdBiz share the same parameter types.
	 */
	PartyRelPo getByMSB(String mainId, String subId, PartyRelType relType);
	
	PartyRelPo getByMainIdSubIdBiz(String mainId, String subId, PartyRelType mem);

	boolean isOrgManager(String userId);

}
