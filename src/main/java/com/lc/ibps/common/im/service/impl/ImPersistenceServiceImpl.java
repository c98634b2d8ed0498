/*
 * Persists instant-messaging users and chat messages through ImUserRepository and
 * ImMessageRepository. A user save looks up the stored record by user id, then creates it or
 * updates it while keeping the stored creation time. A message save parses a client JSON envelope
 * into an ImMessagePo and creates it with isSended N. Each operation has an object-typed and a
 * JSON-string variant that follow the same steps.
 */
package com.lc.ibps.common.im.service.impl;

import com.lc.ibps.api.base.context.CurrentContext;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.common.im.domain.ImMessage;
import com.lc.ibps.common.im.domain.ImUser;
import com.lc.ibps.common.im.persistence.entity.ImMessagePo;
import com.lc.ibps.common.im.persistence.entity.ImUserPo;
import com.lc.ibps.common.im.repository.ImMessageRepository;
import com.lc.ibps.common.im.repository.ImUserRepository;
import com.lc.ibps.components.im.model.IImGroup;
import com.lc.ibps.components.im.model.IImGroupMember;
import com.lc.ibps.components.im.model.IImMessage;
import com.lc.ibps.components.im.model.IImUser;
import com.lc.ibps.components.im.service.IImPersistenceService;

import java.util.Date;

import javax.annotation.Resource;

import net.sf.json.JSONObject;

import org.springframework.stereotype.Service;

/**
 * 聊天记录持久化操作实现
 */
@Service
public class ImPersistenceServiceImpl implements IImPersistenceService {
	@Resource
	private CurrentContext currentContext;
	@Resource
	private ImUserRepository imUserRepository;
	@Resource
	private ImMessageRepository imMessageRepository;
	
	@Override
	public void saveUser(IImUser user) {
		// The cast requires the caller to pass an ImUserPo; any other IImUser implementation
		// throws ClassCastException here.
		ImUserPo po = (ImUserPo)user;
		ImUserPo userPo = imUserRepository.get(user.getUserId());
		if(BeanUtils.isEmpty(userPo)){
			ImUser imUser = imUserRepository.newInstance(po);
			imUser.create();
		}else{
			// Copying the stored creation time means the update keeps the original value instead
			// of whatever the incoming object carries.
			po.setCreateTime(userPo.getCreateTime());
			ImUser imUser = imUserRepository.newInstance(po);
			imUser.update();
		}
	}

	@Override
	public void saveGroupCascade(IImGroup group) {
		
	}

	@Override
	public void saveGroupMember(IImGroupMember groupMember) {
		
	}

	@Override
	public IImMessage saveMessage(String message) {
		// Expects an envelope shaped like {timestamp, data:{mine:{id,...}, to:{id, type}}}; a
		// missing key makes the json-lib getters throw JSONException before anything is stored.
		JSONObject msgJson = JSONObject.fromObject(message);
		String timestamp = msgJson.getString("timestamp");
		JSONObject dataJson = msgJson.getJSONObject("data");
		JSONObject mineJson = dataJson.getJSONObject("mine");
		JSONObject toJson = dataJson.getJSONObject("to");
		String toType = toJson.getString("type");
		// The sender object is rewritten before it becomes the stored content: it takes the
		// target's type and a mine flag of false in place of its own values.
		mineJson.element("type", toType);
		mineJson.element("mine", false);
		ImMessagePo po = new ImMessagePo();
		po.setContent(mineJson.toString());
		po.setSendId(mineJson.getString("id"));
		po.setReceiveId(toJson.getString("id"));
		// The timestamp is read as epoch milliseconds; a non-numeric value makes Long.valueOf
		// throw NumberFormatException.
		po.setCreateTime(new Date(Long.valueOf(timestamp)));
		// New messages start with isSended N, the flag that ImServiceImpl's receiver queries pass
		// to the repository.
		po.setIsSended("N");
		po.setMsgType(toType);
		ImMessage imMessage = imMessageRepository.newInstance(po);
		imMessage.create();
		return po;
	}

	@Override
	public void updateMessage2Readed(String messageId) {
		// The empty domain instance serves only as a handle; the message id is the only key passed
		// on.
		ImMessage imMessage = imMessageRepository.newInstance();
		imMessage.updateMessage2Readed(messageId);
	}
	
	@Override
	public void updateMessage2Readed(String sendId, String receiveId, String type, Date createTime, String isSended) {
		// Builds a key object from sender, receiver, type and creation time instead of a message
		// id, with isSended set to N.
		ImMessagePo po = new ImMessagePo();
		po.setSendId(sendId);
		po.setReceiveId(receiveId);
		po.setCreateTime(createTime);
		po.setIsSended("N");
		po.setMsgType(type);
		ImMessage imMessage = imMessageRepository.newInstance(po);
		imMessage.updateMessage2Readed();
	}

	@Override
	public String saveMessageJson(String message) {
		JSONObject msgJson = JSONObject.fromObject(message);
		String timestamp = msgJson.getString("timestamp");
		JSONObject dataJson = msgJson.getJSONObject("data");
		JSONObject mineJson = dataJson.getJSONObject("mine");
		JSONObject toJson = dataJson.getJSONObject("to");
		String toType = toJson.getString("type");
		mineJson.element("type", toType);
		mineJson.element("mine", false);
		ImMessagePo po = new ImMessagePo();
		po.setContent(mineJson.toString());
		po.setSendId(mineJson.getString("id"));
		po.setReceiveId(toJson.getString("id"));
		po.setCreateTime(new Date(Long.valueOf(timestamp)));
		po.setIsSended("N");
		po.setMsgType(toType);
		ImMessage imMessage = imMessageRepository.newInstance(po);
		imMessage.create();
		// Same steps as saveMessage; only the return differs, giving the saved record serialized
		// by ImMessagePo.toJsonString.
		return po.toJsonString();
	}

	@Override
	public void saveUser(String user) {
		// Input that is not a JSON object is rejected with BaseException before any parsing or
		// lookup.
		if(JacksonUtil.isNotJsonObject(user)){
			throw new BaseException("组织数据不完整！");
		}
		ImUserPo po = ImUserPo.fromJsonString(user);
		ImUserPo userPo = imUserRepository.get(po.getUserId());
		if(BeanUtils.isEmpty(userPo)){
			ImUser imUser = imUserRepository.newInstance(po);
			imUser.create();
		}else{
			po.setCreateTime(userPo.getCreateTime());
			ImUser imUser = imUserRepository.newInstance(po);
			imUser.update();
		}
	}

	@Override
	public void saveGroupCascade(String group) {
		
	}

	@Override
	public void saveGroupMember(String groupMember) {
		
	}

	@Override
	public void updateMessage2Readed(String sendId, String receiveId, String type, String createTime, String isSended) {
		ImMessagePo po = new ImMessagePo();
		po.setSendId(sendId);
		po.setReceiveId(receiveId);
		// The creation time arrives as a string and is converted by JacksonUtil into a Date; the
		// remaining fields are set as in the Date overload.
		po.setCreateTime(JacksonUtil.getDTO(createTime,Date.class));
		po.setIsSended("N");
		po.setMsgType(type);
		ImMessage imMessage = imMessageRepository.newInstance(po);
		imMessage.updateMessage2Readed();
	}
	
}
