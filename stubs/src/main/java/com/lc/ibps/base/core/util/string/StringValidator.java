// Stand-in for the framework's string validators.
package com.lc.ibps.base.core.util.string;

import java.util.regex.Pattern;

public class StringValidator {
	private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
	private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
	private static final Pattern QQ = Pattern.compile("^[1-9]\\d{4,11}$");

	/** True for null, "" and "0". */
	public static boolean isZeroEmpty(String s) {
		return s == null || s.isEmpty() || "0".equals(s);
	}

	public static boolean isEmail(String s) {
		return s != null && EMAIL.matcher(s).matches();
	}

	public static boolean isMobile(String s) {
		return s != null && MOBILE.matcher(s).matches();
	}

	public static boolean isQq(String s) {
		return s != null && QQ.matcher(s).matches();
	}
}
