/*
 * Spring repository that supplies the generic MyBatis write operations for default party users.
 * Its statements are resolved under the namespace given by the entity's fully qualified class
 * name.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.party.persistence.dao.DefaultPartyUserDao;
import com.lc.ibps.org.party.persistence.entity.DefaultPartyUserPo;

import org.springframework.stereotype.Repository;

/**
 * <pre>
 * 描述：用户 dao访问接口的实现类
 * </pre>
 */
@Repository
public class DefaultPartyUserDaoImpl extends MyBatisDaoImpl<String, DefaultPartyUserPo> implements DefaultPartyUserDao {

	@Override
	public String getNamespace() {
		return DefaultPartyUserPo.class.getName();
	}
}
