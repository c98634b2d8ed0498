/*
 * Repository for chat messages: unread lookups, paged chat logs, and row or page totals.
 */
package com.lc.ibps.common.im.repository;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.common.im.domain.ImMessage;
import com.lc.ibps.common.im.persistence.entity.ImMessagePo;

import java.util.List;

public interface ImMessageRepository extends IRepository<String, ImMessagePo, ImMessage> {

	/**
	 * 查找接收者未接收的消息
	 * 
	 * @param receiveId
	 * @param isSended
	 * @return
	 */
	List<ImMessagePo> findMsgByRecvId(String receiveId, String isSended);

	/**
	 * rosId is the other side of the chat, either a user or a group id.
	 */
	List<ImMessagePo> queryChatLog(String sorId, String rosId, String type, Page page);
	
	/**
	 * Returns the number of pages of size pageSize needed to hold the matching chat log rows.
	 */
	int chatLogPageTotal(String clientId, String id, String type, int pageSize);
	
	/**
	 * Returns the raw number of matching chat log rows.
	 */
	int chatLogTotal(String clientId, String id, String type);
	
}
