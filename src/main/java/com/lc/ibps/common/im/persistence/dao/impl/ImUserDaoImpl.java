/*
 * MyBatis write DAO for chat users, with statements under the ImUserPo namespace.
 */
package com.lc.ibps.common.im.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.common.im.persistence.dao.ImUserDao;
import com.lc.ibps.common.im.persistence.entity.ImUserPo;

import org.springframework.stereotype.Repository;

@Repository
public class ImUserDaoImpl extends MyBatisDaoImpl<String, ImUserPo> implements ImUserDao {

	@Override
	public String getNamespace() {
		return ImUserPo.class.getName();
	}

}
