/*
 * MyBatis write DAO for chat messages. Each method runs a mapped update statement under the
 * ImMessagePo namespace.
 */
package com.lc.ibps.common.im.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.common.im.persistence.dao.ImMessageDao;
import com.lc.ibps.common.im.persistence.entity.ImMessagePo;

import org.springframework.stereotype.Repository;

@Repository
public class ImMessageDaoImpl extends MyBatisDaoImpl<String, ImMessagePo> implements ImMessageDao {

	/**
	 * Statement keys used below are looked up under this class-name namespace.
	 */
	@Override
	public String getNamespace() {
		return ImMessagePo.class.getName();
	}

	@Override
	public void updateMessage2Readed(ImMessagePo data) {
		updateByKey("updateMessage2Readed", data);
	}

	@Override
	public void updateMessage2Readed(String messageId) {
		// The id variant calls a different statement key than the record variant.
		updateByKey("updateMessage2ReadedById", messageId);
	}

}
