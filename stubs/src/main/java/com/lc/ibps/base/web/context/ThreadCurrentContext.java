// Stand-in for sign-in behind CurrentContext: the current user is the one whose id ContextUtil
// holds for this thread. A caller (a test, an example) either sets a User here, which also sets
// ContextUtil's id, or sets only the id, and the user is then looked up through the program's
// IPartyUserService. Nothing logs anyone in.
package com.lc.ibps.base.web.context;

import com.lc.ibps.api.base.context.CurrentContext;
import com.lc.ibps.api.base.model.User;
import com.lc.ibps.api.org.service.IPartyUserService;
import com.lc.ibps.base.core.util.AppUtil;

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
		String userId = ContextUtil.getCurrentUserId();
		if (userId == null) {
			return null;
		}
		User user = CURRENT_USER.get();
		if (user != null && userId.equals(user.getUserId())) {
			return user;
		}
		return AppUtil.getBean(IPartyUserService.class).getById(userId);
	}
}
