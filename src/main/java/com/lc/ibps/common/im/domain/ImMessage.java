/*
 * Prototype-scoped domain object for one chat message that marks messages as read through
 * ImMessageDao. It works on the record held by getData, or on a message id alone.
 */
package com.lc.ibps.common.im.domain;

import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.common.im.persistence.dao.ImMessageDao;
import com.lc.ibps.common.im.persistence.dao.ImMessageQueryDao;
import com.lc.ibps.common.im.persistence.entity.ImMessagePo;

import java.util.Date;

import javax.annotation.Resource;

import org.springframework.context.annotation.Scope;
import org.springframework.transaction.annotation.Transactional;

// 标注为多例对象
@Transactional
@Scope(value = "prototype")
public class ImMessage extends AbstractDomain<String, ImMessagePo> {

	@Resource
	private ImMessageDao imMessageDao;
	@Resource
	private ImMessageQueryDao imMessageQueryDao;

	@Override
	protected void init() {
		// The base class persists through this DAO, so it must be set before any save or delete.
		setDao(imMessageDao);
	}

	/**
	 * 变为已读消息
	 * 
	 */
	public void updateMessage2Readed() {
		// The send time on the held record is replaced with the current time before the update, so
		// getData must not be null.
		this.getData().setSendTime(new Date());
		imMessageDao.updateMessage2Readed(this.getData());
	}

	/**
	 * 变为已读消息
	 * 
	 */
	public void updateMessage2Readed(String messageId) {
		// Works by id alone and leaves any held record untouched.
		imMessageDao.updateMessage2Readed(messageId);
	}

}
