/*
 * Write endpoints under /org/partyWcapp/ that pass request data to PartyWcappService. Each wraps
 * the outcome in a WebAPIResult returned as a string. Any exception is caught and reported as
 * result -1 with its message, so callers must check the body rather than the HTTP status.
 */
package com.lc.ibps.org.partyWcapp.provider;

import com.lc.ibps.api.base.entity.WebAPIResult;
import com.lc.ibps.org.partyWcapp.service.PartyWcappService;

import javax.annotation.Resource;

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
public class PartyWcappProvider {
	@Resource
	private PartyWcappService partyWcappService;
	
	/**
	 * 保存数据
	 */
	@RequestMapping("save")
	public String save(@RequestParam String jsonData) {
		WebAPIResult result = new WebAPIResult();
		try {
			// The raw JSON text is handed on unparsed; the service does the conversion.
			partyWcappService.save(jsonData);
		} catch (Exception e) {
			result.setResult(-1);
			result.setCause(e.getMessage());
		}
		return result.toString();
	}

	/**
	 * 删除数据
	 */
	@RequestMapping("deleteByIds")
	public String deleteByIds(@RequestParam String ids) {
		WebAPIResult result = new WebAPIResult();
		try {
			// "a,b" becomes ["a","b"]. String.split drops trailing empty parts, so "a,b," also
			// gives two ids, while ",a" yields an empty first id.
			partyWcappService.deleteByIds(ids.split(","));
		} catch (Exception e) {
			result.setResult(-1);
			result.setCause(e.getMessage());
		}
		return result.toString();
	}
}
