/*
 * Repository for chat messages that creates ImMessage domain objects from the application context
 * and hands queries to ImMessageQueryDao. chatLogPageTotal and chatLogTotal both rest on one count
 * query; the page total derives a page count from it.
 */
package com.lc.ibps.common.im.repository.impl;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.common.im.domain.ImMessage;
import com.lc.ibps.common.im.persistence.dao.ImMessageQueryDao;
import com.lc.ibps.common.im.persistence.entity.ImMessagePo;
import com.lc.ibps.common.im.repository.ImMessageRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

@Repository
public class ImMessageRepositoryImpl extends AbstractRepository<String, ImMessagePo, ImMessage>
		implements
			ImMessageRepository {

	/**
	 * The base class reads this DAO through getQueryDao.
	 */
	@Resource
	private ImMessageQueryDao imMessageQueryDao;

	@Override
	public ImMessage newInstance() {
		ImMessagePo imMessagePo = new ImMessagePo();
		// ImMessage carries prototype scope, so each lookup yields its own instance, and a new
		// empty record is attached.
		ImMessage imMessage = AppUtil.getBean(ImMessage.class);
		imMessage.setData(imMessagePo);
		return imMessage;
	}

	@Override
	public ImMessage newInstance(ImMessagePo data) {
		// Binds the caller's record to a fresh domain object.
		ImMessage imMessage = AppUtil.getBean(ImMessage.class);
		imMessage.setData(data);
		return imMessage;
	}

	@Override
	protected IQueryDao<String, ImMessagePo> getQueryDao() {
		return imMessageQueryDao;
	}

	@Override
	public List<ImMessagePo> findMsgByRecvId(String receiveId, String isSended) {
		return imMessageQueryDao.findMsgByRecvId(receiveId, isSended);
	}

	@Override
	public List<ImMessagePo> queryChatLog(String sorId, String rosId, String type, Page page) {
		return imMessageQueryDao.queryChatLog(sorId, rosId, type, page);
	}
	
	@Override
	public int chatLogPageTotal(String clientId, String id, String type, int pageSize) {
		int count = this.imMessageQueryDao.countChatLog(clientId, id, type);
		// No rows means zero pages, whatever pageSize is.
		if (count == 0) {
			return 0;
		}
		
		// A pageSize of 0 returns the row count itself and avoids dividing by zero.
		if (pageSize == 0) {
			return count;
		}
		
		// Ceiling division: 25 rows with pageSize 10 gives 2 with remainder 5, so 3 pages; 20 rows
		// gives exactly 2.
		int pageTotal = count/pageSize;
		int remainder =  count%pageSize;
		if (remainder > 0) {
			++pageTotal;
		}
		return pageTotal;
	}
	
	@Override
	public int chatLogTotal(String clientId, String id, String type) {
		// Same count query as the page total, without dividing.
		return this.imMessageQueryDao.countChatLog(clientId, id, type);
	}
}
