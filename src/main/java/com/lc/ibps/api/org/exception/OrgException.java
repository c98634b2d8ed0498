/*
 * Signals business failures of the org module; since it is unchecked, callers need not declare or
 * catch it.
 */
package com.lc.ibps.api.org.exception;

/**
 * <pre>
 * 描述：组织模块的业务异常 (unchecked)
 * </pre>
 */
public class OrgException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public OrgException(String message) {
		super(message);
	}

	public OrgException(String message, Throwable cause) {
		super(message, cause);
	}
}
