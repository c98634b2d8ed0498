// Stand-in for the framework's paging type: page number (from 1) and rows per page.
package com.lc.ibps.api.base.page;

public interface Page {
	Integer getPageNo();

	Integer getLimit();
}
