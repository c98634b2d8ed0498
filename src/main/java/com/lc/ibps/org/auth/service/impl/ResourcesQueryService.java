/*
 * Read-only Spring service that fetches resource records from ResourcesRepository and returns them
 * as strings. Each method makes one repository call. A single record is rendered with its own
 * toJsonString, and lists and sets go through JacksonUtil. An empty or missing result becomes null
 * rather than an empty string or an empty array. loadXml is the only method that returns the
 * repository's string unchanged, and it lets the checked exception propagate.
 */
package com.lc.ibps.org.auth.service.impl;

import com.lc.ibps.api.auth.service.IResourcesQueryService;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.org.auth.persistence.entity.ResourcesPo;
import com.lc.ibps.org.auth.persistence.vo.ResourcesUrl;
import com.lc.ibps.org.auth.repository.ResourcesRepository;

import java.util.List;
import java.util.Set;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public  class ResourcesQueryService implements IResourcesQueryService {

	@Resource
	private ResourcesRepository resourcesRepository;

	@Override
	public String query(QueryFilter queryFilter) {
		List<ResourcesPo> list = resourcesRepository.query(queryFilter);
        // Unlike the other list methods, this text comes from the list's own toString, so its
        // format depends on how each ResourcesPo renders itself.
        return BeanUtils.isEmpty(list) ? null : list.toString();
	}

	@Override
	public String get(String id) {
		ResourcesPo po = resourcesRepository.get(id);
		return BeanUtils.isEmpty(po) ? null : po.toJsonString();
	}

	@Override
	public String getParentResourcesByParentId(String systemId,
			String parentId) {
		ResourcesPo po = resourcesRepository.getParentResourcesByParentId(systemId, parentId);
		return BeanUtils.isEmpty(po) ? null : po.toJsonString();
	}

	@Override
	public String findByUserIdSystemId(String userId, boolean isSuper, String systemId) {
		List<ResourcesPo> list = resourcesRepository.getByUserIdSystemId(userId, isSuper, systemId);
		// isSuper is passed straight to the repository. An empty list yields null, so callers must
		// test for null rather than for an empty JSON array.
		return BeanUtils.isEmpty(list) ? null : JacksonUtil.toJsonString(list);
	}

	@Override
	public String findByParentIdAndSystemId(String parentId, String systemId) {
		List<ResourcesPo> list = resourcesRepository.getByParentIdAndSystemId(parentId, systemId);
		return BeanUtils.isEmpty(list) ? null : JacksonUtil.toJsonString(list);
	}

	@Override
	public String getByUrl(String url) {
		ResourcesPo po = resourcesRepository.getByUrl(url);
		return BeanUtils.isEmpty(po) ? null : po.toJsonString();
	}

	@Override
	public String findUrlSetByUserId(String userId, boolean isSuper) {
		Set<String> set = resourcesRepository.findUrlSetByUserId(userId,isSuper);
		// The URL strings are serialised as a JSON array, and an empty set yields null in the same
		// way as the list methods.
		return BeanUtils.isEmpty(set) ? null : JacksonUtil.toJsonString(set);
	}

	@Override
	public String loadXml(String systemId , String id) throws Exception {
		return resourcesRepository.loadXml(systemId , id);
	}

	@Override
	public String findBySystemAliasResAlias(String systemAlias, String resAlias) {
		List<ResourcesUrl> list = resourcesRepository.findBySystemAliasResAlias(systemAlias, resAlias);
		return BeanUtils.isEmpty(list) ? null : JacksonUtil.toJsonString(list);
	}

}
