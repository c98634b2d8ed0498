package com.lc.ibps.org.party.builder;

import com.lc.ibps.api.org.constant.PartyRelType;
import com.lc.ibps.api.org.constant.PartyType;
import com.lc.ibps.base.db.id.UniqueIdUtil;
import com.lc.ibps.org.party.persistence.entity.PartyRelPo;

/**
 * 参与者关系Builder
 */
public class PartyRelBuilder {

	/**
	 * A new relation (with a new id) from the main party to the sub party; the types are stored as
	 * their values and the business type as its key.
	 */
	public static PartyRelPo build(String mainPid, PartyType mainType, String subPid, PartyType subType,
			PartyRelType biz) {
		PartyRelPo rel = new PartyRelPo();
		// Each call gets a fresh id, so two calls for the same pair make two rows;
		// PartyEmployee.saveRel looks for an existing one first.
		rel.setId(UniqueIdUtil.getId());
		rel.setMainPid(mainPid);
		// A null type throws NullPointerException here.
		rel.setMainType(mainType.getValue());
		rel.setSubPid(subPid);
		rel.setSubType(subType.getValue());
		rel.setBiz(biz.key());
		return rel;
	}
}
