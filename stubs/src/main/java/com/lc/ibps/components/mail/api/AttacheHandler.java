// Stand-in for the mail component's receive callback: decides which mails to download (by message id)
// and takes each attachment part of a downloaded mail.
package com.lc.ibps.components.mail.api;

import javax.mail.Part;

import com.lc.ibps.components.mail.model.Mail;

public interface AttacheHandler {
	Boolean isDownlad(String uid);

	void handle(Part part, Mail mail);
}
