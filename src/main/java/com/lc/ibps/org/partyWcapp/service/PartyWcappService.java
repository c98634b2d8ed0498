package com.lc.ibps.org.partyWcapp.service;

/**
 * <pre> 
 * 描述：关联WCAPP 实体表业务服务接口类
 * </pre>
 */
public interface PartyWcappService{
	
	/**
	 * 保存或更新关联WCAPP 实体表
	 * @param jsonData
	 */
	void save(String jsonData);

	/**
	 * 根据主键删除一个或多个关联WCAPP 实体表
	 * @param aryIds 
	 */
	void deleteByIds(String[] aryIds);

}
