// Stand-in for the framework's unchecked business exception.
package com.lc.ibps.base.core.exception;

public class BaseException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public BaseException(String message) {
		super(message);
	}
}
