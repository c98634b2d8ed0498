/*
 * Repository for party users that turns dialog and range-selection requests into filtered user
 * queries. Each method reads its organization, position, role or subsystem arguments. When
 * children are asked for, it widens them through the party entity tree or through role lookups. It
 * then adds conditions or named parameters to the caller's QueryFilter, or builds a parameter map,
 * and hands it to PartyUserQueryDao or DefaultPartyUserRepository. Where a method adds to the
 * QueryFilter it changes it in place, so a filter reused across calls keeps those conditions.
 * findRangeAllUser can run Groovy scripts through runScript to produce its id lists.
 */
package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.base.query.QueryOP;
import com.lc.ibps.api.org.constant.PartyType;
import com.lc.ibps.api.org.constant.UserStatus;
import com.lc.ibps.base.core.engine.script.GroovyScriptEngine;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.auth.persistence.entity.SubSystemPo;
import com.lc.ibps.org.auth.repository.SubSystemRepository;
import com.lc.ibps.org.party.domain.PartyUser;
import com.lc.ibps.org.party.persistence.dao.PartyEntityQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyUserQueryDao;
import com.lc.ibps.org.party.persistence.entity.DefaultPartyRolePo;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;
import com.lc.ibps.org.party.persistence.entity.PartyEntityTreePo;
import com.lc.ibps.org.party.persistence.entity.PartyUserPo;
import com.lc.ibps.org.party.repository.DefaultPartyRoleRepository;
import com.lc.ibps.org.party.repository.DefaultPartyUserRepository;
import com.lc.ibps.org.party.repository.PartyEntityRepository;
import com.lc.ibps.org.party.repository.PartyOrgRepository;
import com.lc.ibps.org.party.repository.PartyPositionRepository;
import com.lc.ibps.org.party.repository.PartyUserGroupRepository;
import com.lc.ibps.org.party.repository.PartyUserRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.springframework.stereotype.Repository;

@Repository
public class PartyUserRepositoryImpl extends
		AbstractRepository<String, PartyUserPo, PartyUser> implements
		PartyUserRepository {

	/**
	 * DAO for user rows; getQueryDao also returns it, so the AbstractRepository base queries
	 * through it.
	 */
	@Resource
	private PartyUserQueryDao partyUserQueryDao;

	@Resource
	private PartyEntityRepository partyEntityRepository;

	@Resource
	private DefaultPartyUserRepository defaultPartyUserRepository;

	@Resource
	private SubSystemRepository subSystemRepository;

	@Resource
	private DefaultPartyRoleRepository partyRoleRepository;

	@Resource
	private PartyUserGroupRepository partyUserGroupRepository;

	@Resource
	private PartyOrgRepository partyOrgRepository;

	@Resource
	private PartyPositionRepository partyPositionRepository;

	/**
	 * Used by findRangeAllUser to resolve specified party ids to their paths and to find
	 * descendants by path prefix.
	 */
	@Resource
	private PartyEntityQueryDao partyEntityQueryDao;

	@Override
	public PartyUser newInstance() {
		PartyUserPo partyUserPo = new PartyUserPo();
		// The domain object is obtained from the Spring context via AppUtil and given an empty PO
		// as its data.
		PartyUser partyUser = AppUtil.getBean(PartyUser.class);
		partyUser.setData(partyUserPo);
		return partyUser;
	}

	@Override
	public PartyUser newInstance(PartyUserPo po) {
		PartyUser partyUser = AppUtil.getBean(PartyUser.class);
		partyUser.setData(po);
		return partyUser;
	}

	@Override
	protected IQueryDao<String, PartyUserPo> getQueryDao() {
		return partyUserQueryDao;
	}

	@Override
	public PartyUserPo getByAccount(String account) {
		return partyUserQueryDao.getByAccount(account);
	}

	@Override
	public List<PartyUserPo> findDialogUserByParam(Map<String, Object> param, Page page) {
		return partyUserQueryDao.findDialogUserByParam(param,page);
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<PartyUserPo> queryDialogUserByParam2(QueryFilter queryFilter, String orgId, boolean inclueChild) {

		// With children requested, a single orgId is expanded to itself plus every node of its org
		// subtree; a comma-separated orgId is split and used as is, without tree expansion.
		// Example: "o1" whose subtree holds nodes "0" and "o2" gives [o1, o2].
		if (inclueChild && BeanUtils.isNotEmpty(orgId)) {
			List<String> ids = new ArrayList<String>();
			if(orgId.contains(",")){
				ids = Arrays.asList(orgId.split(","));
			}else{
				List<PartyEntityTreePo> poList = partyEntityRepository.getTreeByTypeAndPid(PartyType.ORG.getValue(), orgId, true);
				ids.add(orgId);
				if(BeanUtils.isNotEmpty(poList)){
					for (PartyEntityTreePo po : poList) {
						// A tree node with id "0" is skipped so it never enters the IN list.
						if("0".equals(po.getId())){
							continue;
						}
						ids.add(po.getId());
					}
				}
			}
			queryFilter.addFilter("GROUP_ID_", ids, QueryOP.IN);
			queryFilter.addFilter("STATUS_",UserStatus.DELETED.getValue(),QueryOP.NOT_EQUAL);
			return partyUserQueryDao.queryDialogUserByParam2(queryFilter);
		} else {
			// Without children, a comma-separated orgId is handed to the IN filter as the raw
			// string and a single id becomes an equality filter; an empty orgId adds no group
			// condition at all.
			if(BeanUtils.isNotEmpty(orgId)){
				if(orgId.contains(",")){
					queryFilter.addFilter("GROUP_ID_", orgId, QueryOP.IN);
				}else{
					queryFilter.addFilter("GROUP_ID_", orgId, QueryOP.EQUAL);
				}
			}
			queryFilter.addFilter("STATUS_",UserStatus.DELETED.getValue(),QueryOP.NOT_EQUAL);
			return partyUserQueryDao.queryDialogUserByParam2(queryFilter);
		}
	}

	@Override
	public List<PartyUserPo> findDialogUserByParam4Post(QueryFilter queryFilter, String posId, boolean inclueChild) {
		// With children requested, users are collected per position: one LIKE query for each node
		// of the position subtree, then a last one for posId itself, and the results are merged.
		if (inclueChild && BeanUtils.isNotEmpty(posId)) {
			List<PartyUserPo> result = new ArrayList<PartyUserPo>();
			List<PartyUserPo> tmp = null;
			// 1、下级岗位树
			List<PartyEntityTreePo> poList = partyEntityRepository.getTreeByTypeAndPid(PartyType.POSITION.getValue(), posId, true);
			// 2、下级节点
			List<String> ids = new ArrayList<String>();
			ids.add(posId);
			// Added once before the loop so the deleted-user exclusion stays on every per-position
			// query.
			queryFilter.addFilter("STATUS_",UserStatus.DELETED.getValue(),QueryOP.NOT_EQUAL);
			if(BeanUtils.isNotEmpty(poList)){
				for (PartyEntityTreePo po : poList) {
					if("0".equals(po.getId())){
						continue;
					}
					// Positions are matched by substring on POSITIONS_, with the id wrapped in %
					// wildcards.
					queryFilter.addFilter("POSITIONS_",  "%" + po.getId() + "%", QueryOP.LIKE);
					tmp = partyUserQueryDao.queryDialogUserByParam2(queryFilter);
					// each sub-position is queried on its own: its condition is taken off again
					queryFilter.getConditions().remove(queryFilter.getConditions().size() - 1);
					if(BeanUtils.isNotEmpty(tmp)){
						// removeAll followed by addAll keeps one copy of each user that equals
						// matches and moves it to the end. Example: subtree p2, p3 then root p1
						// means three queries, and a user found under both p2 and p1 appears once,
						// placed with the p1 results.
						result.removeAll(tmp);
						result.addAll(tmp);
					}
				}
			}
			// 3、根节点
			queryFilter.addFilter("POSITIONS_",   "%" + posId + "%", QueryOP.LIKE);
			// The root posId condition is not removed afterwards, so it stays on the caller's
			// filter.
			tmp = partyUserQueryDao.queryDialogUserByParam2(queryFilter);
			if(BeanUtils.isNotEmpty(tmp)){
				result.removeAll(tmp);
				result.addAll(tmp);
			}
			return result;
		} else {
			// Without children there is one query with an optional LIKE on posId; a
			// comma-separated posId is used as a single pattern.
			if(BeanUtils.isNotEmpty(posId)){
				queryFilter.addFilter("POSITIONS_", "%" + posId + "%", QueryOP.LIKE);
			}
			queryFilter.addFilter("STATUS_",UserStatus.DELETED.getValue(),QueryOP.NOT_EQUAL);
			return partyUserQueryDao.queryDialogUserByParam2(queryFilter);
		}
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public List<PartyUserPo> findDialogUserByParam4Role(
			QueryFilter queryFilter, String roleId, boolean inclueChild) {
		// Looks up users by roleId through DefaultPartyUserRepository; the raw cast adapts the
		// element type to PartyUserPo.
		return (List<PartyUserPo>) (List) defaultPartyUserRepository.findByRoleId(roleId);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public List<PartyUserPo> queryDialogUserByParam4Role(QueryFilter queryFilter, String roleId, boolean inclueChild) {
		if(BeanUtils.isNotEmpty(roleId)){
			List<String> roleIds = new ArrayList<String>();
			roleIds.add(roleId);
			// With children requested and a single id, roleId is looked up as a subsystem id. If
			// it is found, every role of that subsystem is added after roleId itself.
			if(inclueChild){
				if(roleId.contains(",")){
					roleIds = Arrays.asList(roleId.split(","));
				}else{
					SubSystemPo po = subSystemRepository.get(roleId);
					if(BeanUtils.isNotEmpty(po)){
						List<DefaultPartyRolePo> roleList = partyRoleRepository.findBySubSysId(po.getId());
						if(BeanUtils.isNotEmpty(roleList)){
							for (DefaultPartyRolePo defaultPartyRolePo : roleList) {
								roleIds.add(defaultPartyRolePo.getId());
							}
						}
					}
				}
			}
			// A comma-separated roleId always ends up as its split ids, whatever inclueChild is;
			// copying them into a new ArrayList gives a modifiable list.
			if(roleId.contains(",")){
				List<String> idList = new ArrayList<String>();
				for (String id : Arrays.asList(roleId.split(","))) {
					idList.add(id);
				}
				roleIds = idList;
			}
			// The ids travel as the named parameter roleIds, not as a column condition, for
			// queryByRoleIds to use. An empty roleId returns an empty list without querying.
			queryFilter.addParamsFilter("roleIds", roleIds);
			return (List<PartyUserPo>) (List) defaultPartyUserRepository.queryByRoleIds(queryFilter);
		}
		return new ArrayList<PartyUserPo>(0);
	}

	@Override
	public List<PartyUserPo> queryDialogUserByParam4Post(QueryFilter queryFilter, String orgId, String posId, boolean inclueChild) {
		if(BeanUtils.isNotEmpty(posId)) {
			List<String> posIds = new ArrayList<String>();
			// Every position id is turned into a %id% pattern before being passed as posIds.
			posIds.add("%" + posId + "%");
			if(inclueChild) {
				if(posId.contains(",")) {
					List<String> idList = new ArrayList<String>();
					for(String id : Arrays.asList(posId.split(","))) {
						idList.add("%" + id + "%");
					}
					posIds = idList;
				}else {
					// With children and a single id, patterns for each node of the position
					// subtree are appended after posId's own pattern; node id "0" is skipped.
					List<PartyEntityTreePo> poList = partyEntityRepository.getTreeByTypeAndPid(PartyType.POSITION.getValue(), posId, true);
					if(BeanUtils.isNotEmpty(poList)) {
						for(PartyEntityTreePo po : poList) {
							if("0".equals(po.getId())){
								continue;
							}
							posIds.add("%" + po.getId() + "%");
						}
					}
				}
			}
			// As with roles, a comma-separated posId is always replaced by its split ids, each as
			// a pattern, whatever inclueChild is.
			if(posId.contains(",")) {
				List<String> idList = new ArrayList<String>();
				for(String id : Arrays.asList(posId.split(","))) {
					idList.add("%" + id + "%");
				}
				posIds = idList;
			}
			queryFilter.addParamsFilter("posIds", posIds);
			return partyUserQueryDao.queryDialogUserByParam(queryFilter);
		}
		return new ArrayList<PartyUserPo>(0);
	}
	@Override
	public List<PartyUserPo> queryDialogUserByParam4Group(QueryFilter queryFilter) {
		// Passes the filter unchanged to queryUserByParam.
		return partyUserQueryDao.queryUserByParam(queryFilter);
	}
	@Override
	public List<PartyUserPo> findRangeAllUser(JSONObject filter,String userId) {
		// descVal codes for each range section: empty, 1 and 2 all fall to the current user, 3
		// reads partyId, and script runs scriptContent.
		final String ALL = "1";// 全部
		final String CURRENT_RANGE = "2";// 当前范围
		final String SPECIFIED_RANGE = "3";// 指定范围
		final String SCRIPT = "script";// 脚本类型
		// Sections are checked in the order org, position, role, group; an absent section adds no
		// key to params.
		JSONObject org = filter.getJSONObject("org");
		JSONObject position = filter.getJSONObject("position");
		JSONObject role = filter.getJSONObject("role");
		JSONObject group = filter.getJSONObject("group");
		List<PartyEntityPo> poList = null;
		Map<String, Object> params = new HashMap<>();
		if (BeanUtils.isNotEmpty(org)) {// 组织范围
			String type = org.getString("descVal");
			boolean includeSub = org.getBoolean("includeSub");
			List<String> orgIds = new ArrayList<>();
			// An empty, all or current-range descVal in any present section ends the method at
			// once with a list holding only the user for userId, and params built so far are
			// dropped.
			if (StringUtil.isEmpty(type) || ALL.equals(type) || CURRENT_RANGE.equals(type)) {// 为空，全部，当前范围(暂缺)的
				PartyUserPo po = partyUserQueryDao.get(userId);
				List<PartyUserPo> list = new ArrayList<>();
				list.add(po);
				return list;
			} else if (SPECIFIED_RANGE.equals(type)) {// 指定范围
				String partyId = org.getString("partyId");
				List<String> partyIdList = Arrays.asList(partyId.split(","));
				// With includeSub, the chosen entities' paths become prefix patterns (path plus %)
				// and every org entity under them is collected. Example: ids a,b whose paths are P
				// and Q give the patterns P% and Q%.
				if (includeSub) {// 包含子级
					poList = partyEntityQueryDao.findByIds(partyIdList);
					if (BeanUtils.isNotEmpty(poList)) {
						List<String> path = new ArrayList<>();
						for (PartyEntityPo po : poList) {
							path.add(po.getPath() + "%");
						}
						List<PartyEntityPo> entityPoList = partyEntityQueryDao.findByPath(path, "org");
						if (BeanUtils.isNotEmpty(entityPoList)) {
							for (PartyEntityPo entity : entityPoList) {
								orgIds.add(entity.getId());
							}
						}
					}
				} else { // 不包含子级
					orgIds = partyIdList;
				}
			} else if (SCRIPT.equals(type)) {// 脚本
				// Ids returned by the script are appended to orgIds. A descVal that matches no
				// branch leaves orgIds empty but still puts the key.
				runScript(org, orgIds);
			}
			params.put("orgIds", orgIds);
		}
		if (BeanUtils.isNotEmpty(position)) {// 岗位范围
			String type = position.getString("descVal");
			boolean includeSub = position.getBoolean("includeSub");
			List<String> positionIds = new ArrayList<>();
			if (StringUtil.isEmpty(type) || ALL.equals(type) || CURRENT_RANGE.equals(type)) {// 为空，全部，当前范围(暂缺)的
				PartyUserPo po = partyUserQueryDao.get(userId);
				List<PartyUserPo> list = new ArrayList<>();
				list.add(po);
				return list;
			} else if (SPECIFIED_RANGE.equals(type)) {// 指定范围
				String partyId = position.getString("partyId");
				List<String> partyIdList = Arrays.asList(partyId.split(","));
				if (includeSub) {// 包含子级
					poList = partyEntityQueryDao.findByIds(partyIdList);
					if (BeanUtils.isNotEmpty(poList)) {
						List<String> path = new ArrayList<>();
						for (PartyEntityPo po : poList) {
							path.add(po.getPath() + "%");
						}
						List<PartyEntityPo> positionEntitys = partyEntityQueryDao.findByPath(path, "position");
						if (BeanUtils.isNotEmpty(positionEntitys)) {
							for (PartyEntityPo positionEntity : positionEntitys) {
								// Position ids are stored as %id% patterns, unlike org, role and
								// group ids, which stay bare.
								positionIds.add("%" + positionEntity.getId() + "%");
							}
						}
					}
				} else { // 不包含子级
					for (String id : partyIdList) {
						positionIds.add("%" + id + "%");
					}
				}
			} else if (SCRIPT.equals(type)) {// 脚本
				runScript(position, positionIds);
			}
			params.put("positionIds", positionIds);
		}
		if (BeanUtils.isNotEmpty(role)) {// 角色范围
			String type = role.getString("descVal");
			List<String> roleIds = new ArrayList<>();
			if (StringUtil.isEmpty(type) || ALL.equals(type) || CURRENT_RANGE.equals(type)) {// 为空，全部，当前范围(暂缺)的
				PartyUserPo po = partyUserQueryDao.get(userId);
				List<PartyUserPo> list = new ArrayList<>();
				list.add(po);
				return list;
			} else if (SPECIFIED_RANGE.equals(type)) {// 指定范围
				String partyId = role.getString("partyId");
				// Roles and groups have no includeSub handling; the specified ids are used as
				// given.
				roleIds = Arrays.asList(partyId.split(","));
			} else if (SCRIPT.equals(type)) {// 脚本
				runScript(role, roleIds);
			}
			params.put("roleIds", roleIds);
		}
		if (BeanUtils.isNotEmpty(group)) {// 组范围
			String type = group.getString("descVal");
			List<String> groupIds = new ArrayList<>();
			if (StringUtil.isEmpty(type) || ALL.equals(type) || CURRENT_RANGE.equals(type)) {// 为空，全部，当前范围(暂缺)的
				PartyUserPo po = partyUserQueryDao.get(userId);
				List<PartyUserPo> list = new ArrayList<>();
				list.add(po);
				return list;
			} else if (SPECIFIED_RANGE.equals(type)) {// 指定范围
				String partyId = group.getString("partyId");
				groupIds = Arrays.asList(partyId.split(","));
			} else if (SCRIPT.equals(type)) {// 脚本
				runScript(group, groupIds);
			}
			params.put("groupIds", groupIds);
		}
		// params holds only the keys of the sections present, each mapped to its id list.
		return partyUserQueryDao.findRangeAllUser(params);
	}
	/**
	 * 执行脚本
	 * 
	 * @param json
	 * @param idList
	 */
	@SuppressWarnings("unchecked")
	private void runScript(JSONObject json, List<String> idList) {
		// The script runs with no variables; any exception is logged and leaves value null, so
		// nothing is added.
		String script = json.getString("scriptContent");
		Map<String, Object> vars = null;
		Object value = null;
		try {// 执行脚本
			GroovyScriptEngine groovyScriptEngine = AppUtil.getBean(GroovyScriptEngine.class);
			value = groovyScriptEngine.executeObject(script, vars);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		if (BeanUtils.isNotEmpty(value)) {// 判断返回值
			// The result's string form must parse as a JSON array of objects, and each object
			// contributes its id field. Example: a result of [{"id":"u1"},{"id":"u2"}] appends u1
			// and u2 to idList.
			JSONArray jsonArray = JSONArray.fromObject(value.toString());
			for (Object object : jsonArray) {
				JSONObject o = JSONObject.fromObject(object);
				idList.add(o.get("id").toString());
			}
		}
	}

}
