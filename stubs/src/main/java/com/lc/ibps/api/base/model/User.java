// Stand-in for the framework's user model type, with the members the tree calls.
package com.lc.ibps.api.base.model;

public interface User {
	String getUserId();

	String getFullname();

	String getPhoto();
}
