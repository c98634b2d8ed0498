// Stand-in for the mail component's EmailUtil: sends through the system mailbox that the mail.* settings
// name (mail.host, mail.port, mail.mailAddress, mail.password, mail.username as sender name, mail.ssl).
package com.lc.ibps.components.mail;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.components.mail.model.Mail;
import com.lc.ibps.components.mail.model.MailSetting;

public class EmailUtil {
	public static void sendEmail(Mail mail) throws Exception {
		MailSetting setting = new MailSetting();
		setting.setSendHost(AppUtil.getProperty("mail.host"));
		setting.setSendPort(Integer.valueOf(AppUtil.getProperty("mail.port")));
		setting.setMailAddress(AppUtil.getProperty("mail.mailAddress"));
		setting.setPassword(AppUtil.getProperty("mail.password"));
		setting.setNickName(AppUtil.getProperty("mail.username"));
		setting.setSsl(Boolean.valueOf(AppUtil.getProperty("mail.ssl")));
		new MailUtil(setting).send(mail);
	}
}
