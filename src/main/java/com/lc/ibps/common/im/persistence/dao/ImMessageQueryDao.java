package com.lc.ibps.common.im.persistence.dao;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.im.persistence.entity.ImMessagePo;

import java.util.List;

public interface ImMessageQueryDao extends IQueryDao<String, ImMessagePo> {

	/**
	 * 查找接收者未接收的消息
	 * 
	 * @param receiveId
	 * @param isSended
	 * @return
	 */
	List<ImMessagePo> findMsgByRecvId(String receiveId, String isSended);

	/**
	 * 
	 * <pre>
	 * 获取聊天记录
	 * </pre>
	 * 
	 * @param sorId
	 * @param rosId 对方，用户或群组id
	 * @param type
	 * @param page
	 * @return
	 */
	List<ImMessagePo> queryChatLog(String sorId, String rosId, String type, Page page);
	
	/**
	 * Parameters are in the same order as in queryChatLog: own id, the other party's id, then
	 * type.
	 */
	int countChatLog(String clientId, String id, String type);

}
