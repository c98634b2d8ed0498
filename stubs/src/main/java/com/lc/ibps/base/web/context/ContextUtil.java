// Stand-in for sign-in: the current user's id is whatever the caller (a test, an example) sets for
// this thread; nothing logs anyone in.
package com.lc.ibps.base.web.context;

public class ContextUtil {
	private static final ThreadLocal<String> CURRENT_USER_ID = new ThreadLocal<>();

	public static void setCurrentUserId(String userId) {
		CURRENT_USER_ID.set(userId);
	}

	public static String getCurrentUserId() {
		return CURRENT_USER_ID.get();
	}
}
