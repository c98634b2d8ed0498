// Stand-in for the framework's string helper, handing on to commons-lang3.
package com.lc.ibps.base.core.util.string;

import java.util.Collection;

import org.apache.commons.lang3.StringUtils;

public class StringUtil {
	public static boolean isEmpty(String s) {
		return StringUtils.isEmpty(s);
	}

	public static boolean isNotEmpty(String s) {
		return StringUtils.isNotEmpty(s);
	}

	public static boolean isBlank(String s) {
		return StringUtils.isBlank(s);
	}

	public static boolean isNotBlank(String s) {
		return StringUtils.isNotBlank(s);
	}

	public static String[] split(String s, String separator) {
		return StringUtils.split(s, separator);
	}

	public static String join(Collection<String> items, String separator) {
		return StringUtils.join(items, separator);
	}
}
