/*
 * Read endpoints sharing the /org/partyWcapp/ base path with the write provider. Each calls
 * PartyWcappQueryService, whose methods already return strings, and sets that string as the result
 * data. Any exception turns into result -1 with the exception message, leaving the data unset, so
 * errors arrive in the response body instead of propagating.
 */
package com.lc.ibps.org.partyWcapp.provider;

import com.lc.ibps.api.base.entity.WebAPIResult;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.web.util.QueryUtil;
import com.lc.ibps.org.partyWcapp.service.PartyWcappQueryService;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <pre> 
 * 描述：关联WCAPP 实体表管理处理类
 * </pre>
 */
@RestController
@RequestMapping("/org/partyWcapp/")
public class PartyWcappQueryProvider {
	@Resource
	private PartyWcappQueryService partyWcappQueryService;
	
	/**
	 * 获取实体
	 */
	@RequestMapping("get/{id}")
	public String get(@PathVariable String id){
		WebAPIResult result = new WebAPIResult();
		String data = null;
		try {
			// The id is the path segment after get/; for example /org/partyWcapp/get/42 passes
			// "42".
			data = partyWcappQueryService.get(id);
			result.setData(data);
		} catch (Exception ex) {
			result.setResult(-1);
			result.setCause(ex.getMessage());
		}
		return result.toString();
	}
	
	/**
	 * 获取列表
	 */
	@RequestMapping("query")
	public String query(@RequestParam("filter") String filter){
		WebAPIResult result = new WebAPIResult();
		String data = null;
		try {
			// The filter parameter is JSON converted to a QueryFilter first. A malformed filter
			// fails here and is reported through the same catch as a query failure.
			QueryFilter queryFilter = QueryUtil.jsonString2QueryFilter(filter);
			data = partyWcappQueryService.query(queryFilter);
			result.setData(data);
		} catch (Exception ex) {
			result.setResult(-1);
			result.setCause(ex.getMessage());
		}
		return result.toString();
	}
	
	/**
	 * 获取全部列表
	 */
	@RequestMapping("findAll")
	public String findAll(){
		WebAPIResult result = new WebAPIResult();
		String data = null;
		try {
			// Takes no parameters and returns every record, with no filter.
			data = partyWcappQueryService.findAll();
			result.setData(data);
		} catch (Exception ex) {
			result.setResult(-1);
			result.setCause(ex.getMessage());
		}
		return result.toString();
	}
}
