/*
 * Static checks on an employee record, each of which throws OrgException with a message at the
 * first failure, so later checks are skipped. checkNullValue requires the object plus email,
 * status, name and gender. checkIllegalValue tests only filled-in email, mobile and QQ values
 * against StringValidator formats.
 */
package com.lc.ibps.org.party.persistence.helper;

import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringValidator;
import com.lc.ibps.org.party.persistence.entity.PartyEmployeePo;

public class PartyEmlpoyeeValidator {

	public static void checkNullValue(PartyEmployeePo po) {
		if (BeanUtils.isEmpty(po)) {
			throw new OrgException("员工对象为空");
		}
		if (BeanUtils.isEmpty(po.getEmail())) {
			throw new OrgException("员工邮箱为空");
		}
		if (BeanUtils.isEmpty(po.getStatus())) {
			throw new OrgException("员工状态为空");
		}
		if (BeanUtils.isEmpty(po.getName())) {
			throw new OrgException("员工姓名为空");
		}
		if (BeanUtils.isEmpty(po.getGender())) {
			throw new OrgException("员工性别为空");
		}
	}

	/**
	 * Empty optional fields pass; an email that passes checkNullValue can still fail here on
	 * format.
	 */
	public static void checkIllegalValue(PartyEmployeePo po) {
		if (BeanUtils.isNotEmpty(po.getEmail()) && !StringValidator.isEmail(po.getEmail())) {
			throw new OrgException("非法邮箱");
		}
		if (BeanUtils.isNotEmpty(po.getMobile()) && !StringValidator.isMobile(po.getMobile())) {
			throw new OrgException("非法手机号码");
		}
		if (BeanUtils.isNotEmpty(po.getQq()) && !StringValidator.isQq(po.getQq())) {
			throw new OrgException("非法QQ号码");
		}
	}

	/**
	 * Running the null checks first means the format checks never receive a null record.
	 */
	public static void checkNullAndIllegal(PartyEmployeePo po) {
		checkNullValue(po);
		checkIllegalValue(po);
	}

}
