// Stand-in for the mail component's MailUtil: sends through SMTP and receives the inbox through POP3 or
// IMAP with javax.mail, against the hosts, ports, protocol and account of a MailSetting.
package com.lc.ibps.components.mail;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.mail.Address;
import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.Message.RecipientType;
import javax.mail.Multipart;
import javax.mail.Part;
import javax.mail.Session;
import javax.mail.Store;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.internet.MimeUtility;
import javax.mail.util.ByteArrayDataSource;

import org.apache.commons.lang3.StringUtils;

import com.lc.ibps.components.mail.api.AttacheHandler;
import com.lc.ibps.components.mail.model.Mail;
import com.lc.ibps.components.mail.model.MailAttachment;
import com.lc.ibps.components.mail.model.MailSetting;

public class MailUtil {
	private static final String RECEIPT = "Disposition-Notification-To";

	private final MailSetting setting;

	public MailUtil(MailSetting setting) {
		this.setting = setting;
	}

	private Session session() {
		Properties props = new Properties();
		String ssl = String.valueOf(Boolean.TRUE.equals(setting.getSsl()));
		props.put("mail.smtp.ssl.enable", ssl);
		props.put("mail." + setting.getProtocol() + ".ssl.enable", ssl);
		return Session.getInstance(props);
	}

	/**
	 * Sends the mail from its sender address (named by the setting's nick name), the content as HTML;
	 * signs in to the SMTP server with the setting's account where it has a password.
	 */
	public void send(Mail mail) throws Exception {
		Session session = session();
		MimeMessage message = new MimeMessage(session);
		message.setFrom(new InternetAddress(mail.getSenderAddress(), setting.getNickName(), "UTF-8"));
		message.setRecipients(RecipientType.TO, parse(mail.getReceiverAddresses()));
		message.setRecipients(RecipientType.CC, parse(mail.getCcAddresses()));
		message.setRecipients(RecipientType.BCC, parse(mail.getBccAddresses()));
		message.setSubject(mail.getSubject(), "UTF-8");
		if (Boolean.TRUE.equals(mail.getIsReceipt())) {
			message.setHeader(RECEIPT, mail.getSenderAddress());
		}
		MimeMultipart body = new MimeMultipart();
		MimeBodyPart text = new MimeBodyPart();
		text.setContent(StringUtils.defaultString(mail.getContent()), "text/html;charset=UTF-8");
		body.addBodyPart(text);
		for (MailAttachment attachment : mail.getMailAttachments()) {
			MimeBodyPart part = new MimeBodyPart();
			part.setDataHandler(new DataHandler(new ByteArrayDataSource(attachment.getInputStream(), "application/octet-stream")));
			part.setFileName(MimeUtility.encodeText(attachment.getFileName(), "UTF-8", null));
			part.setHeader("Content-Transfer-Encoding", "base64");
			body.addBodyPart(part);
		}
		message.setContent(body);
		message.setSentDate(new Date());
		message.saveChanges();
		try (Transport transport = session.getTransport("smtp")) {
			boolean auth = StringUtils.isNotEmpty(setting.getPassword());
			transport.connect(setting.getSendHost(), setting.getSendPort(), auth ? setting.getMailAddress() : null,
					auth ? setting.getPassword() : null);
			transport.sendMessage(message, message.getAllRecipients());
		}
	}

	/**
	 * The inbox's mails, newest first, down to (not including) the one whose message id is latestEmailId;
	 * a mail the handler declines by its message id is passed over. Each mail is copied into memory, so its
	 * attachment parts, handed to the handler, stay readable after the mailbox is closed.
	 */
	public List<Mail> receive(AttacheHandler handler, String latestEmailId) throws Exception {
		List<Mail> mails = new ArrayList<>();
		try (Store store = session().getStore(setting.getProtocol())) {
			store.connect(setting.getReceiveHost(), setting.getReceivePort(), setting.getMailAddress(), setting.getPassword());
			Folder inbox = store.getFolder("INBOX");
			inbox.open(Folder.READ_ONLY);
			Message[] messages = inbox.getMessages();
			for (int i = messages.length - 1; i >= 0; i--) {
				String id = ((MimeMessage) messages[i]).getMessageID();
				if (StringUtils.isNotEmpty(id) && id.equals(latestEmailId)) {
					break;
				}
				if (Boolean.TRUE.equals(handler.isDownlad(id))) {
					mails.add(toMail(new MimeMessage((MimeMessage) messages[i]), handler));
				}
			}
			inbox.close(false);
		}
		return mails;
	}

	private Mail toMail(MimeMessage message, AttacheHandler handler) throws Exception {
		Mail mail = new Mail();
		mail.setMessageId(message.getMessageID());
		mail.setSubject(message.getSubject());
		mail.setSendDate(message.getSentDate());
		mail.setSenderAddress(join(message.getFrom(), false));
		mail.setSenderName(join(message.getFrom(), true));
		mail.setReceiverAddresses(join(message.getRecipients(RecipientType.TO), false));
		mail.setReceiverName(join(message.getRecipients(RecipientType.TO), true));
		mail.setCcAddresses(join(message.getRecipients(RecipientType.CC), false));
		mail.setCcName(join(message.getRecipients(RecipientType.CC), true));
		mail.setBccAddresses(join(message.getRecipients(RecipientType.BCC), false));
		mail.setBccName(join(message.getRecipients(RecipientType.BCC), true));
		mail.setIsReceipt(message.getHeader(RECEIPT) != null);
		mail.setContent(text(message, mail, handler));
		return mail;
	}

	/** The text of a part, HTML before plain; parts with a file name go to the handler as attachments. */
	private String text(Part part, Mail mail, AttacheHandler handler) throws Exception {
		if (part.getFileName() != null) {
			handler.handle(part, mail);
			return null;
		}
		if (part.isMimeType("text/*")) {
			return (String) part.getContent();
		}
		String text = null;
		if (part.isMimeType("multipart/*")) {
			Multipart multipart = (Multipart) part.getContent();
			for (int i = 0; i < multipart.getCount(); i++) {
				String t = text(multipart.getBodyPart(i), mail, handler);
				if (t != null && (text == null || multipart.getBodyPart(i).isMimeType("text/html"))) {
					text = t;
				}
			}
		}
		return text;
	}

	private static InternetAddress[] parse(String addresses) throws Exception {
		return StringUtils.isBlank(addresses) ? null : InternetAddress.parse(addresses.replace(';', ','));
	}

	/** Addresses, or their names (the address where a name is missing), ';'-separated; null for none. */
	private static String join(Address[] addresses, boolean names) {
		if (addresses == null) {
			return null;
		}
		List<String> list = new ArrayList<>();
		for (Address a : addresses) {
			InternetAddress address = (InternetAddress) a;
			list.add(names && address.getPersonal() != null ? address.getPersonal() : address.getAddress());
		}
		return String.join(";", list);
	}
}
