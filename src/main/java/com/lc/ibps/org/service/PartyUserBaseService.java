/*
 * Deletes users by id through a PartyUser domain object obtained from PartyUserRepository.
 */
package com.lc.ibps.org.service;

import com.lc.ibps.api.org.service.IPartyUserBaseService;
import com.lc.ibps.org.party.domain.PartyUser;
import com.lc.ibps.org.party.repository.PartyUserRepository;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 *
 * <pre>
 * 描述：用户服务实现类
 * </pre>
 */
@Service
public class PartyUserBaseService implements IPartyUserBaseService {
	@Resource
	private PartyUserRepository partyUserRepository;

	@Override 
	public void deleteByIds(String[] ids) {
		// No check is made on ids here; a fresh domain instance takes the array as given.
		PartyUser partyUser = partyUserRepository.newInstance();
		partyUser.deleteByIds(ids);
	}
}
