/*
 * Spring repository that supplies the generic MyBatis write operations for default party roles.
 * Its mapped statements are looked up under the entity class's fully qualified name.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.party.persistence.dao.DefaultPartyRoleDao;
import com.lc.ibps.org.party.persistence.entity.DefaultPartyRolePo;

import org.springframework.stereotype.Repository;

@Repository
public class DefaultPartyRoleDaoImpl extends MyBatisDaoImpl<String, DefaultPartyRolePo> implements DefaultPartyRoleDao {
	@Override
	public String getNamespace() {
		return DefaultPartyRolePo.class.getName();
	}
}
