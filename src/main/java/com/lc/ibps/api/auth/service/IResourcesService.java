/*
 * Declares resource writes (saving from JSON, deleting, reordering, moving and importing XML);
 * every method returns nothing.
 */
package com.lc.ibps.api.auth.service;

import java.io.UnsupportedEncodingException;

import javax.xml.bind.JAXBException;

/**
 * <pre>
 * 描述：资源服务接口
 * </pre>
 */
public interface IResourcesService {
	void save(String jsonData);

	void deleteByIds(String[] ids, boolean cascade);

	/**
	 * Only the ids are passed, so their order in the array is the sort order being saved.
	 */
	void saveSort(String[] ids);

	void move(String id, String systemId, String destinationId);

	/**
	 * 导入 XML 资源。
	 * @param cover 是否覆盖已有资源
	 */
	void importRes(String xmlData, String systemId, String id, boolean cover) throws UnsupportedEncodingException, JAXBException;
}
