// Stand-in for the IM component's chat service interface (messages, groups, users), with the
// members ImServiceImpl implements.
package com.lc.ibps.components.im.service;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.components.im.model.IImGroup;
import com.lc.ibps.components.im.model.IImMessage;
import com.lc.ibps.components.im.model.IImUser;

import java.util.Date;
import java.util.List;

public interface IImService {
	IImMessage getMessage(String msgId);

	List<IImMessage> findAllMsg();

	List<IImMessage> findMsgBySendId(String sendId);

	List<IImMessage> findMsgByRecvId(String receiveId);

	List<IImMessage> findMsgByRelId(String sendId, String receiveId);

	List<IImMessage> findMsgByRecvId(String receiveId, String isSended);

	List<IImMessage> findMsgByType(String type);

	List<IImMessage> findMsgBySendIdType(String sendId, String type);

	List<IImMessage> findMsgByRecvIdType(String receiveId, String type);

	List<IImMessage> findMsgByRelIdType(String sendId, String receiveId, String type);

	List<IImMessage> findMsgByRecvIdType(String receiveId, String type, String isSended);

	List<IImMessage> findMsgByRelIdType(String sendId, String receiveId, String type, Date sendTime, String isSended);

	List<IImMessage> queryChatLog(String sorId, String rosId, String type, Page page);

	IImGroup getGroup(String groupId);

	List<IImGroup> findAllGroup();

	List<IImGroup> findGroupByType(String groupType);

	List<IImGroup> findGroupByOwnerId(String ownerId);

	List<IImGroup> findGroupByOwnerId(String ownerId, String groupType);

	IImUser getCurrUser();

	IImUser getUser(String userId, String isExtUser);

	List<IImUser> findAllUser();

	List<IImUser> findUser(String isExtUser);

	List<IImUser> findUserById(String userId, String isExtUser);

	List<IImUser> findUserByIds(List<String> userIds, String isExtUser);

	List<IImUser> findUserByGroupId(String groupId);

	List<IImUser> findUserByGroupId(String groupId, String isExtUser);

	int chatLogPageTotal(String clientId, String id, String type, int pageSize);

	int chatLogTotal(String clientId, String id, String type);

	String getMessageJson(String msgId);

	String findAllMsgJson();

	String findMsgBySendIdJson(String sendId);

	String findMsgByRecvIdJson(String receiveId);

	String findMsgByRelIdJson(String sendId, String receiveId);

	String findMsgByRecvIdJson(String receiveId, String isSended);

	String findMsgByTypeJson(String type);

	String findMsgBySendIdTypeJson(String sendId, String type);

	String findMsgByRecvIdTypeJson(String receiveId, String type);

	String findMsgByRelIdTypeJson(String sendId, String receiveId, String type);

	String queryChatLogJson(String sorId, String rosId, String type, Page page);

	String findMsgByRecvIdTypeJson(String receiveId, String type, String isSended);

	String findMsgByRelIdTypeJson(String sendId, String receiveId, String type, Date sendTime, String isSended);

	String getGroupJson(String groupId);

	String findAllGroupJson();

	String findGroupByTypeJson(String groupType);

	String findGroupByOwnerIdJson(String ownerId);

	String findGroupByOwnerIdJson(String ownerId, String groupType);

	String getCurrUserJson();

	String getUserJson(String userId, String isExtUser);

	String findAllUserJson();

	String findUserJson(String isExtUser);

	String findUserByIdJson(String userId, String isExtUser);

	String findUserByIdsJson(List<String> userIds, String isExtUser);

	String findUserByGroupIdJson(String groupId);

	String findUserByGroupIdJson(String groupId, String isExtUser);
}
