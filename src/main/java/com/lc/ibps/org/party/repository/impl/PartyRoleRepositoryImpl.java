/*
 * Reads roles, works out which roles a user, position or organization gets, and checks whether a
 * role may be deleted. Role ids come from three sources: the comma-separated relRoles of a
 * position and its ancestor entities, the comma-separated roleIDs of an organization and its
 * ancestors, and roles assigned straight to a user through the role DAO. findRoleByUID,
 * queryPartyRolesByPosId and queryPartyRolesByOrgId merge these id lists, load the role records,
 * and mark each role with canDelete and a source label. Directly held roles are marked deletable
 * and inherited ones are not.
 */
package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.core.util.string.StringValidator;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.domain.PartyRole;
import com.lc.ibps.org.party.persistence.dao.PartyRelQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyRoleQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyUserRoleQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyEmployeePo;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;
import com.lc.ibps.org.party.persistence.entity.PartyOrgPo;
import com.lc.ibps.org.party.persistence.entity.PartyPositionPo;
import com.lc.ibps.org.party.persistence.entity.PartyRelPo;
import com.lc.ibps.org.party.persistence.entity.PartyRolePo;
import com.lc.ibps.org.party.persistence.entity.PartyUserRolePo;
import com.lc.ibps.org.party.repository.PartyEmployeeRepository;
import com.lc.ibps.org.party.repository.PartyEntityRepository;
import com.lc.ibps.org.party.repository.PartyOrgRepository;
import com.lc.ibps.org.party.repository.PartyPositionRepository;
import com.lc.ibps.org.party.repository.PartyRoleRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Repository;

/**
 * <pre> 
 * 描述：角色 仓库接口实现
 * </pre>
 */
@Repository
public class PartyRoleRepositoryImpl extends AbstractRepository<String, PartyRolePo, PartyRole> implements PartyRoleRepository {

	@Resource
	private PartyRoleQueryDao partyRoleQueryDao;
	@Resource
	private PartyEmployeeRepository partyEmployeeRepository;
	@Resource
	private PartyEntityRepository partyEntityRepository;
	@Resource
	private PartyRelQueryDao partyRelQueryDao;
	@Resource
	private PartyPositionRepository partyPositionRepository;
	@Resource
	private PartyOrgRepository partyOrgRepository;
	@Resource
	private PartyUserRoleQueryDao partyUserRoleQueryDao;

	/**
	 * Gets the PartyRole domain object from the application context and binds a new empty
	 * PartyRolePo to it.
	 */
	@Override
	public PartyRole newInstance() {
		PartyRolePo partyRolePo = new PartyRolePo();
		PartyRole partyRole = AppUtil.getBean(PartyRole.class);
		partyRole.setData(partyRolePo);
		return partyRole;
	}

	/**
	 * Works like the no-argument form but wraps the given PO instead of a new one.
	 */
	@Override
	public PartyRole newInstance(PartyRolePo po) {
		PartyRole partyRole = AppUtil.getBean(PartyRole.class);
		partyRole.setData(po);
		return partyRole;
	}

	/**
	 * Supplies the role DAO to the AbstractRepository base class.
	 */
	@Override
	protected IQueryDao<String, PartyRolePo> getQueryDao() {
		return partyRoleQueryDao;
	}

	@Override
	public PartyRolePo getRoleByRoleAlias(String roleAlias) {
		return partyRoleQueryDao.getRoleByRoleAlias(roleAlias);
	}

	@Override
	public PartyRolePo getRoleById(String roleId) {
		return partyRoleQueryDao.getRoleById(roleId);
	}

	@Override
	public List<PartyRolePo> queryWithSysBySysId(QueryFilter queryFilter) {
		return partyRoleQueryDao.queryWithSysBySysId(queryFilter);
	}

	@Override
	public List<PartyRolePo> queryWithSysByIds(List<String> ids, Page page) {
		return partyRoleQueryDao.queryWithSysByIds(ids, page);
	}
	
	@Override
	public List<PartyRolePo> findWithSysByIds(List<String> ids) {
		return partyRoleQueryDao.findWithSysByIds(ids);
	}
	
	@Override
	public List<PartyRolePo> queryWithSys() {
		return partyRoleQueryDao.queryWithSys();
	}

	@Override
	public List<PartyRolePo> queryWithSysByUID(String userID, Page page) {
		return partyRoleQueryDao.queryWithSysByUID(userID, page);
	}

	/**
	 * Returns the roles a user holds, both inherited (default) and directly assigned (extra),
	 * loaded through findByIds. A blank user id, or no ids from either source, gives an empty
	 * list.
	 */
	@Override
	public List<PartyRolePo> findRoleByUID(String userID) {
		if (StringUtil.isEmpty(userID)) {
			return Collections.emptyList();
		}

		List<String> ids = new ArrayList<String>();

		List<String> def_ids = findEmployeeDefaultRoleIds(userID);
		ids.addAll(def_ids);

		List<String> ext_ids = findEmployeeExtraRoleIds(userID);
		ids.addAll(ext_ids);

		if (BeanUtils.isEmpty(ids)) {
			return Collections.emptyList();
		}

		List<PartyRolePo> rs = partyRoleQueryDao.findByIds(ids);

		// One builder is reused for every role's label and cleared at the end of each pass.
		// Example: a role in both lists gets canDelete true and source "自有,其他", while a role that
		// is only inherited gets false and "其他".
		StringBuilder tmp = new StringBuilder("");
		Boolean hasDefIds = BeanUtils.isNotEmpty(def_ids);
		Boolean hasExtIds = BeanUtils.isNotEmpty(ext_ids);
		for (PartyRolePo po : rs) {
			if (hasExtIds && ext_ids.contains(po.getId())) {
				po.setCanDelete(true);
				tmp.append("自有");
			} else {
				po.setCanDelete(false);
			}
			if (hasDefIds && def_ids.contains(po.getId())) {
				if (tmp.length() > 0) {
					tmp.append(",");
				}
				tmp.append("其他");
			}
			po.setSource(tmp.toString());
			tmp.setLength(0);
		}
		return rs;
	}
	

	/**
	 * 获取用户的仅自由赋值的角色
	 */
	private List<String> findEmployeeExtraRoleIds(String id) {
		// Collects the ids of roles assigned directly to the user, as returned by the DAO's
		// one-argument queryWithSysByUID, and gives an empty list when there are none.
		List<String> ids = new ArrayList<String>();
		List<PartyRolePo> usRoles = partyRoleQueryDao.queryWithSysByUID(id);
		if (BeanUtils.isNotEmpty(usRoles)) {
			for (PartyRolePo usRole : usRoles) {
				ids.add(usRole.getId());
			}
		}
		return ids;
	}

	/**
	 * 获取用户的角色
	 */
	private List<String> findEmployeeDefaultRoleIds(String id) {
		// Collects inherited role ids in this order: for each position in the employee's
		// comma-separated positions, the roles of that position chain and of its organization
		// chain; then the roles of the main organization chain from groupID. Duplicates can
		// remain. A missing employee yields an empty list.
		List<String> ids = new ArrayList<String>();

		PartyEmployeePo employee = partyEmployeeRepository.get(id);
		// 基于岗位反查角色
		if (BeanUtils.isNotEmpty(employee) && StringUtil.isNotEmpty(employee.getPositions())) {
			String[] posIds = employee.getPositions().split(",");
			for (String posId : posIds) {
				ids.addAll(findRolesByPosId(posId));
				// 基于岗位所属组织反查角色
				findRolesByPosOrg(ids, posId);
			}
		}
		// 基于用户所属主组织反查角色
		if (BeanUtils.isNotEmpty(employee) && StringUtil.isNotEmpty(employee.getGroupID())) {
			ids.addAll(findRolesByOrgId(employee.getGroupID()));
		}
		return ids;
	}

	/**
	 * Appends the role ids of the position's organization and its ancestors, after first removing
	 * equal entries from ids so none of them stays earlier in the list. Example: ids [A, B] with
	 * org roles [B, C] gives [A, B, C].
	 */
	private void findRolesByPosOrg(List<String> ids, String posId) {
		PartyPositionPo position = partyPositionRepository.get(posId);
		if (BeanUtils.isNotEmpty(position) && StringUtils.isNotEmpty(position.getOrgID())) {
			List<String> orgIds = findRolesByOrgId(position.getOrgID());
			ids.removeAll(orgIds);
			ids.addAll(orgIds);
		}
	}

	/**
	 * Returns the position's own relRoles ids followed by those of each ancestor entity, nearest
	 * ancestor first.
	 */
	@Override
	public List<String> findRolesByPosId(String posId) {
		List<String> roleIds = new ArrayList<String>();
		getRolesByPosId(roleIds, posId);
		return roleIds;
	}

	/**
	 * Walks up the party entity tree through parentId until StringValidator.isZeroEmpty accepts
	 * the parent id or no entity is found. A missing position record adds nothing, but the walk
	 * still goes on through the entity tree.
	 */
	private void getRolesByPosId(List<String> roleIds, String posId) {
		PartyPositionPo position = partyPositionRepository.get(posId);
		if (BeanUtils.isNotEmpty(position) && StringUtil.isNotBlank(position.getRelRoles())) {
			roleIds.addAll(Arrays.asList(position.getRelRoles().split(",")));
		}
		PartyEntityPo posEntity = partyEntityRepository.get(posId);
		if (BeanUtils.isNotEmpty(posEntity) && !StringValidator.isZeroEmpty(posEntity.getParentId())) {
			getRolesByPosId(roleIds, posEntity.getParentId());
		}
	}

	/**
	 * Uses the same upward walk as findRolesByPosId, but reads each organization's roleIDs.
	 */
	@Override
	public List<String> findRolesByOrgId(String orgId) {
		List<String> roleIds = new ArrayList<String>();
		getRolesByOrgId(roleIds, orgId);
		return roleIds;
	}

	private void getRolesByOrgId(List<String> roleIds, String orgId) {
		PartyOrgPo org = partyOrgRepository.get(orgId);
		if (BeanUtils.isNotEmpty(org) && StringUtil.isNotBlank(org.getRoleIDs())) {
			roleIds.addAll(Arrays.asList(org.getRoleIDs().split(",")));
		}
		PartyEntityPo orgEntity = partyEntityRepository.get(orgId);
		if (BeanUtils.isNotEmpty(orgEntity) && !StringValidator.isZeroEmpty(orgEntity.getParentId())) {
			getRolesByOrgId(roleIds, orgEntity.getParentId());
		}
	}

	/**
	 * Computes the user's inherited role ids and passes them, together with the user id, to the
	 * DAO's two-argument queryWithSysByUID.
	 */
	@Override
	public List<PartyRolePo> findWoutURoleByUID(String userID) {
		List<String> withoutRoleIds = findEmployeeDefaultRoleIds(userID);
		return partyRoleQueryDao.queryWithSysByUID(userID, withoutRoleIds);
	}

	@Override
	public List<PartyRolePo> query4Grade(QueryFilter queryFilter) {
		return partyRoleQueryDao.query4Grade(queryFilter);
	}

	@Override
	public List<PartyRolePo> findUserRolesByUserId(String userID) {
		return partyRoleQueryDao.findUserRolesByUserId(userID);
	}

	/**
	 * For each id that resolves to a role, checks in turn for user links, positions,
	 * organizations, and party relations where the role is the main or sub party. It throws an
	 * OrgException naming the role at the first hit, so later ids are not checked. Unknown ids are
	 * skipped, and nothing is returned when all checks pass.
	 */
	@Override
	public void canDelete(String[] aryIds) {
		PartyRolePo po;
		for(String roleId : aryIds){
			po = partyRoleQueryDao.get(roleId);
			if(!BeanUtils.isEmpty(po)){
				List<PartyRolePo> roles = partyRoleQueryDao.findUserRolesByRoleId(roleId);
				if(BeanUtils.isNotEmpty(roles)){
					throw new OrgException("角色【"+po.getName()+"】下存在人员关联不能删除");
				}
				List<PartyPositionPo> positions = partyPositionRepository.findByRoleId(roleId);
				if(BeanUtils.isNotEmpty(positions)){
					throw new OrgException("角色【"+po.getName()+"】下存在岗位关联不能删除");
				}
				List<PartyOrgPo> orgs = partyOrgRepository.findByRoleId(roleId);
				if(BeanUtils.isNotEmpty(orgs)){
					throw new OrgException("角色【"+po.getName()+"】下存在组织关联不能删除");
				}
				List<PartyRelPo> rels = partyRelQueryDao.findByMainPidOrSubPid(roleId,roleId);
				if(BeanUtils.isNotEmpty(rels)){
					throw new OrgException("角色【"+po.getName()+"】存在与其他参与者关系不能删除");
				}
			}
		}
	}

	@Override
	public List<PartyRolePo> findBySystemAliasResAlias(String systemAlias, String resAlias) {
		return null;
	}

	/**
	 * Lists a position's roles, paged. Roles in the position's own relRoles are marked deletable;
	 * roles reached only through ancestor positions or the organization chain are not. An unknown
	 * position gives an empty list.
	 */
	@Override
	public List<PartyRolePo> queryPartyRolesByPosId(String posId, Page page) {
		List<PartyRolePo> positionRoleList = new ArrayList<PartyRolePo>();
		List<String> ids = new ArrayList<String>();
		
		//判断这个id能否正常获取到岗位（信息）
		PartyPositionPo po=partyPositionRepository.get(posId);
		if(BeanUtils.isEmpty(po)){
			return Collections.emptyList();
		}
		
		// findRolesByPosId also returns the position's own relRoles, which is why those ids are
		// removed from cannotDelete again before labelling.
		List<String> cannotDelete = new ArrayList<String>();
		//获取从岗位上+集成组织获取时的角色
		cannotDelete.addAll(this.findRolesByPosId(posId)) ;
		
		//获取从岗位集成的组织上得到的角色
		findRolesByPosOrg(cannotDelete,posId);
		
		ids.addAll(cannotDelete) ;

		//获取岗位自己表中的“可删除权限”的角色
		List<String>  canDelete=parseRoleIds(po.getRelRoles());
		
		// Removing and then re-adding the position's own ids keeps them from appearing twice.
		// Example: relRoles "r1" with parent relRoles "r2" gives cannotDelete [r1, r2] and
		// canDelete [r1], so ids becomes [r2, r1].
		ids.removeAll(canDelete) ;
		ids.addAll(canDelete);
		
		if(BeanUtils.isNotEmpty(ids)){
			positionRoleList=this.queryWithSysByIds(ids, page);
			setCanDelete(canDelete,positionRoleList);
		}

		// Continuing the example, cannotDelete becomes [r2]: r1 is labelled "自有" and is deletable,
		// while r2 is labelled "其他" and is not.
		cannotDelete.removeAll(canDelete);
		setSource(canDelete,cannotDelete,positionRoleList);

		return positionRoleList;
	}

	/**
	 * Splits a comma-separated id string. A blank input gives an empty ArrayList; otherwise the
	 * result is a fixed-size list from Arrays.asList, so callers must only read it.
	 */
	private List<String> parseRoleIds(String roleIds) {
		List<String> ids=new ArrayList<String>();
		
		if (StringUtil.isNotBlank(roleIds)) {
			ids = Arrays.asList(roleIds.split(","));
		}
		
		return ids;
	}

	/**
	 * Marks each loaded role deletable only when its id is in canDelete. When canDelete is empty,
	 * the flags are left untouched.
	 */
	private void setCanDelete(List<String> canDelete, List<PartyRolePo> positionRoleList) {
		if (!BeanUtils.isEmpty(canDelete)) {
			if (!BeanUtils.isEmpty(positionRoleList)) {
				for (PartyRolePo po : positionRoleList) {
					if(canDelete.contains(po.getId())){
						po.setCanDelete(true);
					}else{
						po.setCanDelete(false);
					}
				}
			}
		}
	}

	/**
	 * 设置来源
	 * 
	 */
	private void setSource(List<String> canDelete, List<String> cannotDelete, List<PartyRolePo> positionRoleList) {
		// Labels each role "自有" if it is held directly, "其他" if it is inherited, or both joined by
		// a comma. A role in neither list gets an empty string.
		if (BeanUtils.isEmpty(positionRoleList)) {
			return;
		}
		Boolean hasCanDelete = BeanUtils.isNotEmpty(canDelete);
		Boolean hasCannotDelete = BeanUtils.isNotEmpty(cannotDelete);
		StringBuilder tmp = new StringBuilder("");
		for (PartyRolePo partyRolePo : positionRoleList) {
			if (hasCanDelete && canDelete.contains(partyRolePo.getId())) {
				tmp.append("自有");
			}
			if (hasCannotDelete && cannotDelete.contains(partyRolePo.getId())) {
				if (tmp.length() > 0) {
					tmp.append(",");
				}
				tmp.append("其他");
			}
			partyRolePo.setSource(tmp.toString());
			tmp.setLength(0);
		}
	}
	
	/**
	 * Organization version of queryPartyRolesByPosId. The organization's own roleIDs are
	 * deletable; roles found only on ancestor organizations are not. Because findRolesByOrgId
	 * starts at this organization, its own ids are stripped from cannotDelete before labelling.
	 */
	@Override
	public List<PartyRolePo> queryPartyRolesByOrgId(String orgId, Page page) {
		List<PartyRolePo> orgRoleList = new ArrayList<PartyRolePo>();
		List<String> ids = new ArrayList<String>();
		
		//判断这个id能否正常获取到组织（信息）
		PartyOrgPo po=partyOrgRepository.get(orgId);
		if(BeanUtils.isEmpty(po)){
			return Collections.emptyList();
		}
		
		List<String> cannotDelete = new ArrayList<String>();
		//获取从当前组织及上级组织上得到的角色
		cannotDelete.addAll(this.findRolesByOrgId(orgId)) ;
		
		ids.addAll(cannotDelete) ;

		//获取组织自己表中的“可删除权限”的角色
		List<String>  canDelete=parseRoleIds(po.getRoleIDs());
		
		ids.removeAll(canDelete) ;
		ids.addAll(canDelete);
		
		if(BeanUtils.isNotEmpty(ids)){
			orgRoleList=this.queryWithSysByIds(ids, page);
			setCanDelete(canDelete,orgRoleList);
		}

		cannotDelete.removeAll(canDelete);
		setSource(canDelete,cannotDelete,orgRoleList);

		return orgRoleList;
	}

	/**
	 * Looks up the user-to-role link record for one user and one role.
	 */
	@Override
	public PartyUserRolePo getByUserIdAndRoleId(String userId, String roleId) {
		return partyUserRoleQueryDao.getByUserIdAndRoleId(userId, roleId);
	}


}
