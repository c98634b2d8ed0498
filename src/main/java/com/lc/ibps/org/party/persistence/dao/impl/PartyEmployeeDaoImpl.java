/*
 * Spring repository that supplies the generic MyBatis write operations for employees. Its
 * statements are found under the namespace named by the entity's fully qualified class.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyEmployeeDao;
import com.lc.ibps.org.party.persistence.entity.PartyEmployeePo;

import org.springframework.stereotype.Repository;

/**
 * <pre>
 * 描述：员工 dao访问接口的实现类
 * </pre>
 */
@Repository
public class PartyEmployeeDaoImpl extends MyBatisDaoImpl<String, PartyEmployeePo> implements PartyEmployeeDao {

	@Override
	public String getNamespace() {
		return PartyEmployeePo.class.getName();
	}
}
