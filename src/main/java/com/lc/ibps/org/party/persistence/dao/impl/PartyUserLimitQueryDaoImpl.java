/*
 * Read-side DAO for user lock records; it adds only the namespace to the inherited MyBatis
 * queries.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyUserLimitQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserLimitPo;

import org.springframework.stereotype.Repository;

/**
 * <pre>
 * 描述：用户锁定 数据访问查询dao接口实现类
 * </pre>
 */
@Repository
public class PartyUserLimitQueryDaoImpl extends MyBatisQueryDaoImpl<String, PartyUserLimitPo> implements PartyUserLimitQueryDao {

	@Override
	public String getNamespace() {
		return PartyUserLimitPo.class.getName();
	}
}
