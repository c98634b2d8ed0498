/*
 * MyBatis read DAO for chat messages. It places the method arguments in a parameter map and runs
 * mapped statements under the ImMessagePo namespace: unread messages, one page of chat log, and
 * the chat log count.
 */
package com.lc.ibps.common.im.persistence.dao.impl;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.common.im.persistence.dao.ImMessageQueryDao;
import com.lc.ibps.common.im.persistence.entity.ImMessagePo;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class ImMessageQueryDaoImpl extends MyBatisQueryDaoImpl<String, ImMessagePo> implements ImMessageQueryDao {

	@Override
	public String getNamespace() {
		return ImMessagePo.class.getName();
	}

	@Override
	public List<ImMessagePo> findMsgByRecvId(String receiveId, String isSended) {
		// The keys isSended and receiveId must match the names the mapped statement uses.
		return this.findByKey("findMsgByRecvId", b()
				.a("isSended", isSended)
				.a("receiveId", receiveId)
				.p());
	}
	
	@Override
	public List<ImMessagePo> queryChatLog(String sorId, String rosId, String type, Page page) {
		// The keys sorId, rosId and type are added one by one before the paged query runs.
		Map<String, Object> param = b().p();
		param.put("sorId", sorId);
		param.put("rosId", rosId);
		param.put("type", type);
		return this.query("queryChatLog", param, page);
	}
	
	@Override
	public int countChatLog(String clientId, String id, String type) {
		Map<String, Object> param = b().p();
		// clientId is stored as sorId and id as rosId, the same keys queryChatLog uses, so callers
		// must pass the pair in the same order.
		param.put("sorId", clientId);
		param.put("rosId", id);
		param.put("type", type);
		return this.countByKey("countChatLog", param);
	}
}
