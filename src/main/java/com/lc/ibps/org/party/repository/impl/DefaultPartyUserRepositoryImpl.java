/*
 * Spring repository for users that mostly forwards to DefaultPartyUserQueryDao and wraps
 * persistence objects in DefaultPartyUser beans through newInstance. The attribute searches first
 * turn their input into ids or an SQL condition. findByAttrKeyValue maps attribute values to party
 * ids, and the two JSON finders build a condition through AttrbuteValConditionsCreator.
 * findUserByRoleId collects employees under organisations and positions that carry the role,
 * including entities of the same type found by each one's path. It then joins their user ids with
 * the directly assigned users into one comma-separated string.
 */
package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.org.constant.PartyType;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.auth.repository.AttrbuteValConditionsCreator;
import com.lc.ibps.org.party.domain.DefaultPartyUser;
import com.lc.ibps.org.party.persistence.dao.DefaultPartyUserQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyAttrValueQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyEmployeeQueryDao;
import com.lc.ibps.org.party.persistence.entity.DefaultPartyUserPo;
import com.lc.ibps.org.party.persistence.entity.PartyAttrValuePo;
import com.lc.ibps.org.party.persistence.entity.PartyEmployeePo;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;
import com.lc.ibps.org.party.persistence.entity.PartyOrgPo;
import com.lc.ibps.org.party.persistence.entity.PartyPositionPo;
import com.lc.ibps.org.party.repository.DefaultPartyUserRepository;
import com.lc.ibps.org.party.repository.PartyEntityRepository;
import com.lc.ibps.org.party.repository.PartyOrgRepository;
import com.lc.ibps.org.party.repository.PartyPositionRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

/**
 * <pre>
 * 描述：默认的 UserRepository接口实现
 * </pre>
 */
@Repository
public class DefaultPartyUserRepositoryImpl extends AbstractRepository<String, DefaultPartyUserPo, DefaultPartyUser> implements DefaultPartyUserRepository {

	@Resource
	private DefaultPartyUserQueryDao partyUserQueryDao;
	@Resource
	private PartyEmployeeQueryDao partyEmployeeQueryDao;
	@Resource
	private PartyAttrValueQueryDao partyAttrValueQueryDao;
	@Resource
	private PartyEntityRepository partyEntityRepository;
	@Resource
	private PartyOrgRepository partyOrgRepository;
	@Resource
	private PartyPositionRepository partyPositionRepository;
	
	/**
	 * Builds an empty user by attaching a fresh persistence object to a DefaultPartyUser looked up
	 * through AppUtil.getBean.
	 */
	@Override
	public DefaultPartyUser newInstance() {
		DefaultPartyUserPo partyUserPo = new DefaultPartyUserPo();
		DefaultPartyUser partyUser = AppUtil.getBean(DefaultPartyUser.class);
		partyUser.setData(partyUserPo);
		return partyUser;
	}

	@Override
	public DefaultPartyUser newInstance(DefaultPartyUserPo po) {
		DefaultPartyUser partyUser = AppUtil.getBean(DefaultPartyUser.class);
		partyUser.setData(po);
		return partyUser;
	}
	
	/**
	 * Hands the user query DAO to the AbstractRepository base class.
	 */
	protected IQueryDao<String, DefaultPartyUserPo> getQueryDao() {
		return partyUserQueryDao;
	}

	@Override
	public DefaultPartyUserPo getByAccount(String account) {
		return partyUserQueryDao.getByAccount(account);
	}
	
	@Override
	public DefaultPartyUserPo getByWcAccount(String wcAccount) {
		return partyUserQueryDao.getByWcAccount(wcAccount);
	}

	@Override
	public List<DefaultPartyUserPo> findDialogUserByParam(Map<String, Object> param, Page page) {
		return partyUserQueryDao.findDialogUserByParam(param, page);
	}

	@Override
	public List<DefaultPartyUserPo> findDialogUserByParam(QueryFilter queryFilter) {
		return partyUserQueryDao.findDialogUserByParam(queryFilter);
	}

	@Override
	public List<DefaultPartyUserPo> findByParams(Map<String, Object> params) {
		return partyUserQueryDao.findByParams(params);
	}

	@Override
	public List<DefaultPartyUserPo> findByCurrUserIdRelType(String userId, String partyType, String relPartyType) {
		return partyUserQueryDao.findByCurrUserIdRelType(userId, partyType, relPartyType);
	}

	@Override
	public List<DefaultPartyUserPo> findByRelUserIdRelType(String userId, String partyType, String relPartyType) {
		return partyUserQueryDao.findByRelUserIdRelType(userId, partyType, relPartyType);
	}

	/**
	 * Each matching attribute value contributes its partyID, duplicates included, and those ids
	 * are then fetched as users.
	 */
	@Override
	public List<DefaultPartyUserPo> findByAttrKeyValue(String key, Object value) {
		List<PartyAttrValuePo> attrValues = partyAttrValueQueryDao.findByAttrKeyValue(key, value);
		List<String> partyIds = new ArrayList<String>();
		for(PartyAttrValuePo po:attrValues){
			partyIds.add(po.getPartyID());
		}
		return partyUserQueryDao.findByIds(partyIds);
	}

	/**
	 * An empty generated condition returns an immutable empty list without calling the DAO.
	 */
	@Override
	public List<DefaultPartyUserPo> findByPartyAttrParam(String json) {
		String attrCoditionSql = AttrbuteValConditionsCreator.attrbuteParamJson2Sql(json);
		if(StringUtil.isEmpty(attrCoditionSql)){
			return Collections.emptyList();
		}
		return partyUserQueryDao.findByPartyAttrConditionSql(attrCoditionSql);
	}

	/**
	 * Builds the condition the same way as findByPartyAttrParam, but applies it through the DAO's
	 * user-attribute query.
	 */
	@Override
	public List<DefaultPartyUserPo> findByUserAttrParam(String json) {
		String attrCoditionSql = AttrbuteValConditionsCreator.attrbuteParamJson2Sql(json);
		if(StringUtil.isEmpty(attrCoditionSql)){
			return Collections.emptyList();
		}
		return partyUserQueryDao.findByUserAttrConditionSql(attrCoditionSql);
	}
	
	@Override
	public List<DefaultPartyUserPo> findByRoleId(String roleId) {
		return partyUserQueryDao.findByRoleId(roleId);
	}

	/**
	 * Builds the result in three passes that fill ids: employees of role-bearing organisations,
	 * employees of every position under those organisations, and employees of role-bearing
	 * positions. Users for the de-duplicated ids are written first, then users assigned the role
	 * directly. For example, an org with employees e1 and e2 plus a direct user u1 yields the e1
	 * and e2 user ids followed by u1.
	 */
	@Override
	public String findUserByRoleId(String roleId) {
		List<String> ids = new ArrayList<>();
		StringBuilder userIds = new StringBuilder();
		// 获取属于该角色组织的员工
		List<PartyOrgPo> orgs = partyOrgRepository.findByRoleId(roleId);
		for (PartyOrgPo org : orgs) {
			// 获取所属组织的员工Id
			findByOrg(ids, org);
		}
		// 获取属于该角色岗位的员工 根据组织Id获取岗位
		for (PartyOrgPo partyOrgPo : orgs) {
			List<PartyPositionPo> postions = partyPositionRepository.findByOrgId(partyOrgPo.getId());
			for (PartyPositionPo postion : postions) {
				// 获取所属岗位的员工id
				findByPos(ids, postion);
			}
		}
		// 根据角色id获取岗位
		List<PartyPositionPo> poses = partyPositionRepository.findByRoleId(roleId);
		for (PartyPositionPo pos : poses) {
			findByPos(ids, pos);
		}
		// The HashSet drops employee ids reached by several paths; the resulting order follows the
		// set, not the order of discovery.
		List<DefaultPartyUserPo> _users = partyUserQueryDao.findByIds(new ArrayList<String>(new HashSet<String>(ids)));//根据员工ids获取所有的user
		if (BeanUtils.isNotEmpty(_users)) {
			for (DefaultPartyUserPo po : _users) {
				// The length check writes a comma only between ids, so a then b yields "a,b" with
				// no leading separator.
				if(userIds.length() > 0){
					userIds.append(",");
				}
				userIds.append(po.getUserId());
			}
		}
		// Directly assigned users are appended without checking against the ids above, so a user
		// found both ways appears twice.
		List<DefaultPartyUserPo> users =  partyUserQueryDao.findByRoleId(roleId);
		if(BeanUtils.isNotEmpty(users)){
			for(DefaultPartyUserPo po : users){
				if(userIds.length() > 0){
					userIds.append(",");
				}
				userIds.append(po.getUserId());
			}
		}
		return userIds.toString();
	}

	/**
	 * Looks up the position's party entity, finds POSITION entities through its path, adds the
	 * position itself, and adds every employee of each to ids. The position must have a party
	 * entity, because posEntity's path is read without a check. The list returned by
	 * findByPathPartyType must also accept add.
	 */
	private void findByPos(List<String> ids, PartyPositionPo pos) {
		if(BeanUtils.isEmpty(pos)){
			return;
		}
		PartyEntityPo posEntity = partyEntityRepository.get(pos.getId());
		List<PartyEntityPo> entities = partyEntityRepository.findByPathPartyType(posEntity.getPath(), PartyType.POSITION.getValue());
		entities.add(posEntity);
		for (PartyEntityPo entity : entities) {
			List<PartyEmployeePo> tmp = partyEmployeeQueryDao.findByPosId(entity.getId());
			if (BeanUtils.isEmpty(tmp)) {
				continue;
			}
			for (PartyEmployeePo po : tmp) {
				ids.add(po.getId());
			}
		}
	}

	/**
	 * Same walk as findByPos, but for ORG entities along the organisation's path, with employees
	 * fetched through findByOrgId.
	 */
	private void findByOrg(List<String> ids, PartyOrgPo org) {
		if(BeanUtils.isEmpty(org)){
			return;
		}
		PartyEntityPo orgEntity = partyEntityRepository.get(org.getId());
		List<PartyEntityPo> entities = partyEntityRepository.findByPathPartyType(orgEntity.getPath(), PartyType.ORG.getValue());
		entities.add(orgEntity);
		for (PartyEntityPo entity : entities) {
			List<PartyEmployeePo> tmp = partyEmployeeQueryDao.findByOrgId(entity.getId());
			if (BeanUtils.isEmpty(tmp)) {
				continue;
			}
			for (PartyEmployeePo po : tmp) {
				ids.add(po.getId());
			}
		}
	}
	
	@Override
	public List<DefaultPartyUserPo> queryByRoleIds(QueryFilter queryFilter) {
		return partyUserQueryDao.queryByRoleIds(queryFilter);
	}

	@Override
	public List<DefaultPartyUserPo> findByParty(String partyType, String id) {
		return partyUserQueryDao.findByParty(partyType, id);
	}

	@Override
	public List<DefaultPartyUserPo> findByParty(Map<String, Object> params) {
		return partyUserQueryDao.findByParty(params);
	}
}
