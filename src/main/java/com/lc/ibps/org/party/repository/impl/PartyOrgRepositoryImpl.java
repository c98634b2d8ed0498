/*
 * Repository for organisations. It wraps PartyOrgPo rows in PartyOrg domain objects and passes
 * every org lookup to PartyOrgQueryDao. The base AbstractRepository reads through getQueryDao,
 * while the methods here call the org query DAO directly. The position and employee query DAOs
 * serve only canDelete, which confirms that an org has no sub orgs, positions or employees. No
 * method here writes or deletes a row.
 */
package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.domain.PartyOrg;
import com.lc.ibps.org.party.persistence.dao.PartyEmployeeQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyOrgQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyPositionQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyOrgPo;
import com.lc.ibps.org.party.repository.PartyOrgRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

/**
 * 组织Repository接口实现类
 */
@Repository
public class PartyOrgRepositoryImpl extends AbstractRepository<String, PartyOrgPo, PartyOrg> implements PartyOrgRepository {
	@Resource
	private PartyOrgQueryDao partyOrgQueryDao;
	@Resource
	private PartyPositionQueryDao partyPositionQueryDao;
	@Resource
	private PartyEmployeeQueryDao partyEmployeeQueryDao;

	@Override
	public PartyOrg newInstance() {
		return newInstance(new PartyOrgPo());
	}

	@Override
	public PartyOrg newInstance(PartyOrgPo po) {
		// The domain object is taken from the application context through AppUtil rather than
		// built with new. It is then bound to the given Po, which becomes the data it works on.
		PartyOrg partyOrg = AppUtil.getBean(PartyOrg.class);
		partyOrg.setData(po);
		return partyOrg;
	}

	@Override
	protected IQueryDao<String, PartyOrgPo> getQueryDao() {
		return partyOrgQueryDao;
	}

	/**
	 * Every org; the tree is the flat list linked by parentId, whatever the argument.
	 */
	@Override
	public List<PartyOrgPo> getTreeByType(String type) {
		// The type argument is never read, so any value, null included, gives the same full list.
		return partyOrgQueryDao.findAll();
	}

	@Override
	public List<PartyOrgPo> queryWithLevel(QueryFilter queryFilter) {
		return partyOrgQueryDao.queryWithLevel(queryFilter);
	}

	@Override
	public boolean isExistAlias(String alias, String id) {
		return partyOrgQueryDao.isExistAlias(alias, id);
	}

	@Override
	public boolean isExistAlias(String alias) {
		// The same DAO check as the overload above, with null in place of an id.
		return partyOrgQueryDao.isExistAlias(alias, null);
	}

	@Override
	public PartyOrgPo getByAlias(String alias) {
		return partyOrgQueryDao.getByAlias(alias);
	}

	@Override
	public List<PartyOrgPo> queryByParentId(String parentId, Page page) {
		return partyOrgQueryDao.queryByParentId(parentId, page);
	}

	@Override
	public List<PartyOrgPo> findByParentId(String parentId) {
		return partyOrgQueryDao.findByParentId(parentId);
	}

	@Override
	public List<PartyOrgPo> findByRoleId(String roleId) {
		return partyOrgQueryDao.findByRoleId(roleId);
	}

	@Override
	public List<PartyOrgPo> findByUserId(String userId) {
		return partyOrgQueryDao.findByUserId(userId);
	}

	/**
	 * Only checks, never deletes; unknown ids are skipped. An org with sub orgs, positions or
	 * employees cannot be deleted, and the first one found stops the whole batch.
	 */
	@Override
	public void canDelete(String[] idArr) {
		// idArr must not be null, because the loop reads it directly; an empty array passes. Each
		// id goes through all three checks before the next id is read.
		for (String id : idArr) {
			PartyOrgPo po = partyOrgQueryDao.get(id);
			if (BeanUtils.isEmpty(po)) continue;

			// For example, take ids {"a", "b"}, where "a" is clear and "b" has a position but no
			// sub orgs. "a" passes, then "b" throws the position message, and any later ids are
			// never checked.
			if (BeanUtils.isNotEmpty(partyOrgQueryDao.findByParentId(id))) {
				throw new OrgException("组织【" + po.getName() + "】下存在子组织不能删除");
			}
			if (BeanUtils.isNotEmpty(partyPositionQueryDao.findByOrgId(id))) {
				throw new OrgException("组织【" + po.getName() + "】下存在岗位关联不能删除");
			}
			if (BeanUtils.isNotEmpty(partyEmployeeQueryDao.findByOrgId(id))) {
				throw new OrgException("组织【" + po.getName() + "】下存在员工关联不能删除");
			}
		}
	}

	@Override
	public List<PartyOrgPo> findByUserAccount(String userAccount) {
		return partyOrgQueryDao.findByUserAccount(userAccount);
	}

	@Override
	public List<PartyOrgPo> findByLevelIds(List<String> levelIds) {
		return partyOrgQueryDao.findByLevelIds(levelIds);
	}

	@Override
	public PartyOrgPo getByRoleIdAndOrgId(String roleId, String orgId) {
		return partyOrgQueryDao.getByRoleIdAndOrgId(roleId, orgId);
	}
}
