/*
 * Write service for user security settings; each method gets a UserSecurity domain object from
 * UserSecurityRepository and hands the work to it. Only save builds the instance from parsed JSON
 * data. deleteByIds, setDefault and setUse run on an empty instance and pass the target ids as
 * arguments.
 */
package com.lc.ibps.org.auth.service.impl;

import com.lc.ibps.api.auth.service.IUserSecurityService;
import com.lc.ibps.org.auth.domain.UserSecurity;
import com.lc.ibps.org.auth.persistence.entity.UserSecurityPo;
import com.lc.ibps.org.auth.repository.UserSecurityRepository;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public  class UserSecurityServiceImpl implements IUserSecurityService {

	@Resource
	private UserSecurityRepository userSecurityRepository;

	@Override
	public void save(String jsonData) {
		UserSecurityPo userSecurityPo = UserSecurityPo.fromJsonString(jsonData);
		UserSecurity userSecurity = userSecurityRepository.newInstance(userSecurityPo);
		userSecurity.save();
	}

	@Override
	public void deleteByIds(String[] ids) {
		UserSecurity userSecurity= userSecurityRepository.newInstance();
		userSecurity.deleteByIds(ids);
	}

	@Override
	public void setDefault(String id) {
		UserSecurity userSecurity= userSecurityRepository.newInstance();
		// The id goes in as an argument because this instance carries no data of its own.
		userSecurity.setDefault(id);
	}

	@Override
	public void setUse(String id, String use) {
		UserSecurity userSecurity=userSecurityRepository.newInstance();
		// use is passed through unchanged as a string; this method does not check its value.
		userSecurity.setUse(id, use);
	}

}
