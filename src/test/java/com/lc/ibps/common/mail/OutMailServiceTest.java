/*
 * Tests the mail jobs: syncing a mailbox into stored mails, the deletion history, the default
 * config and its setting, sending with and without a mail config, and contacts. One GreenMail
 * server serves the whole class; it is started before any test, stopped after them, and emptied
 * before each one. start also sets the system properties that point uploads at a temp directory
 * and the system mailbox at GreenMail's SMTP. config registers a GreenMail user and stores a
 * matching default config. Results are read back through the query DAOs and GreenMail's received
 * messages.
 */
package com.lc.ibps.common.mail;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;
import com.icegreen.greenmail.util.ServerSetupTest;
import com.lc.ibps.BaseTest;
import com.lc.ibps.api.common.mail.service.OutMailService;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.common.file.service.AttachmentService;
import com.lc.ibps.common.mail.domain.MailLinkman;
import com.lc.ibps.common.mail.persistence.dao.MailDelHisQueryDao;
import com.lc.ibps.common.mail.persistence.dao.MailLinkmanQueryDao;
import com.lc.ibps.common.mail.persistence.dao.OutMailQueryDao;
import com.lc.ibps.common.mail.persistence.entity.MailConfigPo;
import com.lc.ibps.common.mail.persistence.entity.MailLinkmanPo;
import com.lc.ibps.common.mail.persistence.entity.OutMailPo;
import com.lc.ibps.common.mail.repository.MailConfigRepository;
import com.lc.ibps.common.mail.repository.MailLinkmanRepository;
import com.lc.ibps.common.mail.repository.OutMailRepository;
import com.lc.ibps.common.mail.service.impl.OutMailServiceImpl;
import com.lc.ibps.components.mail.model.MailSetting;
import com.lc.ibps.components.upload.UploadStrategySelector;

/** The mail jobs against GreenMail (SMTP, POP3, IMAP) on loopback ports chosen at start. */
class OutMailServiceTest extends BaseTest {
	/**
	 * Static, so one server lives across all tests; dynamicPort picks free ports, which are read
	 * back wherever a port is needed.
	 */
	static final GreenMail MAIL = new GreenMail(ServerSetup.dynamicPort(ServerSetupTest.SMTP_POP3_IMAP));
	@TempDir
	static Path uploads;

	/**
	 * Injected as the concrete class, whose syncMail, saveMailHis and getCountByUserId are called
	 * here, as well as the OutMailService interface.
	 */
	@Resource
	private OutMailServiceImpl outMailServiceImpl;
	@Resource
	private OutMailService outMailService;
	@Resource
	private MailConfigRepository mailConfigRepository;
	@Resource
	private OutMailRepository outMailRepository;
	@Resource
	private MailLinkmanRepository mailLinkmanRepository;
	@Resource
	private OutMailQueryDao outMailQueryDao;
	@Resource
	private MailDelHisQueryDao mailDelHisQueryDao;
	@Resource
	private MailLinkmanQueryDao mailLinkmanQueryDao;
	@Resource
	private AttachmentService attachmentService;
	@Resource
	private UploadStrategySelector uploadStrategySelector;

	/** The settings go in as system properties, which the program reads at call time, so this class shares BaseTest's context. */
	@BeforeAll
	static void start() {
		// The server must run before its SMTP port can be read for mail.port.
		MAIL.start();
		System.setProperty("upload.path", uploads.toString());
		System.setProperty("mail.host", "127.0.0.1");
		System.setProperty("mail.port", String.valueOf(MAIL.getSmtp().getPort()));
		System.setProperty("mail.mailAddress", "sys@localhost");
	}

	@AfterAll
	static void stop() {
		// Clears the properties so later classes sharing the same context do not see this server.
		MAIL.stop();
		for (String key : new String[] { "upload.path", "mail.host", "mail.port", "mail.mailAddress" }) {
			System.clearProperty(key);
		}
	}

	@BeforeEach
	void emptyMailboxes() throws Exception {
		// Empties every mailbox so received counts and synced mails start from zero in each test.
		MAIL.purgeEmailFromAllMailboxes();
	}

	/** A default config of the user's GreenMail mailbox (address user@localhost, password pw). */
	private MailConfigPo config(String user, String protocol) {
		// The login is the full address; the password matches the config's.
		MAIL.setUser(user + "@localhost", user + "@localhost", "pw");
		MailConfigPo po = new MailConfigPo();
		po.setUserId(user);
		po.setUserName(user + " name");
		po.setMailAddress(user + "@localhost");
		po.setPassword("pw");
		po.setProtocol(protocol);
		po.setSendHost("127.0.0.1");
		po.setSendPort(MAIL.getSmtp().getPort());
		po.setReceiveHost("127.0.0.1");
		// The receive port follows the protocol: IMAP for "imap", POP3 otherwise.
		po.setReceivePort(("imap".equals(protocol) ? MAIL.getImap() : MAIL.getPop3()).getPort());
		po.setIsDefault(true);
		// create gives po its id, which callers read back as the set id.
		mailConfigRepository.newInstance(po).create();
		return po;
	}

	private List<OutMailPo> mails(String user) {
		// A null page returns all of the user's mails.
		return outMailQueryDao.queryByUserId(Map.of("userId", user), null);
	}

	/**
	 * A bare mail row with only user and folder type, enough for the history and count checks.
	 */
	private OutMailPo stored(String user, String types) {
		OutMailPo po = new OutMailPo();
		po.setUserId(user);
		po.setTypes(types);
		outMailRepository.newInstance(po).create();
		return po;
	}

	@Test
	void syncStoresEachNewMailOnceWithItsAttachments() throws Exception {
		ServerSetup smtp = MAIL.getSmtp().getServerSetup();
		// Sent before the config exists, so the mail is already waiting when sync runs; it carries
		// a.txt holding "data".
		GreenMailUtil.sendAttachmentEmail("u1@localhost", "x@localhost", "first", "hello", "data".getBytes(),
				"text/plain", "a.txt", "a", smtp);
		MailConfigPo cfg = config("u1", "pop3");
		outMailServiceImpl.syncMail(cfg);
		List<OutMailPo> mails = mails("u1");
		assertEquals(1, mails.size());
		OutMailPo first = mails.get(0);
		// A synced mail lands in the inbox, linked to the config's id and unread.
		assertEquals(List.of("inbox", cfg.getId(), "first", "x@localhost", false),
				List.of(first.getTypes(), first.getSetId(), first.getTitle(), first.getSenderAddresses(), first.getIsRead()));
		// fileIds resolves through the attachment service to the original bytes.
		assertEquals("data", new String(attachmentService.getBytes(first.getFileIds())));

		// moved out of the inbox, the mail is still known: a sync over IMAP, from JSON, brings only the new one
		outMailRepository.newInstance(first).updateByTypes(first.getId(), "dustbin");
		// A second mail, which is the only new one for the next sync.
		GreenMailUtil.sendTextEmail("u1@localhost", "x@localhost", "second", "again", smtp);
		cfg.setProtocol("imap");
		cfg.setReceivePort(MAIL.getImap().getPort());
		// syncMail also takes the config as JSON; the second call syncs again, and the count of 2
		// shows nothing was stored twice.
		outMailServiceImpl.syncMail(cfg.toJsonString());
		outMailServiceImpl.syncMail(cfg);
		mails = mails("u1");
		assertEquals(2, mails.size());
		// The query order is not fixed, so this picks whichever mail is not the first.
		OutMailPo second = mails.get(mails.get(0).getId().equals(first.getId()) ? 1 : 0);
		assertEquals("second", second.getTitle());
		assertTrue(second.getContent().contains("again"));
		// A mail without attachments has no fileIds.
		assertNull(second.getFileIds());
	}

	@Test
	void saveMailHisRecordsEachMailsFolder() {
		OutMailPo mail = stored("u1", "outbox");
		// The history row takes the mail's folder type, here outbox.
		outMailServiceImpl.saveMailHis(new String[] { mail.getId() });
		assertEquals("outbox", mailDelHisQueryDao.getByMailId(mail.getId()).getType());
		// An empty id array records nothing and must not throw.
		outMailServiceImpl.saveMailHis(new String[0]);
	}

	@Test
	void defaultConfigItsSettingAndTheMailCount() {
		// With no config, getInfoBySetId, given the user id, gives null and convertMailSetting
		// gives a default MailSetting's JSON.
		assertNull(outMailService.getInfoBySetId("u1"));
		assertEquals(JacksonUtil.toJsonString(new MailSetting()), outMailService.convertMailSetting("u1"));
		// This config is made non-default, leaving the later pop3 config as the default.
		MailConfigPo other = config("u1", "imap");
		other.setIsDefault(false);
		mailConfigRepository.newInstance(other).update();
		MailConfigPo cfg = config("u1", "pop3");
		assertEquals(cfg.getId(), MailConfigPo.fromJsonString(outMailService.getInfoBySetId("u1")).getId());
		MailSetting setting = MailSetting.fromJsonString(outMailService.convertMailSetting("u1"));
		// The setting takes protocol, address and ports from the config, with the user name as
		// nickname.
		assertEquals(List.of("pop3", "u1@localhost", "u1 name", MAIL.getSmtp().getPort(), MAIL.getPop3().getPort()),
				List.of(setting.getProtocol(), setting.getMailAddress(), setting.getNickName(), setting.getSendPort(),
						setting.getReceivePort()));

		stored("u1", "inbox");
		stored("u1", "drafts");
		stored("u2", "inbox");
		// u1's mails in every folder are counted, inbox and drafts, but not u2's.
		assertEquals(2, outMailServiceImpl.getCountByUserId("u1"));
	}

	@Test
	void saveOutmailStoresInTheOutboxAndSendsExceptDrafts() throws Exception {
		String setId = config("u1", "pop3").getId();
		// Stores the file under upload.path; its id goes into the fileIds JSON below.
		String fileId = uploadStrategySelector.getIUploadService(true)
				.uploadFile(new ByteArrayInputStream("report\nline 2\n".getBytes()), Map.of("originalFilename", "r.txt")).getId();
		OutMailPo po = new OutMailPo();
		po.setSetId(setId);
		po.setUserId("u1");
		po.setTitle("hi");
		po.setContent("<b>body</b>");
		// Semicolon-separated addresses: two recipients, hence two received messages.
		po.setReceiverAddresses("u2@localhost;u3@localhost");
		po.setFileIds("[{\"id\":\"" + fileId + "\",\"fileName\":\"r.txt\"}]");
		// Saved to the outbox and sent; sender address and name are filled from the config.
		outMailRepository.newInstance(po).saveOutmail("u1");
		OutMailPo sent = outMailQueryDao.get(po.getId());
		assertEquals(List.of("outbox", "u1@localhost", "u1 name"),
				List.of(sent.getTypes(), sent.getSenderAddresses(), sent.getSenderName()));
		MimeMessage[] received = MAIL.getReceivedMessages();
		assertEquals(2, received.length);
		// The From header joins the config's name and address.
		assertEquals("u1 name <u1@localhost>", received[0].getFrom()[0].toString());
		MimeMultipart body = (MimeMultipart) received[0].getContent();
		// Part 1 of the multipart message is the attached file, under its given name.
		assertEquals("r.txt", body.getBodyPart(1).getFileName());
		// the attachment arrives byte for byte, its LF line ends kept
		assertEquals("report\nline 2\n", new String(body.getBodyPart(1).getInputStream().readAllBytes()));

		OutMailPo draft = new OutMailPo();
		draft.setSetId(setId);
		// A Drafts mail is stored with its type kept and is not sent, so the received count stays
		// 2.
		draft.setTypes("Drafts");
		draft.setReceiverAddresses("u2@localhost");
		outMailRepository.newInstance(draft).saveOutmail("u1");
		assertEquals("Drafts", outMailQueryDao.get(draft.getId()).getTypes());
		assertEquals(2, MAIL.getReceivedMessages().length);

		// no mail set: sent from the system mailbox of the mail.* settings
		MAIL.purgeEmailFromAllMailboxes();
		// With no set id, the mail.mailAddress property becomes the sender.
		OutMailPo system = new OutMailPo();
		system.setReceiverAddresses("u2@localhost");
		system.setTitle("notice");
		outMailRepository.newInstance(system).saveOutmail("u1");
		assertEquals("sys@localhost", outMailQueryDao.get(system.getId()).getSenderAddresses());
		assertEquals("sys@localhost", MAIL.getReceivedMessages()[0].getFrom()[0].toString());
	}

	@Test
	void contactsAreAddedOncePerAddress() {
		MailLinkman linkman = mailLinkmanRepository.newInstance();
		// Names and addresses are split on semicolons and paired: Ann with ann@x, Bob with bob@x.
		linkman.addOrUpdateMailLinkman("u1", "Ann;Bob", "ann@x;bob@x");
		// ann@x already exists, so no new contact is added and the name stays Ann.
		linkman.addOrUpdateMailLinkman("u1", "Annie", "ann@x");
		// No addresses means nothing is added, leaving two contacts.
		linkman.addOrUpdateMailLinkman("u1", "Cy", null);
		List<MailLinkmanPo> contacts = mailLinkmanQueryDao.queryByUserId("u1");
		assertEquals(2, contacts.size());
		assertEquals("Ann", mailLinkmanQueryDao.queryByUserIdAndLinkAddr("u1", "ann@x").getLinkName());
	}
}
