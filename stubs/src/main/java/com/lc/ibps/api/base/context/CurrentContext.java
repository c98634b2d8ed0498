// Stand-in for the framework's current-request context, with the member the tree calls.
package com.lc.ibps.api.base.context;

import com.lc.ibps.api.base.model.User;

public interface CurrentContext {
	User getCurrentUser();
}
