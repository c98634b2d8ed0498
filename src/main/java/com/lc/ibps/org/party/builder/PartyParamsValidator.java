package com.lc.ibps.org.party.builder;

import com.lc.ibps.api.org.constant.PartyRelType;
import com.lc.ibps.api.org.constant.PartyType;
import com.lc.ibps.api.org.constant.RelationDirection;
import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.base.core.util.BeanUtils;

/**
 * 参与者参数校验: each failed check throws OrgException.
 */
public class PartyParamsValidator {

	/** A null or empty value (string, array, collection) fails with the given message. */
	public static void paramValidateObject(Object value, String msg) {
		if (BeanUtils.isEmpty(value)) {
			throw new OrgException(msg);
		}
	}

	/** The key of a PartyRelType. */
	public static void partyRelTypeValidate(String relTypeKey) {
		paramValidateObject(relTypeKey, "关系类型为空");
		// An unknown key comes back as null and fails here.
		if (PartyRelType.get(relTypeKey) == null) {
			throw new OrgException("关系类型【" + relTypeKey + "】不存在");
		}
	}

	/** The side of a relation: a RelationDirection value ("current" or "rel"). */
	public static void partyRelTypeNameValidate(String relPartyName) {
		paramValidateObject(relPartyName, "关系方向为空");
		for (RelationDirection direction : RelationDirection.values()) {
			// The match is exact, case included; the value is known not to be empty here.
			if (direction.getValue().equals(relPartyName)) {
				return;
			}
		}
		throw new OrgException("关系方向【" + relPartyName + "】不存在");
	}

	/** A relation level is not negative. */
	public static void partyRelLevelValidate(int relLevel) {
		// Zero is a valid level.
		if (relLevel < 0) {
			throw new OrgException("关系级别不能小于0");
		}
	}

	/** A PartyType value. */
	public static void partyTypeValidate(String partyType) {
		paramValidateObject(partyType, "参与者类型为空");
		for (PartyType type : PartyType.values()) {
			// The match is exact, case included; e.g. a value in another case fails.
			if (type.getValue().equals(partyType)) {
				return;
			}
		}
		throw new OrgException("参与者类型【" + partyType + "】不存在");
	}
}
