// Stand-in for the framework's REST envelope: result code, cause and data; toString() is the JSON body.
package com.lc.ibps.api.base.entity;

import com.lc.ibps.base.core.util.JacksonUtil;

public class WebAPIResult {
	private int result = 0;
	private String cause;
	private Object data;

	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public String getCause() {
		return cause;
	}

	public void setCause(String cause) {
		this.cause = cause;
	}

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return JacksonUtil.toJsonString(this);
	}
}
