/*
 * Repository for user-role links that reads them through PartyUserRoleQueryDao and can flatten a
 * role's links into one comma-joined string of user ids. newInstance wraps a PO in a PartyUserRole
 * bean from the Spring context, and getQueryDao hands the same DAO to the AbstractRepository base.
 */
package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.domain.PartyUserRole;
import com.lc.ibps.org.party.persistence.dao.PartyUserRoleQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserRolePo;
import com.lc.ibps.org.party.repository.PartyUserRoleRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

@Repository
public class PartyUserRoleRepositoryImpl extends
		AbstractRepository<String, PartyUserRolePo, PartyUserRole> implements
		PartyUserRoleRepository {

	@Resource
	private PartyUserRoleQueryDao partyUserRoleQueryDao;

	@Override
	public PartyUserRole newInstance() {
		PartyUserRolePo partyUserRolePo = new PartyUserRolePo();
		PartyUserRole partyUserRole = AppUtil.getBean(PartyUserRole.class);
		partyUserRole.setData(partyUserRolePo);
		return partyUserRole;
	}

	@Override
	public PartyUserRole newInstance(PartyUserRolePo po) {
		PartyUserRole partyUserRole = AppUtil.getBean(PartyUserRole.class);
		partyUserRole.setData(po);
		return partyUserRole;
	}

	@Override
	protected IQueryDao<String, PartyUserRolePo> getQueryDao() {
		return partyUserRoleQueryDao;
	}

	@Override
	public List<PartyUserRolePo> findUserRolesByRoleId(String roleId) {
		return partyUserRoleQueryDao.findUserRolesByRoleId(roleId);
	}

	@Override
	public String getUserIdStr(String roleId) {
		// An empty roleId returns an empty string without a query.
		if (StringUtil.isEmpty(roleId)) {
			return "";
		}
		List<PartyUserRolePo> userRoleList = findUserRolesByRoleId(roleId);
		if (BeanUtils.isNotEmpty(userRoleList)) {
			StringBuilder builder = new StringBuilder();
			// Each user id is followed by a comma, and the last comma is trimmed afterwards.
			// Example: links for users u1 and u2 give "u1,u2", and a role with no links gives an
			// empty string.
			for (PartyUserRolePo partyUserRolePo : userRoleList) {
				builder.append(partyUserRolePo.getUserID());
				builder.append(",");
			}
			if (builder.length() > 0) {
				builder.setLength(builder.length() - 1);
			}
			return builder.toString();
		}
		return "";
	}

	@Override
	public List<PartyUserRolePo> findUserRolesByUserId(String userId) {
		return partyUserRoleQueryDao.findUserRolesByUserId(userId);
	}

}
