/*
 * Answers role queries by calling PartyRoleRepository and turning the result into a string. Single
 * lookups give null when no role comes back. List results become text either through
 * JacksonUtil.toJsonString or through the list's own toString, depending on the method.
 */
package com.lc.ibps.org.service;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.org.service.IPartyRoleBaseQueryService;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.org.party.persistence.entity.PartyRolePo;
import com.lc.ibps.org.party.repository.PartyRoleRepository;

import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 
 * <pre> 
 * 描述：角色查询服务实现类
 * </pre>
 */
@Service
public class PartyRoleBaseQueryService implements IPartyRoleBaseQueryService {

	protected Logger logger = LoggerFactory.getLogger(PartyRoleBaseQueryService.class);

	@Resource
	private PartyRoleRepository partyRoleRepository;

	@Override
	public String getJson(String id) {
		// A missing role yields null instead of JSON text.
		PartyRolePo po = partyRoleRepository.get(id);
		return po == null ? null : po.toJsonString();
	}

	/**
	 * 查询角色对应的系统信息
	 *
	 * @param queryFilter
	 * @return
	 */
	@Override
	public String queryWithSysBySysIdJson(QueryFilter queryFilter) {
		List<PartyRolePo> roles = partyRoleRepository.queryWithSysBySysId(queryFilter);
		// The list's toString is returned, which is built from each PartyRolePo's toString rather
		// than by JacksonUtil.
		return roles.toString();
	}

	/**
	 * 获取角色对应的系统信息
	 *
	 * @return
	 */
	@Override
	public String queryWithSysJson() {
		List<PartyRolePo> roles = partyRoleRepository.queryWithSys();
		// Here the list goes through JacksonUtil, unlike queryWithSysBySysIdJson.
		return JacksonUtil.toJsonString(roles);
	}

	@Override
	public String getRoleByIdJson(String roleId) {
		PartyRolePo po = partyRoleRepository.getRoleById(roleId);
		return po == null ? null : po.toJsonString();
	}

	@Override
	public String queryWithSysByIdsJson(List<String> ids, Page page) {
		// The page object is handed to the repository with the ids, and the result becomes text
		// through toString.
		List<PartyRolePo> roles = partyRoleRepository.queryWithSysByIds(ids, page);
		return roles.toString();
	}

	@Override
	public String findWithSysByIdsJson(List<String> ids) {
		// The unpaged counterpart of queryWithSysByIdsJson, serialized with JacksonUtil instead of
		// toString.
		List<PartyRolePo> roles = partyRoleRepository.findWithSysByIds(ids);
		return JacksonUtil.toJsonString(roles);
	}

	@Override
	public String findRoleByUIDJson(String id) {
		List<PartyRolePo> roles = partyRoleRepository.findRoleByUID(id);
		return JacksonUtil.toJsonString(roles);
	}

	@Override
	public String findRolesByOrgIdJson(String orgId) {
		// The repository list is serialized directly; findRolesByPosIdJson does the same for a
		// position id.
		return JacksonUtil.toJsonString(partyRoleRepository.findRolesByOrgId(orgId));
	}

	@Override
	public String findRolesByPosIdJson(String posId) {
		return JacksonUtil.toJsonString(partyRoleRepository.findRolesByPosId(posId));
	}

	/**
	 * 根据用户Id查询除用户拥有角色外的所有角色
	 *
	 * @param userId
	 * @return
	 */
	@Override
	public String findWoutURoleByUIDJson(String userId) {
		List<PartyRolePo> roles = partyRoleRepository.findWoutURoleByUID(userId);
		return JacksonUtil.toJsonString(roles);
	}

	/**
	 * 服务方法：根据岗位ID获取岗位对应的角色
	 *
	 * @param posId
	 * @param page
	 * @return
	 */
	@Override
	public String queryPartyRolesByPosIdJson(String posId, Page page) {
		// Paged results for a position, and for an org in the next method, are both returned
		// through toString.
		List<PartyRolePo> roles = partyRoleRepository.queryPartyRolesByPosId(posId, page);
		return roles.toString();
	}

	/**
	 * 服务方法：根据组织ID获取组织对应的角色
	 *
	 * @param orgId
	 * @param page
	 * @return
	 */
	@Override
	public String queryPartyRolesByOrgIdJson(String orgId, Page page) {
		List<PartyRolePo> roles = partyRoleRepository.queryPartyRolesByOrgId(orgId, page);
		return roles.toString();
	}
}
