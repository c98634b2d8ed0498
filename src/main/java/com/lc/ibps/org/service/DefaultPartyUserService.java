/*
 * Answers user lookups for the organization module by reading users, employees, party entities,
 * roles, user groups and the default security policy through Spring-injected repositories. Results
 * come back as User lists or as JSON strings. Most list queries first check their arguments with
 * PartyParamsValidator, then fetch persistence objects and convert them through cast2User,
 * castEntity2User or castEmployee2User, each of which turns an empty result into an empty list.
 * Relation queries follow relation records either a fixed number of hops or down to users that
 * have no further relations. Superior and subordinate queries start from the user's employee group
 * and move along its dot-separated organization path. Most *Json methods just call their list or
 * flag counterpart and serialize the result, and the class keeps no state beyond its repositories.
 */
package com.lc.ibps.org.service;

import com.lc.ibps.api.base.model.PartyEntity;
import com.lc.ibps.api.base.model.User;
import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.org.constant.PartyRelType;
import com.lc.ibps.api.org.constant.PartyType;
import com.lc.ibps.api.org.constant.RelationDirection;
import com.lc.ibps.api.org.constant.UserStatus;
import com.lc.ibps.api.org.service.IPartyUserService;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.core.util.time.DateUtil;
import com.lc.ibps.org.auth.persistence.entity.UserSecurityPo;
import com.lc.ibps.org.auth.repository.UserSecurityRepository;
import com.lc.ibps.org.party.builder.PartyParamsValidator;
import com.lc.ibps.org.party.persistence.entity.DefaultPartyRolePo;
import com.lc.ibps.org.party.persistence.entity.DefaultPartyUserPo;
import com.lc.ibps.org.party.persistence.entity.PartyEmployeePo;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;
import com.lc.ibps.org.party.persistence.entity.PartyUserGroupPo;
import com.lc.ibps.org.party.repository.DefaultPartyRoleRepository;
import com.lc.ibps.org.party.repository.DefaultPartyUserRepository;
import com.lc.ibps.org.party.repository.PartyEmployeeRepository;
import com.lc.ibps.org.party.repository.PartyEntityRepository;
import com.lc.ibps.org.party.repository.PartyUserGroupRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @Description: 提供用户相关业务接口。
 */
@Service("partyUserService")
public class DefaultPartyUserService implements IPartyUserService {
	@Resource
	private PartyEntityRepository partyEntityRepository;// 参与者对象操作DAO
	@Resource
	private DefaultPartyUserRepository defaultPartyUserRepository;// 用户操作DAO
	@Resource
	private UserSecurityRepository userSecurityRepository;// 防护策略DAO
	@Resource
	private PartyEmployeeRepository defaultPartyEmployeeRepository;// 员工对象操作DAO
	@Resource
	private PartyUserGroupRepository partyUserGroupRepository;// 用户组记录对象操作DAO
	/**
	 * Role lookups used by findByRole and findByRoleAlias to confirm a role exists before its
	 * users are read.
	 */
	@Resource
	private DefaultPartyRoleRepository defaultPartyRoleRepository;

	/**
	 * The id is validated before the lookup, and the repository result is returned with no empty
	 * check, so an unknown id yields whatever get returns.
	 */
	@Override
	public User getById(String userId) {
		PartyParamsValidator.paramValidateObject(userId, "用户ID为空");
		return defaultPartyUserRepository.get(userId);
	}

	@Override
	public User getByAccount(String account) {
		PartyParamsValidator.paramValidateObject(account, "用户Account为空");
		return defaultPartyUserRepository.getByAccount(account);
	}
	
	@Override
	public User getByWcAccount(String wcAccount) {
		PartyParamsValidator.paramValidateObject(wcAccount, "用户微信号为空");
		return defaultPartyUserRepository.getByWcAccount(wcAccount);
	}

	/**
	 * Unlike getByAccount, an unknown account is passed to the validator with the message "用户不存在"
	 * instead of being answered with false.
	 */
	@Override
	public boolean isSuperUser(String account) {
		PartyParamsValidator.paramValidateObject(account, "用户Account为空");
		DefaultPartyUserPo defaultUser = defaultPartyUserRepository.getByAccount(account);
		PartyParamsValidator.paramValidateObject(defaultUser, "用户不存在");
		return defaultUser.isSuper();
	}

	/**
	 * A user with no row counts as deleted, so true covers both an absent user and one whose
	 * status equals UserStatus.DELETED.
	 */
	@Override
	public boolean isDeleted(String userId) {
		PartyParamsValidator.paramValidateObject(userId, "用户ID为空");
		DefaultPartyUserPo userPo = defaultPartyUserRepository.get(userId);
		if (BeanUtils.isEmpty(userPo)) {// 为空
			return true;
		}//不为空
		if (UserStatus.DELETED.getValue().equals(userPo.getStatus())) {// 删除
			return true;
		}
		return false;
	}

	@Override
	public List<User> queryDialogUserByParams(Map<String, Object> params, Page page) {
		List<DefaultPartyUserPo> users = defaultPartyUserRepository.findDialogUserByParam(params, page);
		return cast2User(users);
	}

	@Override
	public List<User> findAll() {
		List<DefaultPartyUserPo> users = defaultPartyUserRepository.findAll();
		return cast2User(users);
	}

	/**
	 * positionId is wrapped in % in the caller's own map, so "P1" is sent as "%P1%"; passing the
	 * same map twice wraps it again to "%%P1%%".
	 */
	public List<User> findByParams(Map<String, Object> params) {
		if(params.containsKey("positionId")){
			params.put("positionId", "%"+params.get("positionId")+"%");
		}
		
		List<DefaultPartyUserPo> users = defaultPartyUserRepository.findByParams(params);
		return cast2User(users);
	}

	/**
	 * relPartyName is compared with relType.currentName() to choose the direction: equal reads
	 * relations where the user is the current side, anything else reads those where the user is
	 * the related side. An unknown account gives an empty list. With isRecursion the first hop is
	 * read here and followed to the leaves, so relLevel is validated but does not limit depth;
	 * without it, exactly relLevel hops are taken.
	 */
	@Override
	public List<User> findByUserRelation(String account, String partyRelType, String relPartyName, int relLevel, boolean isRecursion) {
		PartyParamsValidator.paramValidateObject(account, "用户account为空");
		PartyParamsValidator.partyRelTypeValidate(partyRelType);
		PartyParamsValidator.partyRelTypeNameValidate(relPartyName);
		PartyParamsValidator.partyRelLevelValidate(relLevel);

		List<User> list = new ArrayList<User>();
		DefaultPartyUserPo user = defaultPartyUserRepository.getByAccount(account);
		if (BeanUtils.isEmpty(user)) {
			return list;
		}

		PartyRelType relType = PartyRelType.get(partyRelType);

		// 查询权限配置的所有用户
		if (isRecursion) {
			List<User> relEntityList = null;
			List<DefaultPartyUserPo> relUserList = null;

			// The first hop uses the same direction test as the level walk, and the boolean passed
			// on keeps that direction for every deeper hop.
			if (relPartyName.equals(relType.currentName())) {
				relUserList = defaultPartyUserRepository.findByCurrUserIdRelType(user.getUserId(), PartyType.EMPLOYEE.getValue(), relType.key());
				relEntityList = cast2User(relUserList);
				findByUserRelationRecursion(relEntityList, true, user.getUserId(), PartyType.EMPLOYEE.getValue(), relType.key(), list);
			} else {
				relUserList = defaultPartyUserRepository.findByRelUserIdRelType(user.getUserId(), PartyType.EMPLOYEE.getValue(), relType.key());
				relEntityList = cast2User(relUserList);
				findByUserRelationRecursion(relEntityList, false, user.getUserId(), PartyType.EMPLOYEE.getValue(), relType.key(), list);
			}
		} else {
			findByUserRelationByLevel(user.getUserId(), PartyType.EMPLOYEE.getValue(), relType, relPartyName, relLevel, list);
		}

		return list;
	}

	/**
	 * Only users reached on the final hop are collected, and intermediate hops are not. For
	 * example, with relLevel 2 the relations of id are read, then each of those is passed back in
	 * with level 1, and only their relations are added. A user reachable by two paths is appended
	 * twice, because list is only ever appended to.
	 */
	private void findByUserRelationByLevel(String id, String partyType, PartyRelType relType, String relPartyName, int relLevel, List<User> list) {
		List<User> entityList = null;
		List<DefaultPartyUserPo> entitys = null;
		// 判断用户对象是当前对象还是相关对象
		if (relPartyName.equals(relType.currentName())) {
			entitys = defaultPartyUserRepository.findByCurrUserIdRelType(id, partyType, relType.key());
			entityList = cast2User(entitys);
		} else {
			entitys = defaultPartyUserRepository.findByRelUserIdRelType(id, partyType, relType.key());
			entityList = cast2User(entitys);
		}

		// The level counts down by one per call, so recursion ends when it reaches 1 and the
		// current hop's users are added.
		if (relLevel > 1) {
			for (User entity : entityList) {
				findByUserRelationByLevel(entity.getUserId(), partyType, relType, relPartyName, relLevel - 1, list);
			}
		} else {
			list.addAll(entityList);
		}
	}

	/**
	 * Depth-first walk in a single direction: each user's relations are read, and the user itself
	 * is kept only when it has none. A chain A→B→C therefore contributes only C, because A and B
	 * are replaced by what they lead to.
	 */
	private void findByUserRelationRecursion(List<User> relUserList, boolean party1, String id, String partyType, String key, List<User> list) {
		for (User u : relUserList) {
			List<User> _relEntityList = null;
			List<DefaultPartyUserPo> entitys = null;
			// 判断用户对象是当前对象还是相关对象
			if (party1) {
				entitys = defaultPartyUserRepository.findByCurrUserIdRelType(u.getUserId(), partyType, key);
				_relEntityList = cast2User(entitys);
			} else {
				entitys = defaultPartyUserRepository.findByRelUserIdRelType(u.getUserId(), partyType, key);
				_relEntityList = cast2User(entitys);
			}

			// Leaf test: an empty relation list means this user is the end of a chain and goes
			// into the result.
			if (_relEntityList.size() == 0)
				list.add(u);
			else
				findByUserRelationRecursion(_relEntityList, party1, u.getUserId(), partyType, key, list);
		}
	}

	/**
	 * The chain user → employee record with the same id → group entity must resolve fully, or an
	 * empty list is returned. pattern then picks which organizations are read: "equal" uses the
	 * user's own organization, "up" an ancestor relLevel steps above it, and "down" every ORG
	 * entity relLevel levels below it. From those organizations the ORG_MANAGER relations to
	 * employees are read and mapped to users. Any other pattern leaves entitys null, which
	 * castEntity2User turns into an empty list.
	 */
	@Override
	public List<User> findSupOrSubByUserId(String userId, int relLevel, String pattern) {
		PartyParamsValidator.paramValidateObject(userId, "用户userId为空");
		PartyParamsValidator.partyRelLevelValidate(relLevel);

		List<PartyEntityPo> entitys = null;
		// 根据用ID查询用户
		DefaultPartyUserPo user = defaultPartyUserRepository.get(userId);
		if (BeanUtils.isEmpty(user)) {
			return Collections.emptyList();
		}

		PartyEmployeePo employee = defaultPartyEmployeeRepository.get(userId);
		if (BeanUtils.isEmpty(employee)) {// 为空
			return Collections.emptyList();
		}
		PartyEntity entity = partyEntityRepository.get(employee.getGroupID());
		if (BeanUtils.isEmpty(entity)) {
			return Collections.emptyList();
		}

		// 查询权限配置的所有用户
		if ("equal".equalsIgnoreCase(pattern)) {
			entitys = partyEntityRepository.findByCurrEntityIdRelType(entity.getId(), PartyType.EMPLOYEE.getValue(),
					PartyRelType.ORG_MANAGER.key());
		} else if ("up".equalsIgnoreCase(pattern)) {
			// getEntityByUpLevel returns null for a root entity or for a step count past the top
			// of the path, and both cases end in an empty list.
			entity = getEntityByUpLevel(entity, relLevel);
			if (BeanUtils.isEmpty(entity)) {
				return Collections.emptyList();
			}
			entitys = partyEntityRepository.findByCurrEntityIdRelType(entity.getId(), PartyType.EMPLOYEE.getValue(),
					PartyRelType.ORG_MANAGER.key());
		} else if ("down".equalsIgnoreCase(pattern)) {
			// Requests ORG entities under this entity's path at a depth of its own depth plus
			// relLevel. For example, depth 2 with relLevel 1 asks for organizations at depth 3,
			// and the managers of each are collected in the loop below.
			List<PartyEntityPo> entitysTmp = partyEntityRepository.findByPathDepthPartyType(entity.getPath(), entity.getDepth() + relLevel, PartyType.ORG.getValue());
			if(BeanUtils.isEmpty(entitysTmp)) {
				return Collections.emptyList();
			}
			entitys = new ArrayList<PartyEntityPo>();
			for (Iterator<PartyEntityPo> iterator = entitysTmp.iterator(); iterator.hasNext();) {
				PartyEntity partyEntity = iterator.next();
				List<PartyEntityPo> entitysTmp_ = partyEntityRepository.findByCurrEntityIdRelType(partyEntity.getId(), PartyType.EMPLOYEE.getValue(), PartyRelType.ORG_MANAGER.key());
				// Organizations without managers are skipped rather than ending the search, so the
				// result is the union over every organization that has them.
				if(BeanUtils.isEmpty(entitysTmp_)) {
					continue;
				}
				entitys.addAll(entitysTmp_);
			}
		}
		
		return castEntity2User(entitys);
	}

	/**
	 * Takes the ancestor relLevel steps above entity from its dot-separated path, treating the
	 * last segment as the entity itself. With path "a.b.c.d", realLevel is 4: relLevel 1 gives
	 * index 2, "c", and relLevel 3 gives index 0, "a". relLevel 4 gives index -1 and returns null,
	 * as does any entity whose parentId is "0".
	 */
	private PartyEntity getEntityByUpLevel(PartyEntity entity, int relLevel) {
		if("0".equals(entity.getParentId())){
			return null;
		}
		String[] pathArr = entity.getPath().split("\\.");
		int realLevel = pathArr.length;
		if((realLevel+1 < relLevel || realLevel-1-relLevel<0)) {
			return null;
		}
		int index = realLevel - 1 - relLevel;
		String entityId = pathArr[index];
		return partyEntityRepository.get(entityId);
	}

	/**
	 * The account is only resolved to an id here; relLevel and pattern are checked by
	 * findSupOrSubByUserId.
	 */
	@Override
	public List<User> findSupOrSubByAccount(String account, int relLevel, String pattern) {
		PartyParamsValidator.paramValidateObject(account, "用户account为空");
		DefaultPartyUserPo user = defaultPartyUserRepository.getByAccount(account);
		if (BeanUtils.isEmpty(user)) {
			return Collections.emptyList();
		}

		return findSupOrSubByUserId(user.getUserId(), relLevel, pattern);
	}

	/**
	 * Follows the same resolution and pattern rules as findSupOrSubByUserId, but returns every
	 * employee of the chosen organizations through findByOrgId, not only their managers. Employee
	 * ids are then used as user ids in castEmployee2User.
	 */
	@Override
	public List<User> findSupOrSubUserByUserId(String userId, int relLevel, String pattern) {
		PartyParamsValidator.paramValidateObject(userId, "用户userId为空");
		PartyParamsValidator.partyRelLevelValidate(relLevel);

		List<PartyEmployeePo> entitys = null;
		// 根据用ID查询用户
		DefaultPartyUserPo user = defaultPartyUserRepository.get(userId);
		if (BeanUtils.isEmpty(user)) {
			return Collections.emptyList();
		}

		PartyEmployeePo employee = defaultPartyEmployeeRepository.get(userId);
		if (BeanUtils.isEmpty(employee)) {// 为空
			return Collections.emptyList();
		}
		PartyEntity entity = partyEntityRepository.get(employee.getGroupID());
		if (BeanUtils.isEmpty(entity)) {
			return Collections.emptyList();
		}

		// 查询权限配置的所有用户
		if ("equal".equalsIgnoreCase(pattern)) {
			entitys = defaultPartyEmployeeRepository.findByOrgId(entity.getId());
		} else if ("up".equalsIgnoreCase(pattern)) {
			entity = getEntityByUpLevel(entity, relLevel);
			if (BeanUtils.isEmpty(entity)) {
				return Collections.emptyList();
			}
			entitys = defaultPartyEmployeeRepository.findByOrgId(entity.getId());
		} else if ("down".equalsIgnoreCase(pattern)) {
			// Same depth arithmetic as the manager query: entity depth plus relLevel selects the
			// organizations whose employees are gathered.
			List<PartyEntityPo> entitysTmp = partyEntityRepository.findByPathDepthPartyType(entity.getPath(), entity.getDepth() + relLevel, PartyType.ORG.getValue());
			if(BeanUtils.isEmpty(entitysTmp)) {
				return Collections.emptyList();
			}
			entitys = new ArrayList<PartyEmployeePo>();
			for (Iterator<PartyEntityPo> iterator = entitysTmp.iterator(); iterator.hasNext();) {
				PartyEntity partyEntity = iterator.next();
				List<PartyEmployeePo> entitysTmp_ = defaultPartyEmployeeRepository.findByOrgId(partyEntity.getId());
				if(BeanUtils.isEmpty(entitysTmp_)) {
					continue;
				}
				entitys.addAll(entitysTmp_);
			}
		}
		return castEmployee2User(entitys);
	}

	@Override
	public List<User> findSupOrSubUserByAccount(String account, int relLevel, String pattern) {
		PartyParamsValidator.paramValidateObject(account, "用户account为空");
		DefaultPartyUserPo user = defaultPartyUserRepository.getByAccount(account);
		if (BeanUtils.isEmpty(user)) {
			return Collections.emptyList();
		}

		return findSupOrSubUserByUserId(user.getUserId(), relLevel, pattern);
	}

	/**
	 * The account is resolved to an id, and the direction and relation type are applied by
	 * findByUserIdRelation, which repeats the argument checks.
	 */
	@Override
	public List<User> findByUserRelation(String account, String relTypeKey, String relPartyName) {
		PartyParamsValidator.paramValidateObject(account, "用户Account为空");
		PartyParamsValidator.partyRelTypeValidate(relTypeKey);
		PartyParamsValidator.paramValidateObject(relPartyName, "relPartyName为空");

		User user = defaultPartyUserRepository.getByAccount(account);
		if (BeanUtils.isEmpty(user)) {
			return Collections.emptyList();
		}

		return findByUserIdRelation(user.getUserId(), relTypeKey, relPartyName);
	}

	/**
	 * Only RelationDirection.REL selects the related side; any other relPartyName value reads the
	 * current side. Both calls pass null as the party type.
	 */
	@Override
	public List<User> findByUserIdRelation(String userId, String relTypeKey, String relPartyName) {
		PartyParamsValidator.paramValidateObject(userId, "用户userId为空");
		PartyParamsValidator.partyRelTypeValidate(relTypeKey);
		PartyParamsValidator.paramValidateObject(relPartyName, "relPartyName为空");

		List<DefaultPartyUserPo> entitys = null;
		// 判断用户对象是当前对象还是相关对象
		if (RelationDirection.REL.getValue().equals(relPartyName)) {
			entitys = defaultPartyUserRepository.findByRelUserIdRelType(userId, null, relTypeKey);
			return cast2User(entitys);
		}
		entitys = defaultPartyUserRepository.findByCurrUserIdRelType(userId, null, relTypeKey);
		return cast2User(entitys);
	}

	/**
	 * The party is found by alias and type. SLAVE_DEFAULT reads the users who belong to that party
	 * through findByParty, while every other relation key reads the party's relations to
	 * employees.
	 */
	@Override
	public List<User> findByPartyRelation(String alias, String partyType, String relTypeKey) {
		PartyParamsValidator.paramValidateObject(alias, "参与者alias为空");
		PartyParamsValidator.partyTypeValidate(partyType);
		PartyParamsValidator.partyRelTypeValidate(relTypeKey);

		// 根据alias和partyType获取参与者，不存在为空
		PartyEntity entity = partyEntityRepository.getByAliasPartyType(alias, partyType);
		if (BeanUtils.isEmpty(entity)) {
			return Collections.emptyList();
		}

		List<DefaultPartyUserPo> entitys = null;

		if (relTypeKey.equals(PartyRelType.SLAVE_DEFAULT.key())) {
			entitys = defaultPartyUserRepository.findByParty(partyType, entity.getId());
		} else {
			// 查询权限配置的所有用户
			entitys = defaultPartyUserRepository.findByCurrUserIdRelType(entity.getId(), PartyType.EMPLOYEE.getValue(), relTypeKey);
		}

		return cast2User(entitys);

	}

	/**
	 * Works like the three-argument form but passes null as the relation key, so relations to
	 * employees are read without naming a type.
	 */
	@Override
	public List<User> findByPartyRelation(String alias, String partyType) {
		PartyParamsValidator.paramValidateObject(alias, "参与者alias为空");
		PartyParamsValidator.partyTypeValidate(partyType);

		// 根据alias和partyType获取参与者，不存在为空
		PartyEntity entity = partyEntityRepository.getByAliasPartyType(alias, partyType);
		if (BeanUtils.isEmpty(entity)) {
			return Collections.emptyList();
		}

		List<DefaultPartyUserPo> entitys = null;
		// 查询权限配置的所有用户
		entitys = defaultPartyUserRepository.findByCurrUserIdRelType(entity.getId(), PartyType.EMPLOYEE.getValue(), null);

		return cast2User(entitys);

	}

	/**
	 * Both the key and the value must pass the validator before the attribute query runs.
	 */
	@Override
	public List<User> findByAttrValue(String key, Object value) {
		PartyParamsValidator.paramValidateObject(key, "属性key为空");
		PartyParamsValidator.paramValidateObject(value, "属性值为空");

		List<DefaultPartyUserPo> entitys = null;
		entitys = defaultPartyUserRepository.findByAttrKeyValue(key, value);
		return cast2User(entitys);
	}

	@Override
	public List<User> findByPartyAttrParam(String json) {
		PartyParamsValidator.paramValidateObject(json, "json为空");
		List<DefaultPartyUserPo> entitys = null;
		entitys = defaultPartyUserRepository.findByPartyAttrParam(json);
		return cast2User(entitys);
	}

	@Override
	public List<User> findByUserAttrParam(String json) {
		PartyParamsValidator.paramValidateObject(json, "json为空");
		List<DefaultPartyUserPo> entitys = null;
		entitys = defaultPartyUserRepository.findByUserAttrParam(json);
		return cast2User(entitys);
	}

	/**
	 * Walks the ids of partyPath from last to first, skipping ids with no entity, and appends the
	 * users related to each one by relTypeKey. For example, path "a.b.c" is read as c, then b,
	 * then a, and a user found at two levels appears twice. grade is validated only. With strategy
	 * "up", the fallback below runs only when the list is still empty after an id; once an id has
	 * produced users, the loop keeps adding from the remaining ids.
	 */
	@Override
	public List<User> findByPartyGradeRel(String partyPath, String relTypeKey, String grade, String strategy) {
		PartyParamsValidator.paramValidateObject(partyPath, "用户路径为空");
		PartyParamsValidator.partyRelTypeValidate(relTypeKey);
		PartyParamsValidator.paramValidateObject(grade, "分级参数为空");
		PartyParamsValidator.paramValidateObject(strategy, "查找策略");
		
		List<DefaultPartyUserPo> entitys = new ArrayList<DefaultPartyUserPo>();
		String[] entityIds = partyPath.split("\\.");
		for(int i= entityIds.length;i>0;i--){
			PartyEntity entity = partyEntityRepository.get(entityIds[i-1]);
			if(BeanUtils.isEmpty(entity)){
				continue;
			}
			List<PartyEntityPo> eList = partyEntityRepository.findByCurrEntityIdRelType(entity.getId(), PartyType.EMPLOYEE.getValue(), relTypeKey);
			if(BeanUtils.isNotEmpty(eList)){
				// Relation rows are turned into ids so that all their users can be loaded in one
				// findByIds call.
				List<String> ids = new ArrayList<>();
				for(PartyEntityPo po :eList){
					ids.add(po.getId());
				}
				List<DefaultPartyUserPo> _entitys = defaultPartyUserRepository.findByIds(ids);
				if(BeanUtils.isNotEmpty(_entitys)){ 
					entitys.addAll(_entitys);
				}
			}
			// With strategy "up" and nothing collected yet, the list is replaced by the first
			// non-empty result from the earlier ids, nearest first, which ends the walk.
			if(entitys.size() == 0 && strategy.equals("up")){//向父节点循环
				entitys = findByParentEntity(entityIds,i - 1,relTypeKey);
				break;
			}
		}
		
		return cast2User(entitys);
	}
	
	/**
	 * Returns the users of the first id, counting down from index i, that has any relation of the
	 * given type. For example, ids [a,b,c] with i 2 check c, then b, then a; when i drops below 0
	 * the immutable empty list is returned. Unlike the caller, it does not check that the entity
	 * exists.
	 */
	private List<DefaultPartyUserPo> findByParentEntity(String[] entityIds,int i,String relTypeKey){
		List<DefaultPartyUserPo> users = new ArrayList<DefaultPartyUserPo>();
		if(i>=0){
			List<PartyEntityPo> eList = partyEntityRepository.findByCurrEntityIdRelType(entityIds[i], PartyType.EMPLOYEE.getValue(), relTypeKey);
			if(BeanUtils.isNotEmpty(eList)){
				List<String> ids = new ArrayList<>();
				for(PartyEntityPo po :eList){
					ids.add(po.getId());
				}
				List<DefaultPartyUserPo> _entitys = defaultPartyUserRepository.findByIds(ids);
				if(BeanUtils.isNotEmpty(_entitys)){ 
					users.addAll(_entitys);
				}
			}
			i--;
			if(users.size() == 0){
				users = findByParentEntity(entityIds, i, relTypeKey);
			}
			return users;
		}
		return Collections.emptyList();
	}
	

	/**
	 * Merges two sources for one party: employees related to it by any relation type, and members
	 * found through findByParty(partyId, type). Users found both ways are removed from the first
	 * list, as judged by equals, and then appended once from the second. The first list is changed
	 * only when it is non-empty, because only then is it the fresh ArrayList from cast2User and
	 * not the immutable empty list.
	 */
	@Override
	public List<User> findByParty(String partyId) {
		PartyParamsValidator.paramValidateObject(partyId, "参与者ID为空");
		List<DefaultPartyUserPo> entitys = new ArrayList<>();
		PartyEntityPo entity = partyEntityRepository.get(partyId);
		if(BeanUtils.isEmpty(entity)){
			return Collections.emptyList();
		}
		
		List<PartyEntityPo> eList = partyEntityRepository.findByCurrEntityIdRelType(partyId, PartyType.EMPLOYEE.getValue(), null);
		if(BeanUtils.isNotEmpty(eList)){
			List<String> ids = new ArrayList<>();
			for(PartyEntityPo po :eList){
				ids.add(po.getId());
			}
			List<DefaultPartyUserPo> _entitys = defaultPartyUserRepository.findByIds(ids);
			if(BeanUtils.isNotEmpty(_entitys)){
				entitys.addAll(_entitys);
			}
		}
		List<User> rsusers = cast2User(entitys);
		
		List<User> users = findByParty(partyId,entity.getPartyType());
		
		if(BeanUtils.isNotEmpty(rsusers) && BeanUtils.isNotEmpty(users)){
			rsusers.removeAll(users);
			rsusers.addAll(users);
		} else if (BeanUtils.isEmpty(rsusers) && BeanUtils.isNotEmpty(users)){
			rsusers = users;
		}
		
		return rsusers;
	}
	
	/**
	 * ROLE treats partyId as a role id and delegates to findByRole. ORG and POSITION read
	 * membership through the repository. Any other type keeps the empty list, which comes back as
	 * an empty result.
	 */
	@Override
	public List<User> findByParty(String partyId, String partyType) {
		PartyParamsValidator.paramValidateObject(partyId, "参与者ID为空");
		PartyParamsValidator.partyTypeValidate(partyType);
		
		List<DefaultPartyUserPo> entitys = new ArrayList<>();
		PartyEntityPo entity = partyEntityRepository.get(partyId);
		if(BeanUtils.isEmpty(entity)){
			Collections.emptyList();
		}
		if(PartyType.ROLE.getValue().equals(partyType)){
			return findByRole(partyId);
		} else if(PartyType.ORG.getValue().equals(partyType) || PartyType.POSITION.getValue().equals(partyType)){
			entitys = defaultPartyUserRepository.findByParty(partyType,partyId);
		}
		return cast2User(entitys);
	}

	/**
	 * Only the ORG type runs a query, passing a null party id; every other type returns an empty
	 * list.
	 */
	@Override
	public List<User> findByNullParty(String partyType) {
		PartyParamsValidator.partyTypeValidate(partyType);
		
		List<DefaultPartyUserPo> entitys = new ArrayList<>();
		 if(PartyType.ORG.getValue().equals(partyType)){
			entitys = defaultPartyUserRepository.findByParty(partyType,null);
		}
		return cast2User(entitys);
	}
	
	/**
	 * The role must exist first, and the users are then read by the id stored on the role.
	 */
	@Override
	public List<User> findByRole(String roleId) {
		PartyParamsValidator.paramValidateObject(roleId, "角色ID为空");
		List<DefaultPartyUserPo> entitys = new ArrayList<>();
		DefaultPartyRolePo role = defaultPartyRoleRepository.get(roleId);
		if(BeanUtils.isEmpty(role)){
			return Collections.emptyList();
		}
		entitys = defaultPartyUserRepository.findByRoleId(role.getId());
		
		return cast2User(entitys);
	}
	
	/**
	 * The alias is resolved to a role, and findByRole looks that role up again by its id.
	 */
	@Override
	public List<User> findByRoleAlias(String roleAlias) {
		PartyParamsValidator.paramValidateObject(roleAlias, "角色别名为空");
		DefaultPartyRolePo role = defaultPartyRoleRepository.getRoleByRoleAlias(roleAlias);
		if(BeanUtils.isEmpty(role)){
			return Collections.emptyList();
		}
		return this.findByRole(role.getId());
	}

	/**
	 * Returns null, not an empty list, when the group has no membership rows; otherwise member ids
	 * are collected and loaded in one findByIds call.
	 */
	@Override
	public List<User> findByGroupId(String groupId) {
		PartyParamsValidator.paramValidateObject(groupId, "用户组ID为空");
		
		List<PartyUserGroupPo> ugList = partyUserGroupRepository.findByGroupId(groupId);
		if(BeanUtils.isEmpty(ugList)){
			return null;
		}
		
		List<String> ids =  new ArrayList<>();
		for(PartyUserGroupPo ug : ugList){
			ids.add(ug.getUserId());
		}
		
		List<DefaultPartyUserPo> entitys = defaultPartyUserRepository.findByIds(ids);
		
		return cast2User(entitys);
	}
	
	/**
	 * Builds a union across groups, where removeAll followed by addAll moves a repeated user to
	 * the end. For example, groups [u1,u2] and [u2,u3] give [u1,u2,u3]. The null from
	 * findByGroupId counts as empty, and the group is skipped.
	 */
	@Override
	public List<User> findByGroupIds(List<String> groupIds) {
		PartyParamsValidator.paramValidateObject(groupIds, "用户组ID列表为空");
		
		List<User> us = new ArrayList<User>();
		List<User> us_ = null;
		for(String groupId : groupIds){
			us_ = findByGroupId(groupId);
			if(BeanUtils.isEmpty(us_)){
				continue;
			}
			us.removeAll(us_);
			us.addAll(us_);
		}
		
		return us;
	}

	/**
	 * A missing default security policy means the account never expires here. The base time is the
	 * update time when present, otherwise the creation time, and the policy's timeLimit is added
	 * to it in days. For example, a limit of 90 with an update 30 days ago gives an expiry 60 days
	 * ahead. That expiry is passed to DateUtil.compare together with the current time.
	 */
	@Override
	public boolean expried(String account) {
		PartyParamsValidator.paramValidateObject(account, "用户名为空");
		// 根据账号查询用户
		DefaultPartyUserPo user = defaultPartyUserRepository.getByAccount(account);
		PartyParamsValidator.paramValidateObject(user, "用户不存在");
		// 获取默认防护策略
		UserSecurityPo userSecurity = userSecurityRepository.getDefaultUserSecurity();
		if (BeanUtils.isEmpty(userSecurity)) {
			return false;
		}
		// 获取防护策略的时限
		Short limit = userSecurity.getTimeLimit();
		// 获取用户的创建时间
		Date createTime = user.getCreateTime();
		Date updateTime = user.getUpdateTime();
		// 有更新时间时以更新时间为准
		Date time = BeanUtils.isEmpty(updateTime) ? createTime : updateTime;
		Date exprieTime = DateUtil.addDays(time, limit.shortValue());
		Date currentTime = new Date();
		return DateUtil.compare(exprieTime, currentTime);
	}

	@Override
	public String getByIdJson(String userId) {
		User entity = getById(userId);
		return JacksonUtil.toJsonString(entity);
	}

	@Override
	public String getByAccountJson(String account) {
		User entity = getByAccount(account);
		return JacksonUtil.toJsonString(entity);
	}

	public String getByWcAccountJson(String wcAccount) {
		User entity = getByWcAccount(wcAccount);
		return JacksonUtil.toJsonString(entity);
	}

	/**
	 * The JSON is built by string concatenation, giving for example {"isSuper":true}.
	 */
	@Override
	public String isSuperUserJson(String account) {
		boolean isSuper = isSuperUser(account);
		return "{\"isSuper\":" +  isSuper + "}";
	}

	@Override
	public String isDeletedJson(String userId) {
		boolean deleted = isDeleted(userId);
		return "{\"isDeleted\":" + deleted + "}";
	}

	@Override
	public String findSupOrSubByUserIdJson(String userId, int relLevel, String pattern) {
		List<User> entitys = findSupOrSubByUserId(userId, relLevel, pattern);
		return JacksonUtil.toJsonString(entitys);
	}

	@Override
	public String findSupOrSubByAccountJson(String account, int relLevel, String pattern) {
		List<User> entitys = findSupOrSubByAccount(account, relLevel, pattern);
		return JacksonUtil.toJsonString(entitys);
	}

	@Override
	public String findSupOrSubUserByUserIdJson(String userId, int relLevel, String pattern) {
		List<User> entitys = findSupOrSubUserByUserId(userId, relLevel, pattern);
		return JacksonUtil.toJsonString(entitys);
	}

	@Override
	public String findSupOrSubUserByAccountJson(String account, int relLevel, String pattern) {
		List<User> entitys = findSupOrSubUserByAccount(account, relLevel, pattern);
		return JacksonUtil.toJsonString(entitys);
	}

	@Override
	public String findByUserRelationJson(String account, String relTypeKey, String relPartyName, int relLevel, boolean isRecursion) {
		List<User> entitys = findByUserRelation(account, relTypeKey, relPartyName, relLevel, isRecursion);
		return JacksonUtil.toJsonString(entitys);
	}

	@Override
	public String findByUserRelationJson(String account, String relTypeKey, String relPartyName) {
		List<User> entitys = findByUserRelation(account, relTypeKey, relPartyName);
		return JacksonUtil.toJsonString(entitys);
	}

	@Override
	public String findByUserIdRelationJson(String userId, String relTypeKey, String relPartyName) {
		List<User> entitys = findByUserIdRelation(userId, relTypeKey, relPartyName);
		return JacksonUtil.toJsonString(entitys);
	}

	@Override
	public String findByPartyRelationJson(String alias, String partyType, String relTypeKey) {
		List<User> entitys = findByPartyRelation(alias, partyType, relTypeKey);
		return JacksonUtil.toJsonString(entitys);
	}

	@Override
	public String findByPartyRelationJson(String alias, String partyType) {
		List<User> entitys = findByPartyRelation(alias, partyType);
		return JacksonUtil.toJsonString(entitys);
	}

	@Override
	public String findByAttrValueJson(String key, Object value) {
		List<User> entitys = findByAttrValue(key, value);
		return JacksonUtil.toJsonString(entitys);
	}

	@Override
	public String findByPartyAttrParamJson(String json) {
		List<User> entitys = findByPartyAttrParam(json);
		return JacksonUtil.toJsonString(entitys);
	}

	@Override
	public String findByUserAttrParamJson(String json) {
		List<User> entitys = findByUserAttrParam(json);
		return JacksonUtil.toJsonString(entitys);
	}
	
	@Override
	public String findByPartyGradeRelJson(String partyPath, String relTypeKey, String grade, String strategy) {
		List<User> entitys = findByPartyGradeRel( partyPath,  relTypeKey,  grade,  strategy);
		return JacksonUtil.toJsonString(entitys);
	}
	
	@Override
	public String findByPartyJson(String partyId){
		List<User> entitys = findByParty(partyId);
		return JacksonUtil.toJsonString(entitys);
	}
	@Override
	public String findByPartyJson(String partyId, String partyType){
		List<User> entitys = findByParty(partyId,partyType);
		return JacksonUtil.toJsonString(entitys);
	}

	@Override
	public String findByRoleJson(String roleId){
		List<User> entitys = findByRole(roleId);
		return JacksonUtil.toJsonString(entitys);
	}
	
	@Override
	public String findByRoleAliasJson(String roleAlias) {
		List<User> entitys = findByRoleAlias(roleAlias);
		return JacksonUtil.toJsonString(entitys);
	}
	

	/**
	 * Returns the list's toString text instead of Jackson output, so the format follows the User
	 * objects' toString.
	 */
	@Override
	public String queryDialogUserByParamsJson(Map<String, Object> params, Page page) {
		List<User> entitys = queryDialogUserByParams(params, page);
		return entitys.toString();
	}

	@Override
	public String findAllJson() {
		List<User> entitys = findAll();
		return JacksonUtil.toJsonString(entitys);
	}

	@Override
	public String findByParamsJson(Map<String, Object> params) {
		List<User> entitys = findByParams(params);
		return JacksonUtil.toJsonString(entitys);
	}

	/**
	 * When the group has no members, findByGroupId's null is what gets serialized.
	 */
	@Override
	public String findByGroupIdJson(String groupId) {
		return JacksonUtil.toJsonString(findByGroupId(groupId));
	}
	
	@Override
	public String findByGroupIdsJson(List<String> groupIds) {
		return JacksonUtil.toJsonString(findByGroupIds(groupIds));
	}

	/**
	 * Widens each persistence object to User, keeping the order. Empty input gives the immutable
	 * Collections.emptyList, so a caller may add to the result only after checking that it is
	 * non-empty.
	 */
	private List<User> cast2User(List<DefaultPartyUserPo> users) {
		if (BeanUtils.isEmpty(users)) {
			return Collections.emptyList();
		}

		List<User> res = new ArrayList<User>();

		for (DefaultPartyUserPo user : users) {
			res.add(user);
		}
		return res;
	}
	
	/**
	 * Each entity id is used as a user id and loaded one at a time, so n entities cost n
	 * repository reads; the result of each get is added unchanged.
	 */
	private List<User> castEntity2User(List<PartyEntityPo> entitys) {
		if (BeanUtils.isEmpty(entitys)) {
			return Collections.emptyList();
		}

		List<User> res = new ArrayList<User>();

		for (PartyEntityPo entity : entitys) {
			res.add(defaultPartyUserRepository.get(entity.getId()));
		}
		return res;
	}
	
	/**
	 * Each employee id is used as a user id, the same pairing findSupOrSub* rely on when they load
	 * the employee record by the user's id.
	 */
	private List<User> castEmployee2User(List<PartyEmployeePo> users) {
		if (BeanUtils.isEmpty(users)) {
			return Collections.emptyList();
		}

		List<User> res = new ArrayList<User>();

		for (PartyEmployeePo user : users) {
			DefaultPartyUserPo userTmp = defaultPartyUserRepository.get(user.getId());
			res.add(userTmp);
		}
		return res;
	}

	@Override
	public String findByNullPartyJson(String partyType) {
		List<User> list = findByNullParty(partyType);
		return JacksonUtil.toJsonString(list);
	}

	/**
	 * Returns the repository's string unchanged, exactly as findUserByRoleId does.
	 */
	@Override
	public String findUserByRoleIdJson(String id) {
		return defaultPartyUserRepository.findUserByRoleId(id);
	}

	@Override
	public String findUserByRoleId(String roleId) {
		return defaultPartyUserRepository.findUserByRoleId(roleId);
	}
	
	/**
	 * The accounts and status strings are passed to the employee repository as given, and its
	 * result is serialized with Jackson.
	 */
	@Override
	public String findUserByAccs(String accounts, String status) {
		return JacksonUtil.toJsonString( defaultPartyEmployeeRepository.findUserByAccs(accounts, status));
	}
	
	/**
	 * Serializes the persistence objects returned for the parameter map directly, without
	 * converting them to User.
	 */
	public String findByPartyJson(Map<String, Object> params){
		List<DefaultPartyUserPo> list = defaultPartyUserRepository.findByParty(params);
		return JacksonUtil.toJsonString(list);
	}
}
