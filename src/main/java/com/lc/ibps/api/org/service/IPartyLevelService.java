package com.lc.ibps.api.org.service;

/**
 * <pre>
 * 描述：参与者级别服务接口
 * </pre>
 */
public interface IPartyLevelService {
	void save(String jsonData);

	/**
	 * Overload taking the ids as one String instead of an array.
	 */
	void deleteByIds(String ids);

	void deleteByIds(String[] ids);

	/**
	 * 同一类型下已有该级别（且不是 id 本身）时抛出异常。
	 */
	void isLevelTypeExits(String id, Integer level, String type);
}
