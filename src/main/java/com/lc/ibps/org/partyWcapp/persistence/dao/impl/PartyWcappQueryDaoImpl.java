/*
 * MyBatis-backed read DAO for PartyWcappPo, sharing the entity class name as statement namespace.
 */
package com.lc.ibps.org.partyWcapp.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.org.auth.persistence.entity.PartyWcappPo;
import com.lc.ibps.org.partyWcapp.persistence.dao.PartyWcappQueryDao;

import org.springframework.stereotype.Repository;

/**
 * <pre> 
 * 描述：关联WCAPP 实体表 数据访问查询dao接口实现类
 * </pre>
 */
@Repository
public class PartyWcappQueryDaoImpl extends MyBatisQueryDaoImpl<String, PartyWcappPo> implements PartyWcappQueryDao {
	
	@Override
	public String getNamespace() {
		return PartyWcappPo.class.getName();
	}

	/**
	 * Runs the mapped statement "getbyOpenid", passing the argument under the name "openid", and
	 * returns one record.
	 */
	@Override
	public PartyWcappPo getbyOpenid(String openid) {
		return getByKey("getbyOpenid",b().a("openid", openid).p());
	}

}
