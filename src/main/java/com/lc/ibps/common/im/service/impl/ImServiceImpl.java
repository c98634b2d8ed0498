/*
 * Supplies the instant-messaging side with users, groups and chat history by combining the
 * organization party services with the IM repositories. Groups are built from ORG party entities:
 * the owner comes from the ORG_MANAGER relation and the members from the party's users, while the
 * friend view gathers users belonging to no ORG party. Users are built from the platform User, and
 * where getImUser is used they are overlaid with the sign and status stored in ImUserRepository.
 * Message lookups delegate to ImMessageRepository, and the Json variants with a body repeat their
 * object counterparts and serialize the result with JacksonUtil.
 */
package com.lc.ibps.common.im.service.impl;

import com.lc.ibps.api.base.context.CurrentContext;
import com.lc.ibps.api.base.model.PartyEntity;
import com.lc.ibps.api.base.model.User;
import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.org.constant.PartyRelType;
import com.lc.ibps.api.org.constant.PartyType;
import com.lc.ibps.api.org.service.IPartyEntityService;
import com.lc.ibps.api.org.service.IPartyUserService;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.common.im.builder.ImGroupBuilder;
import com.lc.ibps.common.im.builder.ImUserBuilder;
import com.lc.ibps.common.im.persistence.entity.ImMessagePo;
import com.lc.ibps.common.im.persistence.entity.ImUserPo;
import com.lc.ibps.common.im.repository.ImMessageRepository;
import com.lc.ibps.common.im.repository.ImUserRepository;
import com.lc.ibps.components.im.constants.Message;
import com.lc.ibps.components.im.model.IImGroup;
import com.lc.ibps.components.im.model.IImMessage;
import com.lc.ibps.components.im.model.IImUser;
import com.lc.ibps.components.im.service.IImService;
import com.lc.ibps.org.party.persistence.entity.DefaultPartyUserPo;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 功能包括：消息、群组、用户
 */
@Service
public class ImServiceImpl implements IImService {
	@Resource
	private CurrentContext currentContext;
	@Resource
	private IPartyUserService partyUserService;
	@Resource
	private IPartyEntityService partyEntityService;
	@Resource
	private ImUserRepository imUserRepository;
	@Resource
	private ImMessageRepository imMessageRepository;
	
	@Override
	public IImMessage getMessage(String msgId) {
		return null;
	}

	@Override
	public List<IImMessage> findAllMsg() {
		return null;
	}

	@Override
	public List<IImMessage> findMsgBySendId(String sendId) {
		return null;
	}

	@Override
	public List<IImMessage> findMsgByRecvId(String receiveId) {
		return null;
	}

	@Override
	public List<IImMessage> findMsgByRelId(String sendId, String receiveId) {
		return null;
	}
	
	@Override
	public List<IImMessage> findMsgByRecvId(String receiveId, String isSended) {
		// Returns the repository rows as IImMessage; a null or empty result becomes an immutable
		// empty list rather than null.
		List<ImMessagePo> list = imMessageRepository.findMsgByRecvId(receiveId, isSended);
		if (BeanUtils.isEmpty(list)) {
			return Collections.emptyList();
		}
		List<IImMessage> rsList = new ArrayList<IImMessage>();
		// The copy widens List<ImMessagePo> to List<IImMessage>, which generics do not allow
		// through a direct cast.
		for (ImMessagePo po : list) {
			rsList.add(po);
		}
		return rsList;
	}

	@Override
	public List<IImMessage> findMsgByType(String type) {
		return null;
	}

	@Override
	public List<IImMessage> findMsgBySendIdType(String sendId, String type) {
		return null;
	}

	@Override
	public List<IImMessage> findMsgByRecvIdType(String receiveId, String type) {
		return null;
	}

	@Override
	public List<IImMessage> findMsgByRelIdType(String sendId, String receiveId, String type) {
		return null;
	}
	
	@Override
	public List<IImMessage> findMsgByRecvIdType(String receiveId, String type, String isSended) {
		return null;
	}
	
	@Override
	public List<IImMessage> findMsgByRelIdType(String sendId, String receiveId, String type, Date sendTime, String isSended) {
		return null;
	}
	
	@Override
	public List<IImMessage> queryChatLog(String sorId, String rosId, String type, Page page) {
		// The page argument is passed straight to the repository, and the same empty-list rule as
		// findMsgByRecvId applies.
		List<ImMessagePo> list = imMessageRepository.queryChatLog(sorId, rosId, type, page);
		if (BeanUtils.isEmpty(list)) {
			return Collections.emptyList();
		}
		List<IImMessage> rsList = new ArrayList<IImMessage>();
		for (ImMessagePo po : list) {
			rsList.add(po);
		}
		return rsList;
	}

	@Override
	public IImGroup getGroup(String groupId) {
		// Returns null when the party service yields anything other than a JSON object for the id.
		String entity = partyEntityService.getByIdJson(groupId);
		if (JacksonUtil.isNotJsonObject(entity)) {
			return null;
		}
		PartyEntity partyEntity = JacksonUtil.getDTO(entity, PartyEntityPo.class);
		return buildIMGroup(partyEntity);
	}

	private IImGroup buildIMGroup(PartyEntity partyEntity) {
		IImGroup group = ImGroupBuilder.build(partyEntity);
		
		// Looks up entities related by ORG_MANAGER to the group's alias and takes the first one's
		// id as owner; with none, the owner stays as ImGroupBuilder set it.
		String data = partyEntityService.findByUserRelationJson(partyEntity.getAlias(), PartyRelType.ORG_MANAGER.key());
		if(JacksonUtil.isJsonArray(data)){
			List<PartyEntityPo> pes = JacksonUtil.getDTOList(data, PartyEntityPo.class);
			if (!pes.isEmpty()) group.setOwnerId(pes.get(0).getId());
		}
		
		// Members are the party's users fetched by entity id and identity type; unlike getImUser,
		// these are built without the stored sign and status.
		List<User> users = cast2User(DefaultPartyUserPo.fromJsonArrayString2(partyUserService.findByPartyJson(partyEntity.getId(), partyEntity.getIdentityType())));
		if (BeanUtils.isNotEmpty(users)) {
			List<IImUser> members = new ArrayList<IImUser>();
			for (User user : users) {
				members.add(ImUserBuilder.build(user));
			}
			group.setMembers(members);
		}
		return group;
	}
	
	@Override
	public List<IImGroup> findAllGroup() {
		return null;
	}

	@Override
	public List<IImGroup> findGroupByType(String groupType) {
		return null;
	}

	@Override
	public List<IImGroup> findGroupByOwnerId(String ownerId) {
		return null;
	}
	
	@Override
	public List<IImGroup> findGroupByOwnerId(String ownerId, String groupType) {
		// Result order: for the friend type, the friend group first and then one group per ORG
		// entity; for the group type, one group per ORG entity returned for ownerId; any other
		// type gives an empty list.
		List<IImGroup> groups = new ArrayList<IImGroup>();
		List<PartyEntity> entitys = new ArrayList<PartyEntity>();
		if (Message.friend.key().equals(groupType)) {
			IImGroup myFriendGroup = ImGroupBuilder.build();
			// The friend group collects users with no ORG party, and getImUser enriches each with
			// stored sign and status, querying ImUserRepository once per user.
			List<User> users = cast2User(DefaultPartyUserPo.fromJsonArrayString2(partyUserService.findByNullPartyJson(PartyType.ORG.getValue())));
			if (BeanUtils.isNotEmpty(users)) {
				List<IImUser> members = new ArrayList<IImUser>();
				for (User user : users) {
					members.add(getImUser(user));
				}
				myFriendGroup.setMembers(members);
			}
			groups.add(myFriendGroup);
			
			// Every ORG entity is added regardless of ownerId, so the friend view also lists each
			// organization as a group.
			String data = partyEntityService.findByPartyTypeJson(PartyType.ORG.getValue());
			if(JacksonUtil.isJsonArray(data)){
				List<PartyEntityPo> pes = JacksonUtil.getDTOList(data, PartyEntityPo.class);
				entitys.addAll(pes);
			}
		}else if (Message.group.key().equals(groupType)) {
			String data = partyEntityService.findByUserIdPartyTypeJson(ownerId, PartyType.ORG.getValue());
			if(JacksonUtil.isJsonArray(data)){
				List<PartyEntityPo> pes = JacksonUtil.getDTOList(data, PartyEntityPo.class);
				entitys.addAll(pes);
			}
		}
		
		// With no orgs, the friend group alone is returned (an empty list for the group type).
		if (BeanUtils.isEmpty(entitys)) {
			return groups;
		}
		for (PartyEntity entity : entitys) {
			// buildIMGroup makes two party-service calls per entity, so the cost grows with the
			// number of organizations.
			IImGroup group = buildIMGroup(entity);
			groups.add(group);
		}
		return groups;
	}
	
	@Override
	public IImUser getCurrUser() {
		// getImUser calls getUserId on this user, so a null current user throws
		// NullPointerException.
		User currUser = currentContext.getCurrentUser();
		return getImUser(currUser);
	}

	private IImUser getImUser(User user) {
		IImUser imUser = ImUserBuilder.build(user);
		
		// A stored IM record is optional; without one, sign and status keep the values
		// ImUserBuilder set.
		ImUserPo po = imUserRepository.get(user.getUserId());
		if(BeanUtils.isNotEmpty(po)){
			imUser.setSign(po.getSign());
			imUser.setStatus(po.getStatus());
		}
		return imUser;
	}

	@Override
	public IImUser getUser(String userId, String isExtUser) {
		return null;
	}

	@Override
	public List<IImUser> findAllUser() {
		return null;
	}
	
	@Override
	public List<IImUser> findUser(String isExtUser) {
		return null;
	}
	
	@Override
	public List<IImUser> findUserById(String userId, String isExtUser) {
		return null;
	}
	
	@Override
	public List<IImUser> findUserByIds(List<String> userIds, String isExtUser) {
		return null;
	}
	
	@Override
	public List<IImUser> findUserByGroupId(String groupId) {
		// Two empty cases differ here: null when the group id does not resolve to a JSON object,
		// and an empty list when the group has no users.
		String entity = partyEntityService.getByIdJson(groupId);
		if (JacksonUtil.isNotJsonObject(entity)) {
			return null;
		}
		PartyEntity partyEntity = JacksonUtil.getDTO(entity, PartyEntityPo.class);
		List<User> users = cast2User(DefaultPartyUserPo.fromJsonArrayString2(partyUserService.findByPartyJson(partyEntity.getId(), partyEntity.getIdentityType())));
		if (BeanUtils.isNotEmpty(users)) {
			List<IImUser> members = new ArrayList<IImUser>();
			for (User user : users) {
				members.add(ImUserBuilder.build(user));
			}
			return members;
		}
		return Collections.emptyList();
	}
	
	@Override
	public List<IImUser> findUserByGroupId(String groupId, String isExtUser) {
		return null;
	}

	@Override
	public int chatLogPageTotal(String clientId, String id, String type, int pageSize) {
		// Both totals delegate directly to the repository; pageSize is passed on for it to compute
		// the page count.
		return imMessageRepository.chatLogPageTotal(clientId, id, type, pageSize);
	}

	@Override
	public int chatLogTotal(String clientId, String id, String type) {
		return imMessageRepository.chatLogTotal(clientId, id, type);
	}
	
	private List<User> cast2User(List<DefaultPartyUserPo> users) {
		// Null or empty input gives an immutable empty list, so callers can test it with
		// BeanUtils.isNotEmpty without a null check.
		if(BeanUtils.isEmpty(users)) {
			return Collections.emptyList();
		}
		List<User> res = new ArrayList<>();
		// Copies element by element because List<DefaultPartyUserPo> cannot be cast to List<User>.
		for(DefaultPartyUserPo user: users) {
			res.add(user);
		}
		return res;
	}

	@Override
	public String getMessageJson(String msgId) {
		return null;
	}

	@Override
	public String findAllMsgJson() {
		return null;
	}

	@Override
	public String findMsgBySendIdJson(String sendId) {
		return null;
	}

	@Override
	public String findMsgByRecvIdJson(String receiveId) {
		return null;
	}

	@Override
	public String findMsgByRelIdJson(String sendId, String receiveId) {
		return null;
	}
	
	@Override
	public String findMsgByRecvIdJson(String receiveId, String isSended) {
		// Unlike the object variant, an empty result returns null instead of an empty JSON array.
		List<ImMessagePo> list = imMessageRepository.findMsgByRecvId(receiveId, isSended);
		if (BeanUtils.isEmpty(list)) {
			return null;
		}
		List<IImMessage> rsList = new ArrayList<IImMessage>();
		for (ImMessagePo po : list) {
			rsList.add(po);
		}
		return JacksonUtil.toJsonString(list);
	}

	@Override
	public String findMsgByTypeJson(String type) {
		return null;
	}

	@Override
	public String findMsgBySendIdTypeJson(String sendId, String type) {
		return null;
	}

	@Override
	public String findMsgByRecvIdTypeJson(String receiveId, String type) {
		return null;
	}

	@Override
	public String findMsgByRelIdTypeJson(String sendId, String receiveId, String type) {
		return null;
	}
	
	@Override
	public String queryChatLogJson(String sorId, String rosId, String type, Page page) {
		// Same query as queryChatLog, but an empty page gives null rather than an empty array
		// string.
		List<ImMessagePo> list = imMessageRepository.queryChatLog(sorId, rosId, type, page);
		if (BeanUtils.isEmpty(list)) {
			return null;
		}
		List<IImMessage> rsList = new ArrayList<IImMessage>();
		for (ImMessagePo po : list) {
			rsList.add(po);
		}
		return JacksonUtil.toJsonString(rsList);
	}
	
	
	@Override
	public String findMsgByRecvIdTypeJson(String receiveId, String type, String isSended) {
		return null;
	}
	
	@Override
	public String findMsgByRelIdTypeJson(String sendId, String receiveId, String type, Date sendTime, String isSended) {
		return null;
	}
	
	@Override
	public String getGroupJson(String groupId) {
		// Resolves the group as getGroup does, then serializes the built IImGroup, owner and
		// members included, with JacksonUtil.
		String entity = partyEntityService.getByIdJson(groupId);
		if (JacksonUtil.isNotJsonObject(entity)) {
			return null;
		}
		PartyEntity partyEntity = JacksonUtil.getDTO(entity, PartyEntityPo.class);
		IImGroup imGroup = buildIMGroup(partyEntity);
		return JacksonUtil.toJsonString(imGroup);
	}

	@Override
	public String findAllGroupJson() {
		return null;
	}

	@Override
	public String findGroupByTypeJson(String groupType) {
		return null;
	}

	@Override
	public String findGroupByOwnerIdJson(String ownerId) {
		return null;
	}
	
	@Override
	public String findGroupByOwnerIdJson(String ownerId, String groupType) {
		// Mirrors findGroupByOwnerId step for step and serializes the resulting list.
		List<IImGroup> groups = new ArrayList<IImGroup>();
		List<PartyEntity> entitys = new ArrayList<PartyEntity>();
		if (Message.friend.key().equals(groupType)) {
			IImGroup myFriendGroup = ImGroupBuilder.build();
			List<User> users = cast2User(DefaultPartyUserPo.fromJsonArrayString2(partyUserService.findByNullPartyJson(PartyType.ORG.getValue())));
			if (BeanUtils.isNotEmpty(users)) {
				List<IImUser> members = new ArrayList<IImUser>();
				for (User user : users) {
					members.add(getImUser(user));
				}
				myFriendGroup.setMembers(members);
			}
			groups.add(myFriendGroup);
			
			String data = partyEntityService.findByPartyTypeJson(PartyType.ORG.getValue());
			if(JacksonUtil.isJsonArray(data)){
				List<PartyEntityPo> pes = JacksonUtil.getDTOList(data, PartyEntityPo.class);
				entitys.addAll(pes);
			}
		}else if (Message.group.key().equals(groupType)) {
			String data = partyEntityService.findByUserIdPartyTypeJson(ownerId, PartyType.ORG.getValue());
			if(JacksonUtil.isJsonArray(data)){
				List<PartyEntityPo> pes = JacksonUtil.getDTOList(data, PartyEntityPo.class);
				entitys.addAll(pes);
			}
		}
		
		if (BeanUtils.isEmpty(entitys)) {
			// As in findGroupByOwnerId, the friend group alone when there are no org entities; null
			// for the group type.
			return BeanUtils.isEmpty(groups) ? null : JacksonUtil.toJsonString(groups);
		}
		for (PartyEntity entity : entitys) {
			IImGroup group = buildIMGroup(entity);
			groups.add(group);
		}
		return JacksonUtil.toJsonString(groups);
	}

	@Override
	public String getCurrUserJson() {
		// Serializes the same enriched user that getCurrUser returns.
		User currUser = currentContext.getCurrentUser();
		return JacksonUtil.toJsonString(getImUser(currUser));
	}

	@Override
	public String getUserJson(String userId, String isExtUser) {
		return null;
	}

	@Override
	public String findAllUserJson() {
		return null;
	}
	
	@Override
	public String findUserJson(String isExtUser) {
		return null;
	}
	
	@Override
	public String findUserByIdJson(String userId, String isExtUser) {
		return null;
	}
	
	@Override
	public String findUserByIdsJson(List<String> userIds, String isExtUser) {
		return null;
	}
	
	@Override
	public String findUserByGroupIdJson(String groupId) {
		// Null covers both an unresolved group id and a group with no users; otherwise the members
		// are serialized without stored sign and status.
		String entity = partyEntityService.getByIdJson(groupId);
		if (JacksonUtil.isNotJsonObject(entity)) {
			return null;
		}
		PartyEntity partyEntity = JacksonUtil.getDTO(entity, PartyEntityPo.class);
		List<User> users = cast2User(DefaultPartyUserPo.fromJsonArrayString2(partyUserService.findByPartyJson(partyEntity.getId(), partyEntity.getIdentityType())));
		if (BeanUtils.isNotEmpty(users)) {
			List<IImUser> members = new ArrayList<IImUser>();
			for (User user : users) {
				members.add(ImUserBuilder.build(user));
			}
			return JacksonUtil.toJsonString(members);
		}
		return null;
	}
	
	@Override
	public String findUserByGroupIdJson(String groupId, String isExtUser) {
		return null;
	}

}
