/*
 * DAO for chat messages that adds two ways to mark a message as read.
 */
package com.lc.ibps.common.im.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.common.im.persistence.entity.ImMessagePo;

public interface ImMessageDao extends IDao<String, ImMessagePo> {

	/**
	 * 变为已读消息
	 * 
	 * @param data
	 */
	void updateMessage2Readed(ImMessagePo data);

	/**
	 * 变为已读消息
	 * 
	 * @param messageId
	 */
	void updateMessage2Readed(String messageId);
}
