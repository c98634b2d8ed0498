/*
 * Provides read-only lookups of user groups, returning either model objects or their JSON form.
 * Lookups by id or alias go straight to PartyGroupRepository. A lookup by account first resolves
 * the user through DefaultPartyUserRepository, then reads that user's group links through
 * PartyUserGroupRepository, then loads the groups by the collected ids. The Json variants wrap the
 * object methods and serialize with JacksonUtil, and list results pass through cast2Model.
 */
package com.lc.ibps.org.service;

import com.lc.ibps.api.base.model.PartyGroup;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.org.service.IPartyGroupService;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.org.party.builder.PartyParamsValidator;
import com.lc.ibps.org.party.persistence.entity.DefaultPartyUserPo;
import com.lc.ibps.org.party.persistence.entity.PartyGroupPo;
import com.lc.ibps.org.party.persistence.entity.PartyUserGroupPo;
import com.lc.ibps.org.party.repository.DefaultPartyUserRepository;
import com.lc.ibps.org.party.repository.PartyGroupRepository;
import com.lc.ibps.org.party.repository.PartyUserGroupRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 描述：用户组提供者
 * 
 */
@Service("partyGroupService")
public class DefaultPartyGroupService implements IPartyGroupService {
	@Resource
	private PartyGroupRepository partyGroupRepository;
	@Resource
	private PartyUserGroupRepository partyUserGroupRepository;
	@Resource
	private DefaultPartyUserRepository defaultUserRepository;
	
	@Override
	public PartyGroupPo getById(String groupId) {
		PartyParamsValidator.paramValidateObject(groupId, "用户组ID为空");
		
		return partyGroupRepository.get(groupId);
	}

	@Override
	public PartyGroupPo getByAlias(String alias) {
		PartyParamsValidator.paramValidateObject(alias, "用户组别名为空");
		
		return partyGroupRepository.getByAlias(alias);
	}

	@Override
	public List<PartyGroup> findByUserAccount(String account) {
		PartyParamsValidator.paramValidateObject(account, "用户账号为空");
		
		DefaultPartyUserPo user = defaultUserRepository.getByAccount(account);
		
		// An unknown account yields null rather than an empty list, just as findByUserId does for
		// a user with no group links.
		if(BeanUtils.isEmpty(user)){
			return null;
		}
		
		return findByUserId(user.getUserId());
	}

	public List<PartyGroup> findByUserId(String userId) {
		PartyParamsValidator.paramValidateObject(userId, "用户ID为空");
		
		List<PartyUserGroupPo> ugList = partyUserGroupRepository.findByUserId(userId);
		if(BeanUtils.isEmpty(ugList)) {
			return null;
		}
		// Collects the group id of each link, so links to g1 and g2 become [g1, g2], which is then
		// loaded in one findByIds call.
		List<String> ids = new ArrayList<String>();
		for (PartyUserGroupPo ug : ugList) {
			ids.add(ug.getGroupId());
		}
		
		return cast2Model(partyGroupRepository.findByIds(ids));
	}

	@Override
	public List<PartyGroup> findAll() {
		return cast2Model(partyGroupRepository.findAll());
	}

	/**
	 * Copies each PartyGroupPo into a List<PartyGroup> as is. When BeanUtils.isEmpty reports the
	 * input empty, the immutable Collections.emptyList() is returned, so callers must not add to
	 * the result.
	 */
	private List<PartyGroup> cast2Model(List<PartyGroupPo> groups) {
		List<PartyGroup> res = new ArrayList<PartyGroup>();
		if(BeanUtils.isEmpty(groups)) {
			return Collections.emptyList();
		}
		for (PartyGroupPo po : groups) {
			res.add(po);
		}
		return res;
	}

	@Override
	public String getByIdJson(String groupId) {
		PartyGroupPo group = getById(groupId);
		if(BeanUtils.isEmpty(group)) {
			return null;
		}
		return JacksonUtil.toJsonString(group);
	}

	@Override
	public String getByAliasJson(String alias) {
		PartyGroupPo group = getByAlias(alias);
		if(BeanUtils.isEmpty(group)) {
			return null;
		}
		return JacksonUtil.toJsonString(group);
	}

	@Override
	public String findByUserAccountJson(String account) {
		// findByUserAccount can return null for an unknown account or a user without groups, so
		// callers then receive JacksonUtil's serialized form of null.
		return JacksonUtil.toJsonString(findByUserAccount(account));
	}

	@Override
	public String findByUserIdJson(String userId) {
		return JacksonUtil.toJsonString(findByUserId(userId));
	}

	@Override
	public String findAllJson() {
		return JacksonUtil.toJsonString(findAll());
	}

	@Override
	public PartyGroup loadCascadeById(String id) {
		PartyParamsValidator.paramValidateObject(id, "ID为空");
		
		return partyGroupRepository.loadCascade(id);
	}

	@Override
	public List<PartyGroup> queryByFiler(QueryFilter queryFilter) {
		return cast2Model(partyGroupRepository.query(queryFilter));
	}

	@Override
	public String loadCascade(String id) {
		PartyGroup po = loadCascadeById(id);
		// A missing group becomes "{}" here, while getByIdJson returns null for the same case.
		return BeanUtils.isEmpty(po) ? "{}" : JacksonUtil.toJsonString(po);
	}

	@Override
	public String query(QueryFilter queryFilter) {
		List<PartyGroupPo> pos =  partyGroupRepository.query(queryFilter);
		// Builds the string with List.toString over each PartyGroupPo's toString instead of
		// JacksonUtil, and returns null when nothing matches, whereas queryByFiler returns an
		// empty list.
		return BeanUtils.isEmpty(pos) ? null : pos.toString();
	}

}
