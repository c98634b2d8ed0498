/*
 * Tests IImPersistenceService writing IM messages and users, checked by reading rows back through
 * ImMessageRepository and ImUserRepository. Each test inherits BaseTest's rolled-back transaction,
 * so every test starts with no messages and no users. msg builds the client's message JSON from
 * sender, receiver, type and a millisecond timestamp. pending turns a receiver's undelivered
 * messages into their create times so order and content can be compared as a list.
 */
package com.lc.ibps.common.im;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.lc.ibps.BaseTest;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.db.mybatis.domain.DefaultPage;
import com.lc.ibps.common.im.persistence.entity.ImMessagePo;
import com.lc.ibps.common.im.persistence.entity.ImUserPo;
import com.lc.ibps.common.im.repository.ImMessageRepository;
import com.lc.ibps.common.im.repository.ImUserRepository;
import com.lc.ibps.components.im.service.IImPersistenceService;

import net.sf.json.JSONException;

class ImPersistenceTest extends BaseTest {
	@Resource
	private IImPersistenceService persistenceService;
	@Resource
	private ImMessageRepository messageRepository;
	@Resource
	private ImUserRepository userRepository;

	/**
	 * The timestamp is a quoted millisecond string; data.mine is the sender with its content,
	 * data.to the receiver with its type.
	 */
	private static String msg(String from, String to, String type, long time) {
		return "{\"timestamp\":\"" + time + "\",\"data\":{\"mine\":{\"id\":\"" + from + "\",\"content\":\"hi\",\"mine\":true},"
				+ "\"to\":{\"id\":\"" + to + "\",\"type\":\"" + type + "\"}}}";
	}

	/**
	 * Messages to receiveId whose sent flag is "N", as create times in ms, in the order the
	 * repository returns them.
	 */
	private List<Long> pending(String receiveId) {
		return messageRepository.findMsgByRecvId(receiveId, "N").stream().map(m -> m.getCreateTime().getTime())
				.collect(Collectors.toList());
	}

	@Test
	void saveMessageStoresTheSendersJsonAsAnUndeliveredMessage() throws Exception {
		// saveMessageJson returns the saved message as JSON; its id field is used to load the
		// stored row.
		JsonNode saved = new ObjectMapper().readTree(persistenceService.saveMessageJson(msg("u1", "u2", "friend", 1000)));
		ImMessagePo po = messageRepository.get(saved.get("id").asText());
		// Receiver and type come from data.to, the flag starts at N, and the create time is the
		// 1000 ms timestamp.
		assertEquals("u1>u2 friend N 1000", po.getSendId() + ">" + po.getReceiveId() + " " + po.getMsgType() + " "
				+ po.getIsSended() + " " + po.getCreateTime().getTime());
		// The stored content is the sender's mine object with mine turned to false and the to type
		// added.
		assertEquals("{\"id\":\"u1\",\"content\":\"hi\",\"mine\":false,\"type\":\"friend\"}", po.getContent());
		assertEquals("g1", ((ImMessagePo) persistenceService.saveMessage(msg("u1", "g1", "group", 2000))).getReceiveId());
		// A data object without mine and to fails with net.sf.json's JSONException.
		assertThrows(JSONException.class, () -> persistenceService.saveMessage("{\"timestamp\":\"1\",\"data\":{}}"));
		// Replacing the timestamp "0" with "now" makes it non-numeric, which fails with
		// NumberFormatException.
		assertThrows(NumberFormatException.class, () -> persistenceService.saveMessage(msg("u1", "u2", "friend", 0).replace("\"0\"", "\"now\"")));
	}

	@Test
	void saveUserCreatesThenUpdatesKeepingTheCreateTime() {
		persistenceService.saveUser("{\"userId\":\"u1\",\"userName\":\"Ann\",\"sign\":\"a\",\"status\":\"online\",\"createTime\":1000}");
		// Same userId, so an update: sign becomes b, the absent status becomes null, and
		// createTime stays 1000 rather than 5000.
		persistenceService.saveUser("{\"userId\":\"u1\",\"userName\":\"Ann\",\"sign\":\"b\",\"createTime\":5000}");
		ImUserPo po = userRepository.get("u1");
		assertEquals("b null 1000", po.getSign() + " " + po.getStatus() + " " + po.getCreateTime().getTime());
		po.setSign("c");
		// saveUser also accepts the entity itself.
		persistenceService.saveUser(po);
		assertEquals("c", userRepository.get("u1").getSign());
		// A JSON array instead of an object is rejected with a BaseException carrying this
		// message.
		assertEquals("组织数据不完整！", assertThrows(BaseException.class, () -> persistenceService.saveUser("[]")).getMessage());
	}

	@Test
	void markMessagesReadByIdOrBySenderReceiverAndTime() {
		String first = ((ImMessagePo) persistenceService.saveMessage(msg("u1", "u2", "friend", 1000))).getId();
		persistenceService.saveMessage(msg("u1", "u2", "friend", 2000));
		persistenceService.saveMessage(msg("u1", "u2", "friend", 3000));
		persistenceService.saveMessage(msg("u3", "u2", "friend", 1500));
		// Marking by id clears only the 1000 message; the rest remain in ascending time order,
		// u3's 1500 included.
		persistenceService.updateMessage2Readed(first);
		assertEquals(List.of(1500L, 2000L, 3000L), pending("u2"));
		// By sender, receiver, type, time and flag: only u1's message at exactly 2000 is marked,
		// so 3000 remains pending.
		persistenceService.updateMessage2Readed("u1", "u2", "friend", new Date(2000), "N");
		assertEquals(List.of(1500L, 3000L), pending("u2"));
		// The time may also be given as a string of milliseconds.
		persistenceService.updateMessage2Readed("u3", "u2", "friend", "1500", "N");
		assertEquals(List.of(3000L), pending("u2"));
	}

	@Test
	void chatLogPagesAndTotals() {
		// The u1–u2 conversation gets 1000, 1500, 2000, 2500, 3000 and 3500 in both directions;
		// group g1 gets one message from each of u1, u2 and u3.
		for (int i = 1; i <= 3; i++) {
			persistenceService.saveMessage(msg("u1", "u2", "friend", i * 1000));
			persistenceService.saveMessage(msg("u2", "u1", "friend", i * 1000 + 500));
			persistenceService.saveMessage(msg("u" + i, "g1", "group", i * 1000));
		}
		persistenceService.saveMessage(msg("u1", "u3", "friend", 9000));
		// Page 2 of size 4 over the six conversation messages holds the 5th and 6th, 3000 and
		// 3500, so both directions are merged in time order.
		List<ImMessagePo> page2 = messageRepository.queryChatLog("u1", "u2", "friend", new DefaultPage(2, 4));
		assertEquals(List.of(3000L, 3500L), page2.stream().map(m -> m.getCreateTime().getTime()).collect(Collectors.toList()));
		// A group log is found by group id and holds all three senders' messages; a null page
		// returns them all.
		assertEquals(3, messageRepository.queryChatLog("u1", "g1", "group", null).size());
		// The total counts both directions, so the reversed pair also gives 6.
		assertEquals(6, messageRepository.chatLogTotal("u2", "u1", "friend"));
		// Six messages at page size 4 make 2 pages; size 0 gives 6, the count itself; an empty
		// conversation gives 0.
		assertEquals(2, messageRepository.chatLogPageTotal("u1", "u2", "friend", 4));
		assertEquals(6, messageRepository.chatLogPageTotal("u1", "u2", "friend", 0));
		assertEquals(0, messageRepository.chatLogPageTotal("u1", "u9", "friend", 4));
	}
}
