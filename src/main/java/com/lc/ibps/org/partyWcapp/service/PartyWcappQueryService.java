package com.lc.ibps.org.partyWcapp.service;

import com.lc.ibps.api.base.query.QueryFilter;

/**
 * <pre> 
 * 描述：关联WCAPP 实体表业务服务查询接口类
 * </pre>
 */
public interface PartyWcappQueryService{
	/**
	 * 取得关联WCAPP 实体表分页列表
	 * @param filter
	 * @return
	 */
	String query(QueryFilter filter);
	/**
	 * 根据ID查询关联WCAPP 实体表
	 * @param id
	 * @return
	 */
	String get(String id);
	/**
	 * 查询所有的关联WCAPP 实体表
	 * @return
	 */
	String findAll();
	
}
