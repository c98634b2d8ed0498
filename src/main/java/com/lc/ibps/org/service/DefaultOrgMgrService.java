/*
 * Handles organization writes. JSON payloads become a PartyOrgPo, which PartyOrgRepository wraps
 * in a PartyOrg to be saved, updated, moved or deleted. Membership calls split comma-separated id
 * lists and pass them to PartyEmployee or PartyPosition instances. The four injected repositories
 * are the only state, shared by every call. The employee and manager methods first read the
 * organization by id and throw OrgException if it is missing. The role methods instead build a
 * PartyOrgPo holding just the id and the role ids string.
 */
package com.lc.ibps.org.service;

import com.lc.ibps.api.org.constant.PartyType;
import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.api.org.service.IPartyOrgMgrService;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.core.util.json.JsonUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.org.party.builder.PartyParamsValidator;
import com.lc.ibps.org.party.domain.PartyEmployee;
import com.lc.ibps.org.party.domain.PartyOrg;
import com.lc.ibps.org.party.domain.PartyPosition;
import com.lc.ibps.org.party.persistence.entity.PartyOrgPo;
import com.lc.ibps.org.party.repository.PartyEmployeeRepository;
import com.lc.ibps.org.party.repository.PartyEntityRepository;
import com.lc.ibps.org.party.repository.PartyOrgRepository;
import com.lc.ibps.org.party.repository.PartyPositionRepository;

import javax.annotation.Resource;

import net.sf.json.JSONObject;

import org.springframework.stereotype.Service;

@Service("orgMgrService")
public class DefaultOrgMgrService implements IPartyOrgMgrService {
	@Resource
	private PartyEntityRepository partyEntityRepository;
	@Resource
	private PartyOrgRepository partyOrgRepository;
	@Resource
	private PartyEmployeeRepository partyEmployeeRepository;
	@Resource
	private PartyPositionRepository partyPositionRepository;

	@Override
	public void save(String json) {
		// Text that JacksonUtil does not see as a JSON object is rejected before parsing, so
		// fromJsonString never receives it.
		if (JacksonUtil.isNotJsonObject(json)) {
			throw new BaseException("组织数据不完整！");
		}
		PartyOrgPo po = PartyOrgPo.fromJsonString(json);
		PartyOrg partyOrg=partyOrgRepository.newInstance(po);
		partyOrg.save();
	}
	@Override
	public void deleteByIds(String[] ids) {
		// An empty id array is rejected before any domain object is built.
		if (BeanUtils.isEmpty(ids)) {
			throw new BaseException("组织ID数据不完整！");
		}
		PartyOrg partyOrg=partyOrgRepository.newInstance();
		partyOrg.deleteByIds(ids);
	}
	@Override
	public void modifyRoleIds(String data) {
		// Same JSON-object guard as save; the po parsed here is what modifyRoleIds works from.
		if (JacksonUtil.isNotJsonObject(data)) {
			throw new BaseException("组织数据不完整！");
		}
		PartyOrgPo po = PartyOrgPo.fromJsonString(data);
		PartyOrg partyOrg=partyOrgRepository.newInstance(po);
		partyOrg.modifyRoleIds();
	}
	
	@Override
	public void addRoleIds(String data) {
		if (JacksonUtil.isNotJsonObject(data)) {
			throw new BaseException("组织数据不完整！");
		}
		PartyOrgPo po = PartyOrgPo.fromJsonString(data);
		PartyOrg partyOrg = partyOrgRepository.newInstance(po);
		partyOrg.addRoleIds();
	}
	@Override
	public void move(String id, String destinationId) {
		// Uses load rather than newInstance, so move works on the stored organization found by id.
		PartyOrg partyOrg = partyOrgRepository.load(id);
		partyOrg.move(destinationId);
	}
	
	@Override
	public void createOrg(String json) {
		// json-lib parses the text and turns it back into a string, and JsonUtil then maps that
		// string to PartyOrgPo.
		JSONObject obj = JSONObject.fromObject(json);
		PartyOrgPo po=JsonUtil.getDTO(obj.toString(),PartyOrgPo.class);
		// The alias check is scoped to the ORG party type and also receives the po id.
		partyEntityRepository.isAliasExist(po.getId(), po.getOrgAlias(), PartyType.ORG.getValue());
		
		// A parent id that StringUtil.isEmpty reports as empty is replaced by the string "0", so
		// create always receives a parent id.
		if(StringUtil.isEmpty(po.getParentId())){
			po.setParentId("0");
		}
		
		PartyOrg partyOrg=partyOrgRepository.newInstance(po);
		partyOrg.create();
	}

	@Override
	public void updateOrg(String json) {
		JSONObject obj = JSONObject.fromObject(json);
		PartyOrgPo po=JsonUtil.getDTO(obj.toString(),PartyOrgPo.class);
		// Same alias check as createOrg, but the parent id is not defaulted on update.
		partyEntityRepository.isAliasExist(po.getId(), po.getOrgAlias(), PartyType.ORG.getValue());

		PartyOrg partyOrg=partyOrgRepository.newInstance(po);
		partyOrg.update();
	}

	@Override
	public void deleteOrg(String orgIds) {
		PartyParamsValidator.paramValidateObject(orgIds, "组织ID为空");
		PartyOrg partyOrg=partyOrgRepository.newInstance();
		String[] ids=orgIds.split(",");
		// canDelete gets the split ids before deleteByIds, so its check runs ahead of any
		// deletion.
		partyOrgRepository.canDelete(ids);
		partyOrg.deleteByIds(ids);
	}
	
	@Override
	public void addEmployee2Org(String orgId, String users) {
		PartyParamsValidator.paramValidateObject(orgId, "组织ID为空");
		PartyParamsValidator.paramValidateObject(users, "用户users为空");
		// A missing organization stops the call with OrgException before any employee is touched.
		if(BeanUtils.isEmpty(partyOrgRepository.get(orgId))){
			throw new OrgException("组织不存在");
		}
		PartyEmployee employee=partyEmployeeRepository.newInstance();
		String[] aryIds=users.split(",");
		// For example, users "u1,u2" gives [u1, u2], both added to orgId in one call.
		employee.addOrgInfo(orgId, aryIds);
	}

	@Override
	public void addRole2Org(String orgId, String roles) {
		PartyParamsValidator.paramValidateObject(orgId, "组织ID为空");
		PartyParamsValidator.paramValidateObject(roles, "角色roles为空");
		// No JSON is involved here: a fresh PartyOrgPo with only the id and the raw roles string
		// set is what addRoleIds receives.
		PartyOrgPo po=new PartyOrgPo();
		po.setId(orgId);
		po.setRoleIDs(roles);
		PartyOrg partyOrg = partyOrgRepository.newInstance(po);
		partyOrg.addRoleIds();
	}

	@Override
	public void addPosition2Org(String orgId, String posIds) {
		PartyParamsValidator.paramValidateObject(orgId, "组织ID为空");
		PartyParamsValidator.paramValidateObject(posIds, "岗位posIds为空");
		if(BeanUtils.isEmpty(partyOrgRepository.get(orgId))){
			throw new OrgException("组织不存在");
		}
		PartyPosition position=partyPositionRepository.newInstance();
		String[] positions=posIds.split(",");
		position.addOrgInfo(orgId, positions);
	}

	@Override
	public void addManager4Org(String orgId, String users) {
		PartyParamsValidator.paramValidateObject(orgId, "组织ID为空");
		PartyParamsValidator.paramValidateObject(users, "用户users为空");
		if(BeanUtils.isEmpty(partyOrgRepository.get(orgId))){
			throw new OrgException("组织不存在");
		}
		PartyEmployee employee=partyEmployeeRepository.newInstance();
		String[] userIdArr=users.split(",");
		// Same split as addEmployee2Org, but the ids are passed to addManager.
		employee.addManager(orgId, userIdArr);
	}

	@Override
	public void removeEmployee4Org(String orgId, String users) {
		PartyParamsValidator.paramValidateObject(orgId, "组织ID为空");
		PartyParamsValidator.paramValidateObject(users, "用户users为空");
		if(BeanUtils.isEmpty(partyOrgRepository.get(orgId))){
			throw new OrgException("组织不存在");
		}
		PartyEmployee employee=partyEmployeeRepository.newInstance();
		String[] aryIds=users.split(",");
		employee.removeOrgInfo(orgId, aryIds);
	}

	@Override
	public void removeRole4Org(String orgId, String roles) {
		PartyParamsValidator.paramValidateObject(orgId, "组织ID为空");
		PartyParamsValidator.paramValidateObject(roles, "角色roles为空");
		PartyOrgPo po=new PartyOrgPo();
		po.setId(orgId);
		po.setRoleIDs(roles);
		PartyOrg partyOrg = partyOrgRepository.newInstance(po);
		// Removal goes through modifyRoleIds with the given roles string, the same domain call
		// that modifyRoleIds(String) makes.
		partyOrg.modifyRoleIds();
	}

	@Override
	public void removePosition4Org(String positions) {
		PartyParamsValidator.paramValidateObject(positions, "岗位positions为空");
		PartyPosition position=partyPositionRepository.newInstance();
		String[] posIds=positions.split(",");
		// Only position ids are taken, so no org id and no organization existence check are
		// involved.
		position.removeOrgInfo(posIds);
	}


	@Override
	public void removeManager4Org(String orgId, String users) {
		PartyParamsValidator.paramValidateObject(orgId, "组织ID为空");
		PartyParamsValidator.paramValidateObject(users, "用户users为空");
		if(BeanUtils.isEmpty(partyOrgRepository.get(orgId))){
			throw new OrgException("组织不存在");
		}
		PartyEmployee employee=partyEmployeeRepository.newInstance();
		String[] aryIds=users.split(",");
		employee.removeManager(orgId, aryIds);
	}

	@Override
	public void moveAndMoveAsc(String id, String destinationId) {
		PartyOrg partyOrg = partyOrgRepository.load(id);
		// move runs before moveAsc, and both act on the same loaded PartyOrg; moveAsc receives the
		// moved organization's own id.
		partyOrg.move(destinationId);
		partyOrg.moveAsc(id);
	}


	
	
}
