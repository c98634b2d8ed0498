// Stand-in for the upload component's file record: the id a stored file is found by.
package com.lc.ibps.components.upload.model;

public class FileInfo {
	private String id;

	public FileInfo(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}
}
