/*
 * MyBatis-backed write DAO for PartyWcappPo rows with String ids.
 */
package com.lc.ibps.org.partyWcapp.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.auth.persistence.entity.PartyWcappPo;
import com.lc.ibps.org.partyWcapp.persistence.dao.PartyWcappDao;

import org.springframework.stereotype.Repository;

/**
 * <pre> 
 * 描述：关联WCAPP 实体表 dao访问接口的实现类
 * </pre>
 */
@Repository
public class PartyWcappDaoImpl extends MyBatisDaoImpl<String, PartyWcappPo> implements PartyWcappDao {

	/**
	 * The namespace is the entity's fully qualified class name, so its mapped statements must be
	 * declared under that same name.
	 */
	@Override
	public String getNamespace() {
		return PartyWcappPo.class.getName();
	}
}
