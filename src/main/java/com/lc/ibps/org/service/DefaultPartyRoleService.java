package com.lc.ibps.org.service;

import com.lc.ibps.api.org.service.IPartyRoleService;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.org.party.persistence.entity.DefaultPartyRolePo;
import com.lc.ibps.org.party.persistence.entity.DefaultPartyUserPo;
import com.lc.ibps.org.party.repository.DefaultPartyRoleRepository;
import com.lc.ibps.org.party.repository.DefaultPartyUserRepository;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * Role read service by user account (used by the subsystem service).
 */
@Service("partyRoleService")
public class DefaultPartyRoleService implements IPartyRoleService {
	@Resource
	private DefaultPartyUserRepository defaultPartyUserRepository;
	@Resource
	private DefaultPartyRoleRepository defaultPartyRoleRepository;

	/**
	 * The user's roles with their subsystem, as DefaultPartyRoleRepository.findUserRolesByUserId
	 * gives them (from its org and positions, and its own), as a JSON array; "[]" for an unknown
	 * account.
	 */
	@Override
	public String findByUserAccountJson(String account) {
		// An unknown account gives an empty list and so "[]", never null. findUserRolesByUserId is
		// only called with the id of an account that was found.
		DefaultPartyUserPo user = defaultPartyUserRepository.getByAccount(account);
		List<DefaultPartyRolePo> roles = BeanUtils.isEmpty(user) ? new ArrayList<DefaultPartyRolePo>()
				: defaultPartyRoleRepository.findUserRolesByUserId(user.getUserId());
		return JacksonUtil.toJsonString(roles);
	}
}
