/*
 * Rejects a position record that is empty or has an empty name, alias or level ID. Fields are
 * checked in that order, and each failure throws OrgException naming the first empty field found.
 */
package com.lc.ibps.org.party.persistence.helper;

import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.org.party.persistence.entity.PartyPositionPo;

public class PartyPositionValidator {

	public static void checkNullValue(PartyPositionPo po) {
		if (BeanUtils.isEmpty(po)) {
			throw new OrgException("岗位对象为空");
		}
		if (BeanUtils.isEmpty(po.getName())) {
			throw new OrgException("岗位名称为空");
		}

		if (BeanUtils.isEmpty(po.getPosAlias())) {
			throw new OrgException("岗位别名为空");
		}
		if (BeanUtils.isEmpty(po.getLevelID())) {
			throw new OrgException("岗位等级为空");
		}
	}

}
