/*
 * Spring repository that provides the generic MyBatis write operations for extended attribute
 * definitions. Its statements sit under the entity class's fully qualified name.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyAttrDao;
import com.lc.ibps.org.party.persistence.entity.PartyAttrPo;

import org.springframework.stereotype.Repository;

/**
 * <pre>
 * 描述：扩展属性 dao访问接口的实现类
 * </pre>
 */
@Repository
public class PartyAttrDaoImpl extends MyBatisDaoImpl<String, PartyAttrPo> implements PartyAttrDao {

	@Override
	public String getNamespace() {
		return PartyAttrPo.class.getName();
	}
}
