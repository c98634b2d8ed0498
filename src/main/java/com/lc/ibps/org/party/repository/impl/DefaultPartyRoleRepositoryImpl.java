/*
 * Spring repository for roles in which most methods forward directly to DefaultPartyRoleQueryDao,
 * while newInstance wraps persistence objects in DefaultPartyRole beans obtained through AppUtil.
 * findUserRolesByUserId is the exception: it gathers role ids inherited through the employee's
 * organisation and listed positions, climbing each up the party entity tree by parent id. It then
 * loads those roles and appends the roles assigned to the user directly. The injected DAOs and
 * repositories are the only state the methods share.
 */
package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.core.util.string.StringValidator;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.domain.DefaultPartyRole;
import com.lc.ibps.org.party.persistence.dao.DefaultPartyRoleQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyEmployeeQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyOrgQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyPositionQueryDao;
import com.lc.ibps.org.party.persistence.entity.DefaultPartyRolePo;
import com.lc.ibps.org.party.persistence.entity.PartyEmployeePo;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;
import com.lc.ibps.org.party.persistence.entity.PartyOrgPo;
import com.lc.ibps.org.party.persistence.entity.PartyPositionPo;
import com.lc.ibps.org.party.repository.DefaultPartyRoleRepository;
import com.lc.ibps.org.party.repository.PartyEntityRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

/**
 * <pre>
 * 描述：默认的 RoleRepository接口实现
 * </pre>
 */
@Repository
public class DefaultPartyRoleRepositoryImpl extends AbstractRepository<String, DefaultPartyRolePo, DefaultPartyRole> implements DefaultPartyRoleRepository {

	@Resource
	private DefaultPartyRoleQueryDao defaultPartyRoleQueryDao;
	@Resource
	private PartyEmployeeQueryDao partyEmployeeQueryDao;
	@Resource
	private PartyPositionQueryDao partyPositionQueryDao;
	@Resource
	private PartyOrgQueryDao partyOrgQueryDao;
	@Resource
	private PartyEntityRepository partyEntityRepository;
	
	/**
	 * Builds an empty role by attaching a fresh persistence object to a DefaultPartyRole looked up
	 * through AppUtil.getBean rather than constructed with new.
	 */
	@Override
	public DefaultPartyRole newInstance() {
		DefaultPartyRolePo partyRolePo = new DefaultPartyRolePo();
		DefaultPartyRole partyRole = AppUtil.getBean(DefaultPartyRole.class);
		partyRole.setData(partyRolePo);
		return partyRole;
	}

	@Override
	public DefaultPartyRole newInstance(DefaultPartyRolePo po) {
		DefaultPartyRole partyRole = AppUtil.getBean(DefaultPartyRole.class);
		partyRole.setData(po);
		return partyRole;
	}
	
	/**
	 * Hands the role query DAO to the AbstractRepository base class.
	 */
	protected IQueryDao<String, DefaultPartyRolePo> getQueryDao() {
		return defaultPartyRoleQueryDao;
	}

	@Override
	public DefaultPartyRolePo getRoleByRoleAlias(String roleAlias) {
		return defaultPartyRoleQueryDao.getRoleByRoleAlias(roleAlias);
	}

	@Override
	public DefaultPartyRolePo getRoleById(String roleId) {
		return defaultPartyRoleQueryDao.getRoleById(roleId);
	}

	@Override
	public List<DefaultPartyRolePo> queryWithSysBySysId(QueryFilter queryFilter) {
		return defaultPartyRoleQueryDao.queryWithSysBySysId(queryFilter);
	}

	@Override
	public List<DefaultPartyRolePo> queryWithSysByIds(List<String> ids, Page page) {
		return defaultPartyRoleQueryDao.queryWithSysByIds(ids, page);
	}

	/**
	 * This unpaged overload calls findWithSysByIds on the DAO, not queryWithSysByIds.
	 */
	@Override
	public List<DefaultPartyRolePo> queryWithSysByIds(List<String> ids) {
		return defaultPartyRoleQueryDao.findWithSysByIds(ids);
	}

	@Override
	public List<DefaultPartyRolePo> queryWithSys() {
		return defaultPartyRoleQueryDao.queryWithSys();
	}

	@Override
	public List<DefaultPartyRolePo> queryWithSysByUID(String userID, Page page) {
		return defaultPartyRoleQueryDao.queryWithSysByUID(userID, page);
	}

	@Override
	public List<DefaultPartyRolePo> queryWithSysByUID(String userID) {
		return defaultPartyRoleQueryDao.queryWithSysByUID(userID);
	}
	
	@Override
	public List<DefaultPartyRolePo> queryWithSysByUID(String userID, List<String> withoutRoleIds) {
		return defaultPartyRoleQueryDao.queryWithSysByUID(userID, withoutRoleIds);
	}

	@Override
	public List<DefaultPartyRolePo> query4Grade(QueryFilter queryFilter) {
		return defaultPartyRoleQueryDao.query4Grade(queryFilter);
	}

	/**
	 * Collects roles from three sources in this order: the employee's organisation and its
	 * ancestors, each listed position and its ancestors, then roles assigned to the user directly.
	 * The lists are concatenated without de-duplication here, so a role that is both inherited and
	 * directly assigned may be listed twice.
	 */
	@Override
	public List<DefaultPartyRolePo> findUserRolesByUserId(String userID) {
		List<DefaultPartyRolePo> res = new ArrayList<>();
		List<DefaultPartyRolePo> tmpRes = null;
		List<String> roleIds = new ArrayList<>();
		// The user id doubles as the employee key. If no employee record exists, an empty list is
		// returned, and the direct user roles are not looked up either.
		PartyEmployeePo employee = partyEmployeeQueryDao.get(userID);
		if (BeanUtils.isEmpty(employee)) {
			return res;
		}
		// 获取部门角色
		if (StringUtil.isNotEmpty(employee.getGroupID())) {
			findRolesByOrgId(roleIds, employee.getGroupID());
		}
		// 获取岗位角色
		if (StringUtil.isNotEmpty(employee.getPositions())) {
			// The positions field is a comma-separated id string; for example, "p1,p2" starts two
			// separate walks, each climbing its own parent chain.
			String[] posIds = employee.getPositions().split(",");
			for (String posId : posIds) {
				findRolesByPosId(roleIds, posId);
			}
		}
		// The DAO is skipped when nothing was inherited, so it is never queried with an empty id
		// list.
		if (roleIds.size() != 0) {
			tmpRes = defaultPartyRoleQueryDao.findWithSysByIds(roleIds);
			if (tmpRes != null) {
				res.addAll(tmpRes);
			}
		}
		// 获取用户角色
		tmpRes = defaultPartyRoleQueryDao.findUserRolesByUserId(userID);
		if (tmpRes != null) {
			res.addAll(tmpRes);
		}
		return res;
	}

	/**
	 * Appends the position's comma-separated relRoles ids, then recurses on the party entity's
	 * parent id until StringValidator.isZeroEmpty reports that id. Ids are appended even when
	 * already present. A missing position record does not stop the climb, because the entity
	 * lookup is separate.
	 */
	private void findRolesByPosId(List<String> roleIds, String posId) {
		PartyPositionPo position = partyPositionQueryDao.get(posId);
		if (BeanUtils.isNotEmpty(position) && StringUtil.isNotEmpty(position.getRelRoles())) {
			roleIds.addAll(Arrays.asList(position.getRelRoles().split(",")));
		}

		PartyEntityPo posEntity = partyEntityRepository.get(posId);
		if (BeanUtils.isNotEmpty(posEntity) && !StringValidator.isZeroEmpty(posEntity.getParentId())) {
			findRolesByPosId(roleIds, posEntity.getParentId());
		}
	}

	/**
	 * Mirrors findRolesByPosId for organisations. It appends the org's comma-separated roleIDs,
	 * then recurses on each parent id from the party entity until isZeroEmpty holds.
	 */
	private void findRolesByOrgId(List<String> roleIds, String orgId) {
		PartyOrgPo org = partyOrgQueryDao.get(orgId);
		if (BeanUtils.isNotEmpty(org) && StringUtil.isNotEmpty(org.getRoleIDs())) {
			roleIds.addAll(Arrays.asList(org.getRoleIDs().split(",")));
		}
		PartyEntityPo orgEntity = partyEntityRepository.get(orgId);
		if (BeanUtils.isNotEmpty(orgEntity) && !StringValidator.isZeroEmpty(orgEntity.getParentId())) {
			findRolesByOrgId(roleIds, orgEntity.getParentId());
		}
	}

	@Override
	public List<DefaultPartyRolePo> findAll() {
		return defaultPartyRoleQueryDao.findAll();
	}

	@Override
	public List<DefaultPartyRolePo> queryBySubSysId(String subSysId, Page page) {
		return defaultPartyRoleQueryDao.queryBySubSysId(subSysId, page);
	}

	@Override
	public List<DefaultPartyRolePo> findBySubSysId(String subSysId) {
		return defaultPartyRoleQueryDao.findBySubSysId(subSysId);
	}

	@Override
	public List<DefaultPartyRolePo> queryBySubSysAlias(String subSysAlias, Page page) {
		return defaultPartyRoleQueryDao.queryBySubSysAlias(subSysAlias, page);
	}

	@Override
	public List<DefaultPartyRolePo> findBySubSysAlias(String subSysAlias) {
		return defaultPartyRoleQueryDao.findBySubSysAlias(subSysAlias);
	}

	/**
	 * An id list that BeanUtils.isEmpty rejects returns an immutable empty list without calling
	 * the DAO.
	 */
	@Override
	public List<DefaultPartyRolePo> findRolesByResourceIds(List<String> resIds) {
		if (BeanUtils.isEmpty(resIds)) {
			return Collections.emptyList();
		}
		return defaultPartyRoleQueryDao.findRolesByResourceIds(resIds);
	}
	
}
