// Stand-in for the file module's attachment service: reads a file that the upload stand-in
// (UploadStrategySelector) stored, by its id.
package com.lc.ibps.common.file.service;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import org.springframework.stereotype.Service;

import com.lc.ibps.components.upload.UploadStrategySelector;

@Service
public class AttachmentService {
	public byte[] getBytes(String fileId) throws IOException {
		try (Stream<Path> files = Files.list(UploadStrategySelector.folder(fileId))) {
			return Files.readAllBytes(files.findFirst().orElseThrow(() -> new IOException("no file " + fileId)));
		}
	}
}
