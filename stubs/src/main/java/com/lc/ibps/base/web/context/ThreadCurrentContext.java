// Stand-in for sign-in behind CurrentContext: the current user is the User a caller (a test, an
// example) sets for this thread, which also sets ContextUtil's id. Nothing logs anyone in.
package com.lc.ibps.base.web.context;

import com.lc.ibps.api.base.context.CurrentContext;
import com.lc.ibps.api.base.model.User;

import org.springframework.stereotype.Component;

@Component
public class ThreadCurrentContext implements CurrentContext {
	private static final ThreadLocal<User> CURRENT_USER = new ThreadLocal<>();

	public static void setCurrentUser(User user) {
		CURRENT_USER.set(user);
		ContextUtil.setCurrentUserId(user == null ? null : user.getUserId());
	}

	@Override
	public User getCurrentUser() {
		return CURRENT_USER.get();
	}
}
