package com.lc.ibps.api.org.service;

/**
 * <pre>
 * 描述：参与者管理服务接口
 * </pre>
 */
public interface IPartyEntityMgrService {
	void save(String data);

	/**
	 * Takes an id array; addAttr takes one id and a JSON array string.
	 */
	void deleteByIds(String[] ids);

	/**
	 * @param data 扩展属性值（JSON 数组）
	 */
	void addAttr(String id, String data);
}
