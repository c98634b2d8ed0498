// Stand-in for the IM component's chat types; key() is the type the chat client sends
// ("to.type" of a message) and the group type the IM service is asked for.
package com.lc.ibps.components.im.constants;

public enum Message {
	friend, group;

	public String key() {
		return name();
	}
}
