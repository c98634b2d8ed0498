/*
 * Read service for user security settings that fetches UserSecurityPo records from
 * UserSecurityRepository and returns them as strings, or null when nothing is found.
 * getDefaultUserSecurity gets the single default record through a dedicated repository call
 * instead of a filter.
 */
package com.lc.ibps.org.auth.service.impl;

import com.lc.ibps.api.auth.service.IUserSecurityQueryService;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.org.auth.persistence.entity.UserSecurityPo;
import com.lc.ibps.org.auth.repository.UserSecurityRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public  class UserSecurityQueryServiceImpl implements IUserSecurityQueryService {

	 @Resource
	 private UserSecurityRepository userSecurityRepository;

	@Override
	public String query(QueryFilter queryFilter) {

		List<UserSecurityPo> list = userSecurityRepository.query(queryFilter);
        // The list is rendered with its own toString rather than through JacksonUtil, so its text
        // depends on how each UserSecurityPo renders itself.
        return BeanUtils.isEmpty(list) ? null : list.toString();
	}


	@Override
	public String get(String id) {
		UserSecurityPo po = this.userSecurityRepository.get(id);
        return BeanUtils.isEmpty(po) ? null : po.toJsonString();
	}

	@Override
	public String getDefaultUserSecurity() {
		UserSecurityPo po= userSecurityRepository.getDefaultUserSecurity();
        return BeanUtils.isEmpty(po) ? null : po.toJsonString();
	}

	
}
