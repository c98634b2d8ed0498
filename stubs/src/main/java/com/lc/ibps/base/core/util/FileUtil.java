// Stand-in for the framework's file helper: the classes folder is where the compiled classes are
// loaded from (target/classes, also when tests run), and files are read from the file system.
package com.lc.ibps.base.core.util;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;

public class FileUtil {

	public static String getClassesPath() {
		try {
			return new File(FileUtil.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
		} catch (URISyntaxException e) {
			throw new IllegalStateException(e);
		}
	}

	public static String readFile(String path, String charset) {
		try {
			return Files.readString(Paths.get(path), Charset.forName(charset));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
