/*
 * Saves, removes and links roles to users through PartyRole domain objects from
 * PartyRoleRepository. save picks create or update from whether the parsed role has an id, and
 * returns a message naming the action taken.
 */
package com.lc.ibps.org.service;

import com.lc.ibps.api.org.constant.PartyType;
import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.api.org.service.IPartyRoleBaseService;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.org.party.domain.PartyRole;
import com.lc.ibps.org.party.persistence.entity.PartyRolePo;
import com.lc.ibps.org.party.repository.PartyEntityRepository;
import com.lc.ibps.org.party.repository.PartyRoleRepository;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 
 * <pre> 
 * 描述：基本角色组织服务实现类
 * </pre>
 */
@Service
public class PartyRoleBaseService implements IPartyRoleBaseService {

	protected Logger logger = LoggerFactory.getLogger(PartyRoleBaseService.class);
	@Resource
	private PartyRoleRepository partyRoleRepository;
	@Resource
	private PartyEntityRepository partyEntityRepository;


	@Override
	public String save(String jsonData) {
		PartyRolePo po = PartyRolePo.fromJsonString(jsonData);
		String resultMsg = null;
		// An empty parent id becomes "0" before the alias check and before create or update.
		if (StringUtil.isEmpty(po.getParentId())) {
			po.setParentId("0");
		}

		// 校验别名是否存在
		partyEntityRepository.isAliasExist(po.getId(), po.getRoleAlias(), PartyType.ROLE.getValue());
		PartyRole partyRole = partyRoleRepository.newInstance(po);
		// The choice rests only on the id: {"name":"R"} without an id goes to create() and returns
		// "添加角色成功", while one with an id goes to update() and returns "更新角色成功".
		if (StringUtil.isEmpty(po.getId())) {
			partyRole.create();
			resultMsg = "添加角色成功";
		}else {
			partyRole.update();
			resultMsg = "更新角色成功";
		}

		return resultMsg;
	}

	/**
	 * 服务方法：根据角色IDs数组删除角色
	 *
	 * @param ids
	 */
	@Override
	public void remove(String[] ids) {
		// An empty ids array stops here with an OrgException, before canDelete runs.
		if (BeanUtils.isEmpty(ids)) {
			throw new OrgException("没有要删除的记录");
		}

		// canDelete runs on the whole array before any row is deleted.
		partyRoleRepository.canDelete(ids);
		PartyRole partyRole = partyRoleRepository.newInstance();
		partyRole.deleteByIds(ids);
	}

	/**
	 * 服务方法：将用户添加到指定角色
	 *
	 * @param userIds
	 * @param roleId
	 */
	@Override
	public void addUser(String[] userIds, String roleId) {
		// No checks run here; the user ids and role id go straight to the domain object, in the
		// reverse argument order from removeUser.
		PartyRole partyRole = partyRoleRepository.newInstance();
		partyRole.addUser(userIds, roleId);
	}

	/**
	 * 服务方法：删除指定role下的用户
	 *
	 * @param roleId
	 * @param userIds
	 */
	@Override
	public void removeUser(String roleId, String[] userIds) {
		PartyRole partyRole = partyRoleRepository.newInstance();
		partyRole.removeUser(roleId,userIds);
	}

}
