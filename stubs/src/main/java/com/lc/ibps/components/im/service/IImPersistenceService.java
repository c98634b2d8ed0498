// Stand-in for the IM component's persistence interface, with the members ImPersistenceServiceImpl
// implements.
package com.lc.ibps.components.im.service;

import com.lc.ibps.components.im.model.IImGroup;
import com.lc.ibps.components.im.model.IImGroupMember;
import com.lc.ibps.components.im.model.IImMessage;
import com.lc.ibps.components.im.model.IImUser;

import java.util.Date;

public interface IImPersistenceService {
	void saveUser(IImUser user);

	void saveGroupCascade(IImGroup group);

	void saveGroupMember(IImGroupMember groupMember);

	IImMessage saveMessage(String message);

	void updateMessage2Readed(String messageId);

	void updateMessage2Readed(String sendId, String receiveId, String type, Date createTime, String isSended);

	String saveMessageJson(String message);

	void saveUser(String user);

	void saveGroupCascade(String group);

	void saveGroupMember(String groupMember);

	void updateMessage2Readed(String sendId, String receiveId, String type, String createTime, String isSended);
}
