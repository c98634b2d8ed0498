/*
 * Creates, updates and deletes roles from JSON strings or comma-separated ids. The JSON becomes a
 * PartyRolePo whose alias is checked under the role party type before it is passed to a PartyRole
 * domain object from the repository. Deletion splits the ids and calls canDelete before the domain
 * delete.
 */
package com.lc.ibps.org.service;

import com.lc.ibps.api.org.constant.PartyType;
import com.lc.ibps.api.org.service.IPartyRoleMgrService;
import com.lc.ibps.base.core.util.json.JsonUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.org.party.builder.PartyParamsValidator;
import com.lc.ibps.org.party.domain.PartyRole;
import com.lc.ibps.org.party.persistence.entity.PartyRolePo;
import com.lc.ibps.org.party.repository.PartyEntityRepository;
import com.lc.ibps.org.party.repository.PartyRoleRepository;

import javax.annotation.Resource;

import net.sf.json.JSONObject;

import org.springframework.stereotype.Service;

/**
 * 
 * <pre>
 * 描述：角色服务服务实现类
 * </pre>
 */
@Service("roleMgrService")
public class DefaultRoleMgrService implements IPartyRoleMgrService {

	@Resource
	private PartyRoleRepository partyRoleRepository;

	@Resource
	private PartyEntityRepository partyEntityRepository;

	/**
	 * 以json方式创建角色
	 *
	 * @param json
	 */
	@Override
	public void createRole(String json) {

		// The string is parsed with net.sf.json and written back out before JsonUtil.getDTO maps
		// it onto PartyRolePo, so the DTO is built from the re-serialized text.
		@SuppressWarnings("deprecation")
		JSONObject obj = JSONObject.fromObject(json);
		PartyRolePo po = JsonUtil.getDTO(obj.toString(), PartyRolePo.class);

		// An empty parent id becomes "0" before the alias check, so a role sent without parentId
		// is created with parent "0".
		if (StringUtil.isEmpty(po.getParentId())) {
			po.setParentId("0");
		}
		partyEntityRepository.isAliasExist(po.getId(), po.getRoleAlias(),
				PartyType.ROLE.getValue());

		PartyRole partyRole = partyRoleRepository.newInstance(po);
		partyRole.create();
	}

	/**
	 * 以json方式修改角色信息
	 *
	 * @param json
	 */
	@Override
	public void updateRole(String json) {
		// Unlike createRole, parentId is left as sent.
		@SuppressWarnings("deprecation")
		JSONObject obj = JSONObject.fromObject(json);
		PartyRolePo po = JsonUtil.getDTO(obj.toString(),
				PartyRolePo.class);

		partyEntityRepository.isAliasExist(po.getId(), po.getRoleAlias(),
				PartyType.ROLE.getValue());

		PartyRole partyRole = partyRoleRepository.newInstance(po);
		partyRole.update();
	}

	/**
	 * 根据ID删除角色，多个ID以逗号分隔
	 *
	 * @param ids
	 */
	@Override
	public void deleteRole(String ids) {

		PartyParamsValidator.paramValidateObject(ids, "角色ID为空");

		// For example, "r1,r2" becomes {"r1","r2"}; the same array goes to canDelete and then to
		// deleteByIds.
		String[] roleIds = ids.split(",");

		partyRoleRepository.canDelete(roleIds);
		PartyRole partyRole = partyRoleRepository.newInstance();
		partyRole.deleteByIds(roleIds);
	}

}
