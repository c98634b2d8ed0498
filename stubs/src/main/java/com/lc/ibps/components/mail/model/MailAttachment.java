// Stand-in for the mail component's attachment: a file name and the stream of its content.
package com.lc.ibps.components.mail.model;

import java.io.InputStream;

public class MailAttachment {
	private String fileName;
	private InputStream inputStream;

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public InputStream getInputStream() {
		return inputStream;
	}

	public void setInputStream(InputStream inputStream) {
		this.inputStream = inputStream;
	}
}
