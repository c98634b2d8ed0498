// Stand-in for the IM component's user statuses; key() is the status stored on an IM user.
package com.lc.ibps.components.im.constants;

public enum Status {
	online;

	public String key() {
		return name();
	}
}
