/*
 * Repository for positions. It wraps PartyPositionPo rows in PartyPosition domain objects and
 * hands lookups to PartyPositionQueryDao. The employee query DAO serves two places: canDelete,
 * which refuses positions that still have sub positions or employees, and findByUserId, which
 * reads an employee's comma-separated position ids and loads those positions. Nothing here writes
 * or deletes a row.
 */
package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.org.constant.PartyRelType;
import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.domain.PartyPosition;
import com.lc.ibps.org.party.persistence.dao.PartyEmployeeQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyPositionQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyEmployeePo;
import com.lc.ibps.org.party.persistence.entity.PartyPositionPo;
import com.lc.ibps.org.party.repository.PartyPositionRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

/**
 * 岗位Repository接口实现类
 */
@Repository
public class PartyPositionRepositoryImpl extends AbstractRepository<String, PartyPositionPo, PartyPosition> implements PartyPositionRepository {
	@Resource
	private PartyPositionQueryDao partyPositionQueryDao;
	@Resource
	private PartyEmployeeQueryDao partyEmployeeQueryDao;

	@Override
	public PartyPosition newInstance() {
		return newInstance(new PartyPositionPo());
	}

	@Override
	public PartyPosition newInstance(PartyPositionPo po) {
		// Taken from the application context through AppUtil rather than built with new, then
		// bound to the given Po as its data.
		PartyPosition partyPosition = AppUtil.getBean(PartyPosition.class);
		partyPosition.setData(po);
		return partyPosition;
	}

	@Override
	protected IQueryDao<String, PartyPositionPo> getQueryDao() {
		return partyPositionQueryDao;
	}

	@Override
	public List<PartyPositionPo> queryWithLevelByOrgId(QueryFilter queryFilter) {
		return partyPositionQueryDao.queryWithLevelByOrgId(queryFilter);
	}

	@Override
	public List<PartyPositionPo> queryWithOrgByIds(List<String> idList, Page page) {
		return partyPositionQueryDao.queryWithOrgByIds(idList, page);
	}

	/**
	 * The paged and unpaged forms pass the position ids, org id and both relation types unchanged
	 * to the DAO.
	 */
	@Override
	public List<PartyPositionPo> queryWithOrgByIds(List<String> posIds, String orgId, PartyRelType mem,
			PartyRelType leader, Page page) {
		return partyPositionQueryDao.queryWithOrgByIds(posIds, orgId, mem, leader, page);
	}

	@Override
	public List<PartyPositionPo> queryWithOrgByIds(List<String> posIds, String orgId, PartyRelType mem,
			PartyRelType leader) {
		return partyPositionQueryDao.queryWithOrgByIds(posIds, orgId, mem, leader);
	}

	@Override
	public List<PartyPositionPo> queryWithOrg(QueryFilter queryFilter) {
		return partyPositionQueryDao.queryWithOrg(queryFilter);
	}

	@Override
	public List<PartyPositionPo> queryOrgIsNull(QueryFilter queryFilter) {
		return partyPositionQueryDao.queryOrgIsNull(queryFilter);
	}

	@Override
	public boolean isExistAlias(String alias, String id) {
		return partyPositionQueryDao.isExistAlias(alias, id);
	}

	@Override
	public boolean isExistAlias(String alias) {
		// The same DAO check as the overload above, with null in place of an id.
		return partyPositionQueryDao.isExistAlias(alias, null);
	}

	/**
	 * Only checks, never deletes; unknown ids are skipped. A position with sub positions or
	 * employees cannot be deleted, and the first one found stops the whole batch.
	 */
	@Override
	public void canDelete(String... idArr) {
		// A varargs call with no ids gets an empty array and returns at once. An explicit null
		// array fails when the loop reads it.
		for (String id : idArr) {
			PartyPositionPo po = partyPositionQueryDao.get(id);
			// An id with no row is passed over rather than reported.
			if (BeanUtils.isEmpty(po)) continue;

			if (BeanUtils.isNotEmpty(partyPositionQueryDao.findByParentId(id))) {
				throw new OrgException("岗位【" + po.getName() + "】下存在子岗位不能删除");
			}
			// Employees are found through the position here, whereas findByUserId reads positions
			// from the employee row.
			if (BeanUtils.isNotEmpty(partyEmployeeQueryDao.findByPosId(id))) {
				throw new OrgException("岗位【" + po.getName() + "】下存在员工关联不能删除");
			}
		}
	}

	@Override
	public PartyPositionPo getByAlias(String alias) {
		return partyPositionQueryDao.getByAlias(alias);
	}

	@Override
	public List<PartyPositionPo> queryByParentId(String parentId, Page page) {
		return partyPositionQueryDao.queryByParentId(parentId, page);
	}

	@Override
	public List<PartyPositionPo> findByParentId(String parentId) {
		return partyPositionQueryDao.findByParentId(parentId);
	}

	@Override
	public List<PartyPositionPo> findByRoleId(String roleId) {
		return partyPositionQueryDao.findByRoleId(roleId);
	}

	/**
	 * The positions in the employee's position list (POSITIONS_, comma-separated ids); an unknown
	 * employee or one without positions has none.
	 */
	@Override
	public List<PartyPositionPo> findByUserId(String userId) {
		PartyEmployeePo employee = partyEmployeeQueryDao.get(userId);
		// BeanUtils.isEmpty covers both a missing employee and a null or empty POSITIONS_ value.
		// Either case returns a new empty list, never null.
		if (BeanUtils.isEmpty(employee) || BeanUtils.isEmpty(employee.getPositions())) {
			return new ArrayList<PartyPositionPo>();
		}
		// split drops trailing empty strings and nothing is trimmed. So "p1,p2," gives ["p1",
		// "p2"], ",p1" gives ["", "p1"], and "p1, p2" gives ["p1", " p2"] with the space kept.
		// Arrays.asList wraps the split array in a fixed-size list.
		return partyPositionQueryDao.findByIds(Arrays.asList(employee.getPositions().split(",")));
	}

	@Override
	public PartyPositionPo findMainPostByUserId(String userId) {
		// Answered by a DAO query of its own, not from the POSITIONS_ list that findByUserId
		// reads.
		return partyPositionQueryDao.findMainPostByUserId(userId);
	}

	@Override
	public List<PartyPositionPo> findByOrgId(String orgId) {
		return partyPositionQueryDao.findByOrgId(orgId);
	}

	@Override
	public List<PartyPositionPo> findByLevelIds(List<String> levelIds) {
		return partyPositionQueryDao.findByLevelIds(levelIds);
	}

	@Override
	public PartyPositionPo getByRoleIdAndPositionId(String roleId, String positionId) {
		return partyPositionQueryDao.getByRoleIdAndPositionId(roleId, positionId);
	}
}
