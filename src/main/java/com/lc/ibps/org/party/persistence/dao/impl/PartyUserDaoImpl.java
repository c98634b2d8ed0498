/*
 * Write-side DAO for users keyed by String ids; it adds nothing but the namespace its statements
 * resolve under to the inherited MyBatis base.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyUserDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserPo;

import org.springframework.stereotype.Repository;

/**
 * <pre>
 * 描述：用户 dao访问接口的实现类
 * </pre>
 */
@Repository
public class PartyUserDaoImpl extends MyBatisDaoImpl<String, PartyUserPo> implements PartyUserDao {

	@Override
	public String getNamespace() {
		return PartyUserPo.class.getName();
	}
}
