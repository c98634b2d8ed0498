package com.lc.ibps.api.org.service;

/**
 * <pre>
 * 描述：用户基础服务接口
 * </pre>
 */
public interface IPartyUserBaseService {
	/**
	 * Takes the user ids as an array.
	 */
	void deleteByIds(String[] ids);
}
