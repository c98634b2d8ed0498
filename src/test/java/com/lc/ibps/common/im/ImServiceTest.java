/*
 * Tests IImService over data created with the org fixtures inherited from OrgFixtures and with
 * IImPersistenceService. Messages are saved first and then read back as pending lists, chat logs
 * and totals. Groups are checked against orgs, their manager and their employees. The current user
 * is set in ThreadCurrentContext and cleared after each test. A recurring rule is checked
 * throughout: each list method returns an empty list or null, while its Json twin returns null
 * rather than "[]".
 */
package com.lc.ibps.common.im;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.lc.ibps.api.org.service.IPartyUserService;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.db.mybatis.domain.DefaultPage;
import com.lc.ibps.base.web.context.ThreadCurrentContext;
import com.lc.ibps.common.im.persistence.entity.ImGroupPo;
import com.lc.ibps.common.im.persistence.entity.ImMessagePo;
import com.lc.ibps.common.im.persistence.entity.ImUserPo;
import com.lc.ibps.components.im.model.IImGroup;
import com.lc.ibps.components.im.model.IImMessage;
import com.lc.ibps.components.im.model.IImUser;
import com.lc.ibps.components.im.service.IImPersistenceService;
import com.lc.ibps.components.im.service.IImService;
import com.lc.ibps.org.service.OrgFixtures;

/** IImService over the org services: pending messages and chat log, groups and members, the current user (jobs 85-88). */
class ImServiceTest extends OrgFixtures {
	@Resource
	private IImService imService;
	@Resource
	private IImPersistenceService persistenceService;
	@Resource
	private IPartyUserService partyUserService;

	/**
	 * Clears the thread's current user so the one set in currentUserWithSignAndStatus does not
	 * carry into a later test on the same thread.
	 */
	@AfterEach
	void signOut() {
		ThreadCurrentContext.setCurrentUser(null);
	}

	/**
	 * Minimal friend message: the sender has only an id, with no content.
	 */
	private static String msg(String from, String to, long time) {
		return "{\"timestamp\":\"" + time + "\",\"data\":{\"mine\":{\"id\":\"" + from + "\"},\"to\":{\"id\":\"" + to
				+ "\",\"type\":\"friend\"}}}";
	}

	/**
	 * Sorted ids make member assertions independent of the order the service returns.
	 */
	private static List<String> ids(List<IImUser> users) {
		return users.stream().map(IImUser::getUserId).sorted().collect(Collectors.toList());
	}

	@Test
	void pendingMessagesAndChatLog() {
		persistenceService.saveMessage(msg("u1", "u2", 1000));
		persistenceService.saveMessage(msg("u2", "u1", 2000));
		// Only u1's message is addressed to u2; the 2000 message goes to u1.
		List<IImMessage> pending = imService.findMsgByRecvId("u2", "N");
		assertEquals("u1", ((ImMessagePo) pending.get(0)).getSendId());
		assertEquals(1, pending.size());
		// The Json form is exactly JacksonUtil's serialization of the list form.
		assertEquals(JacksonUtil.toJsonString(pending), imService.findMsgByRecvIdJson("u2", "N"));
		// With no messages, the list form gives an empty list while the Json form gives null.
		assertEquals(List.of(), imService.findMsgByRecvId("u9", "N"));
		assertNull(imService.findMsgByRecvIdJson("u9", "N"));
		// Page 1 of size 1 holds the oldest message of the conversation, at 1000.
		List<IImMessage> log = imService.queryChatLog("u1", "u2", "friend", new DefaultPage(1, 1));
		assertEquals(1000L, ((ImMessagePo) log.get(0)).getCreateTime().getTime());
		assertEquals(JacksonUtil.toJsonString(log), imService.queryChatLogJson("u1", "u2", "friend", new DefaultPage(1, 1)));
		assertEquals(List.of(), imService.queryChatLog("u1", "u9", "friend", null));
		assertNull(imService.queryChatLogJson("u1", "u9", "friend", null));
		// Two messages at one per page make 2 pages; the total is the same from either side.
		assertEquals(2, imService.chatLogPageTotal("u1", "u2", "friend", 1));
		assertEquals(2, imService.chatLogTotal("u2", "u1", "friend"));
	}

	@Test
	void groupIsAnOrgWithItsManagerAndMembers() {
		org("o1", "0");
		employeeMgrService.createEmployee(employee("e1", "e1", "o1", ""));
		employeeMgrService.createEmployee(employee("e2", "e2", "o1", ""));
		// Makes e2 the manager of o1, which becomes the group's owner.
		employeeMgrService.addManager("o1", new String[] { "e2" });
		ImGroupPo group = (ImGroupPo) imService.getGroup("o1");
		// The group id is the org id, the owner is the manager e2, and the name is the org's.
		assertEquals("o1 No1 e2", group.getGroupId() + " " + group.getGroupName() + " " + group.getOwnerId());
		assertEquals(List.of("e1", "e2"), ids(group.getMembers()));
		// The group's Json form equals its toString.
		assertEquals(group.toString(), imService.getGroupJson("o1"));
		assertEquals(List.of("e1", "e2"), ids(imService.findUserByGroupId("o1")));
		assertEquals(JacksonUtil.toJsonString(imService.findUserByGroupId("o1")), imService.findUserByGroupIdJson("o1"));
		// For an unknown org every group and member method returns null, not an empty list.
		assertNull(imService.getGroup("nope"));
		assertNull(imService.getGroupJson("nope"));
		assertNull(imService.findUserByGroupId("nope"));
		assertNull(imService.findUserByGroupIdJson("nope"));
	}

	@Test
	void groupWithoutManagerOrMembers() {
		org("o2", "0");
		ImGroupPo group = (ImGroupPo) imService.getGroup("o2");
		// Without a manager or employees, owner and members are both null.
		assertEquals("o2 null null", group.getGroupId() + " " + group.getOwnerId() + " " + group.getMembers());
		// The member list is then empty, but its Json form is null.
		assertEquals(List.of(), imService.findUserByGroupId("o2"));
		assertNull(imService.findUserByGroupIdJson("o2"));
	}

	@Test
	void groupListOfFriendsOrOfTheOwnersOrgs() {
		// with no orgs, the friend group alone
		assertEquals(1, imService.findGroupByOwnerId("e1", "friend").size());
		// The built-in friend group has groupId "-1".
		assertTrue(imService.findGroupByOwnerIdJson("e1", "friend").contains("\"groupId\":\"-1\""));
		org("o1", "0");
		org("o2", "0");
		employeeMgrService.createEmployee(employee("e1", "e1", "o1", ""));
		emp("f1");
		// IM user data for f1, whose sign and status then appear on its friend entry.
		persistenceService.saveUser("{\"userId\":\"f1\",\"sign\":\"hey\",\"status\":\"away\"}");
		List<IImGroup> friends = imService.findGroupByOwnerId("e1", "friend");
		ImGroupPo mine = (ImGroupPo) friends.get(0);
		ImUserPo friend = (ImUserPo) mine.getMembers().get(0);
		// The friend group "-1" lists f1, with sign and status taken from its IM user record.
		assertEquals("-1 我的好友 [f1] hey away", mine.getGroupId() + " " + mine.getGroupName() + " " + ids(mine.getMembers())
				+ " " + friend.getSign() + " " + friend.getStatus());
		// The friend type also lists every org, o2 included although e1 belongs only to o1.
		assertEquals(List.of("-1", "o1", "o2"), friends.stream().map(g -> ((ImGroupPo) g).getGroupId()).sorted().collect(Collectors.toList()));
		assertEquals(JacksonUtil.toJsonString(friends), imService.findGroupByOwnerIdJson("e1", "friend"));
		// The group type lists only the org e1 belongs to, without the friend group.
		List<IImGroup> groups = imService.findGroupByOwnerId("e1", "group");
		assertEquals("o1", ((ImGroupPo) groups.get(0)).getGroupId());
		assertEquals(1, groups.size());
		assertEquals(JacksonUtil.toJsonString(groups), imService.findGroupByOwnerIdJson("e1", "group"));
		// Any other type gives an empty list.
		assertEquals(List.of(), imService.findGroupByOwnerId("e1", "other"));
	}

	@Test
	void currentUserWithSignAndStatus() {
		emp("e1");
		// Sets the current user on this thread from the party user service.
		ThreadCurrentContext.setCurrentUser(partyUserService.getById("e1"));
		ImUserPo plain = (ImUserPo) imService.getCurrUser();
		// Without an IM user record, the name comes from the employee, the sign is empty (hence
		// the double space) and the status is online.
		assertEquals("e1 Ne1  online", plain.getUserId() + " " + plain.getUserName() + " " + plain.getSign() + " " + plain.getStatus());
		persistenceService.saveUser("{\"userId\":\"e1\",\"sign\":\"busy day\",\"status\":\"hide\"}");
		// Once an IM record exists, sign and status come from it.
		ImUserPo po = (ImUserPo) imService.getCurrUser();
		assertEquals("busy day hide", po.getSign() + " " + po.getStatus());
		assertEquals(po.toString(), imService.getCurrUserJson());
	}
}
