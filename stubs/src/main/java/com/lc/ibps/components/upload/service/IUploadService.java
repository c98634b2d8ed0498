// Stand-in for the upload component's storage service: stores a stream as a file named by the
// "originalFilename" parameter and answers the file's id.
package com.lc.ibps.components.upload.service;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import com.lc.ibps.components.upload.model.FileInfo;

public interface IUploadService {
	FileInfo uploadFile(InputStream in, Map<String, Object> params) throws IOException;
}
