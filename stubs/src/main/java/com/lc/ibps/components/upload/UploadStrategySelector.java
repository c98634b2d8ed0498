// Stand-in for the upload component's strategy selector: one strategy, files kept on disk under the
// folder the upload.path setting names, each as <folder>/<id>/<original file name>.
package com.lc.ibps.components.upload;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;

import org.springframework.stereotype.Component;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.db.id.UniqueIdUtil;
import com.lc.ibps.components.upload.model.FileInfo;
import com.lc.ibps.components.upload.service.IUploadService;

@Component
public class UploadStrategySelector {
	/** The folder of one stored file. */
	public static Path folder(String fileId) {
		return Paths.get(AppUtil.getProperty("upload.path"), fileId);
	}

	/** The local-folder strategy, whatever the flag. */
	public IUploadService getIUploadService(boolean flag) {
		return this::store;
	}

	private FileInfo store(InputStream in, Map<String, Object> params) throws IOException {
		String id = UniqueIdUtil.getId();
		Path folder = Files.createDirectories(folder(id));
		// only the name's last part: a name from outside cannot reach beyond the file's folder
		Files.copy(in, folder.resolve(Paths.get(String.valueOf(params.get("originalFilename"))).getFileName()));
		return new FileInfo(id);
	}
}
