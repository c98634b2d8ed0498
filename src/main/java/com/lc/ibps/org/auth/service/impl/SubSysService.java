/*
 * Write service for subsystems that turns each request into a call on a SubSystem domain object
 * from SubSystemRepository. save parses the JSON into a SubSystemPo, wraps it in a new domain
 * instance and returns the result of add. deleteByIds passes the ids and the cascade flag to a
 * fresh empty instance.
 */
package com.lc.ibps.org.auth.service.impl;

import com.lc.ibps.api.auth.service.ISubSysService;
import com.lc.ibps.org.auth.domain.SubSystem;
import com.lc.ibps.org.auth.persistence.entity.SubSystemPo;
import com.lc.ibps.org.auth.repository.SubSystemRepository;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public  class SubSysService implements ISubSysService {

	@Resource
	private SubSystemRepository subsystemRepository;

	@Override
	public boolean save(String jsonData) {
		SubSystemPo po= SubSystemPo.fromJsonString(jsonData);
		SubSystem subSystem=subsystemRepository.newInstance(po);
		return subSystem.add();
	}

	@Override
	public void deleteByIds(String[] ids, boolean cascade) {
		SubSystem subSystem = subsystemRepository.newInstance();
		subSystem.deleteByIds(ids, cascade);
	}
	
}
