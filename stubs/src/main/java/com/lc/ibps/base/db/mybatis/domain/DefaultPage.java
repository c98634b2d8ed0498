// Stand-in for the framework's page: page number (from 1) and rows per page.
package com.lc.ibps.base.db.mybatis.domain;

import com.lc.ibps.api.base.page.Page;

public class DefaultPage implements Page {
	private final Integer pageNo;
	private final Integer limit;

	public DefaultPage(Integer pageNo, Integer limit) {
		this.pageNo = pageNo;
		this.limit = limit;
	}

	@Override
	public Integer getPageNo() {
		return pageNo;
	}

	@Override
	public Integer getLimit() {
		return limit;
	}
}
