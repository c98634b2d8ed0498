/*
 * Manages user groups from JSON or comma-separated id strings. Each call parses or validates its
 * input, gets a PartyGroup domain object from the injected PartyGroupRepository, and hands the
 * work to that object's cascade or membership methods. The two create paths run the repository
 * alias check before building the domain object; update does not.
 */
package com.lc.ibps.org.service;

import com.lc.ibps.api.org.service.IPartyGroupMgrService;
import com.lc.ibps.org.party.builder.PartyParamsValidator;
import com.lc.ibps.org.party.domain.PartyGroup;
import com.lc.ibps.org.party.persistence.entity.PartyGroupPo;
import com.lc.ibps.org.party.repository.PartyGroupRepository;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("groupMgrService")
public class DefaultGroupMgrService implements IPartyGroupMgrService{
	@Resource
	private PartyGroupRepository partyGroupRepository;
	
	@Override
	public void save(String json){
		PartyGroupPo partyGroupPo = getGroup(json);
		// The alias check runs before newInstance and saveCascade, so it comes ahead of any write.
		partyGroupRepository.isAliasExist(partyGroupPo);
		PartyGroup partyGroup=partyGroupRepository.newInstance(partyGroupPo);
		partyGroup.saveCascade();
	}

	@Override
	public void createGroup(String json) {
		PartyGroupPo partyGroupPo = getGroup(json);
		// Same steps as save: parse, alias check, build, then saveCascade.
		partyGroupRepository.isAliasExist(partyGroupPo);
		PartyGroup partyGroup=partyGroupRepository.newInstance(partyGroupPo);
		partyGroup.saveCascade();
	}

	@Override
	public void updateGroup(String json) {
		PartyGroupPo partyGroupPo = getGroup(json);
		// Unlike save and createGroup, no alias check is made before updateCascade.
		PartyGroup partyGroup=partyGroupRepository.newInstance(partyGroupPo);
		partyGroup.updateCascade();
	}

	@Override
	public void deleteGroup(String ids) {
		// Validated first because the split below needs a non-null string.
		PartyParamsValidator.paramValidateObject(ids, "用户组ID为空");
		// String.split drops trailing empty strings, so "g1,g2," gives [g1, g2], while ",g1" keeps
		// a leading empty id.
		String[] groupIds=ids.split(",");
		
		deleteByIdsCascade(groupIds);
	}
	
	@Override
	public void deleteByIdsCascade(String[] ids){
		// A bare instance with no po is enough here, since the ids go straight to
		// deleteByIdsCascade.
		PartyGroup partyGroup=partyGroupRepository.newInstance();
		partyGroup.deleteByIdsCascade(ids);
	}
	
	@Override
	public void addEmployee2Group(String id,String users){
		PartyParamsValidator.paramValidateObject(id, "用户组ID为空");
		PartyParamsValidator.paramValidateObject(users, "用户ID为空");
		PartyGroup partyGroup=partyGroupRepository.newInstance();
		// users is passed as the raw comma-separated string; any splitting is left to
		// PartyGroup.addUser.
		partyGroup.addUser(id, users);		
	}
	
	@Override
	public void removeEmployee4Group(String id,String users){
		PartyParamsValidator.paramValidateObject(id, "用户组ID为空");
		PartyParamsValidator.paramValidateObject(users, "用户ID为空");
		PartyGroup partyGroup=partyGroupRepository.newInstance();
		partyGroup.removeUser(id, users);
	}
	
	//-----------------------------------------------------内部方法------------------------------------------------------------------------
	private PartyGroupPo getGroup(String json){
		// The parsing step shared by save, createGroup and updateGroup.
		return PartyGroupPo.fromJsonString(json);
	}
	
}
