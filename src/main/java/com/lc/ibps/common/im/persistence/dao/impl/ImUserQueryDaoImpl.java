/*
 * MyBatis read DAO for chat users, with statements resolved under the ImUserPo namespace.
 */
package com.lc.ibps.common.im.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.common.im.persistence.dao.ImUserQueryDao;
import com.lc.ibps.common.im.persistence.entity.ImUserPo;

import org.springframework.stereotype.Repository;

@Repository
public class ImUserQueryDaoImpl extends MyBatisQueryDaoImpl<String, ImUserPo> implements ImUserQueryDao {

	@Override
	public String getNamespace() {
		return ImUserPo.class.getName();
	}

}
