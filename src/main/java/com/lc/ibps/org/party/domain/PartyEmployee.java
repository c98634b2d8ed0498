package com.lc.ibps.org.party.domain;

import com.lc.ibps.api.org.constant.PartyRelType;
import com.lc.ibps.api.org.constant.PartyType;
import com.lc.ibps.api.org.constant.UserStatus;
import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.base.core.encrypt.EncryptUtil;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.db.id.UniqueIdUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.org.party.builder.PartyEntityBuilder;
import com.lc.ibps.org.party.builder.PartyRelBuilder;
import com.lc.ibps.org.party.persistence.dao.PartyAttrValueDao;
import com.lc.ibps.org.party.persistence.dao.PartyEmployeeDao;
import com.lc.ibps.org.party.persistence.dao.PartyEmployeeQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyEntityDao;
import com.lc.ibps.org.party.persistence.dao.PartyEntityQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyRelDao;
import com.lc.ibps.org.party.persistence.dao.PartyRelQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyUserDao;
import com.lc.ibps.org.party.persistence.dao.PartyUserGroupDao;
import com.lc.ibps.org.party.persistence.dao.PartyUserGroupQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyUserLimitDao;
import com.lc.ibps.org.party.persistence.dao.PartyUserQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyUserRoleDao;
import com.lc.ibps.org.party.persistence.dao.PartyUserRoleQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyEmployeePo;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;
import com.lc.ibps.org.party.persistence.entity.PartyUserGroupPo;
import com.lc.ibps.org.party.persistence.entity.PartyUserLimitPo;
import com.lc.ibps.org.party.persistence.entity.PartyUserPo;
import com.lc.ibps.org.party.persistence.entity.PartyUserRolePo;
import com.lc.ibps.org.party.persistence.vo.PartyEmployeeVo;
import com.lc.ibps.org.party.persistence.vo.PartyPositionVo;
import com.lc.ibps.org.party.persistence.vo.PartyRoleVo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;

import org.springframework.context.annotation.Scope;
import org.springframework.transaction.annotation.Transactional;

/**
 * <pre>
 * 描述：员工 领域对象
 * An employee is three rows with one id: PARTY_EMPLOYEE, PARTY_USER (its account) and PARTY_ENTITY
 * (alias = account). Its links are:
 * - org: GROUP_ID_ (one org) and the relation org -> employee (SLAVE_DEFAULT);
 * - positions: POSITIONS_ (comma-separated ids); the main post is the first of them and the one position with
 *   the relation position -> employee (SLAVE_DEFAULT); the principal of a position: position -> employee
 *   (PRINCIPAL);
 * - org manager: org -> employee (ORG_MANAGER); subordinates: superior -> subordinate (SLAVE_DEFAULT);
 * - roles: PARTY_USER_ROLE and role -> employee (USER_ROLE), as PartyRole.addUser writes them;
 * - user groups (ORG_USER_GROUP), attribute values, and a lock (PARTY_USER_LIMIT, status LOCKED).
 * </pre>
 */
@Transactional
@Scope("prototype")
public class PartyEmployee extends AbstractDomain<String, PartyEmployeePo> {
	@Resource
	private PartyEmployeeDao partyEmployeeDao;
	@Resource
	private PartyEmployeeQueryDao partyEmployeeQueryDao;
	@Resource
	private PartyUserDao partyUserDao;
	@Resource
	private PartyUserQueryDao partyUserQueryDao;
	@Resource
	private PartyEntityDao partyEntityDao;
	@Resource
	private PartyEntityQueryDao partyEntityQueryDao;
	@Resource
	private PartyRelDao partyRelDao;
	@Resource
	private PartyRelQueryDao partyRelQueryDao;
	@Resource
	private PartyUserRoleDao partyUserRoleDao;
	@Resource
	private PartyUserRoleQueryDao partyUserRoleQueryDao;
	@Resource
	private PartyUserGroupDao partyUserGroupDao;
	@Resource
	private PartyUserGroupQueryDao partyUserGroupQueryDao;
	@Resource
	private PartyAttrValueDao partyAttrValueDao;
	@Resource
	private PartyUserLimitDao partyUserLimitDao;

	@Override
	protected void init() {
		setDao(partyEmployeeDao);
	}

	/**
	 * Creates the employee (getData) with its user (vo.user, password hashed by PartyUser), entity
	 * row, org and positions (vo's position list, else the employee's POSITIONS_), roles, attribute
	 * values and user groups.
	 */
	public void createByCascade(PartyEmployeeVo vo) {
		PartyEmployeePo po = getData();
		// With no user in vo, a blank one is used, so the alias is its null account.
		PartyUserPo user = BeanUtils.isEmpty(vo.getUser()) ? new PartyUserPo() : vo.getUser();
		// The alias must be set before buildPartyEntity copies it to the entity row.
		po.setAlias(user.getAccount());
		// Sets the id, type and path; this must come before the id is copied to the entity, the
		// user and the relations.
		ensureDataIntegrityAtCreate(po);
		// A position list in vo wins even when it is empty, which leaves POSITIONS_ empty;
		// positionIds drops empty and repeated ids.
		List<String> posIds = vo.getPositionVoList() != null ? positionIds(vo) : ids(po.getPositions());
		// e.g. ["p1","p2"] gives "p1,p2", and p1 is the first position.
		po.setPositions(StringUtil.join(posIds, ","));
		partyEmployeeDao.create(po);
		partyEntityDao.create(PartyEntityBuilder.buildPartyEntity(po));

		// The user row shares the employee's id; any id in vo.user is overwritten.
		user.setId(po.getId());
		if (StringUtil.isEmpty(user.getTenantId())) {
			user.setTenantId(po.getTenantId());
		}
		// A user without a super flag is stored as "N".
		if (StringUtil.isEmpty(user.getIsSuper())) {
			user.setIsSuper("N");
		}
		user.setCreateTime(new Date());
		partyUser(user).create();

		// There is no old org on create, so only the new org relation is written, and only when
		// GROUP_ID_ is set.
		linkOrg(po.getId(), null, po.getGroupID());
		// Nothing exists yet, so nothing is replaced.
		saveLists(po.getId(), vo, false);
	}

	/**
	 * Updates the employee (getData, id required) and its entity name and alias, its user (a new
	 * password is hashed; an empty or unchanged one keeps the stored one), its org and positions
	 * (the relations follow), and replaces the roles, attribute values and user groups whose lists
	 * vo carries (a list not given is left as it is).
	 */
	public void updateByCascade(PartyEmployeeVo vo) {
		PartyEmployeePo po = getData();
		// An unknown employee throws OrgException before anything is written.
		PartyEmployeePo old = getEmployee(po.getId());
		PartyUserPo user = vo.getUser();
		String id = po.getId();

		// A position list in vo wins; else the po's POSITIONS_, or the stored one when that is
		// null.
		List<String> posIds = vo.getPositionVoList() != null ? positionIds(vo)
				: ids(po.getPositions() != null ? po.getPositions() : old.getPositions());
		// The first old id is the former main post.
		List<String> oldIds = ids(old.getPositions());
		// a main post that is kept stays first
		if (!oldIds.isEmpty() && posIds.contains(oldIds.get(0))
				&& BeanUtils.isNotEmpty(partyRelQueryDao.getByMSB(oldIds.get(0), id, PartyRelType.SLAVE_DEFAULT))) {
			// e.g. old "p1,p2" and new "p3,p1" give "p1,p3" when p1 still holds its SLAVE_DEFAULT
			// relation.
			posIds.remove(oldIds.get(0));
			posIds.add(0, oldIds.get(0));
		}
		po.setPositions(StringUtil.join(posIds, ","));
		// An empty org in po drops the old org relation and adds no new one.
		linkOrg(id, old.getGroupID(), po.getGroupID());
		// Positions that were left lose their main-post relation; new positions get none here.
		unlinkPositions(id, oldIds, posIds);
		// Writes getData, with the joined POSITIONS_ set above.
		super.update();

		// The stored user is read once and used both for the account fallback and for the update
		// below.
		PartyUserPo stored = partyUserQueryDao.get(id);
		// The account comes from vo.user when it has one, else from the stored user, and becomes
		// the entity alias.
		String account = BeanUtils.isNotEmpty(user) && StringUtil.isNotEmpty(user.getAccount()) ? user.getAccount()
				: BeanUtils.isEmpty(stored) ? null : stored.getAccount();
		PartyEntityPo entity = partyEntityQueryDao.get(id);
		// An employee without an entity row gets one now, built as on create.
		if (BeanUtils.isEmpty(entity)) {
			po.setAlias(account);
			// The existing id is kept, because an id is only made when it is empty; the path is
			// computed again.
			ensureDataIntegrityAtCreate(po);
			partyEntityDao.create(PartyEntityBuilder.buildPartyEntity(po));
		} else {
			// Only the name and alias of an existing entity follow; its path stays.
			entity.setName(po.getName());
			entity.setAlias(account);
			partyEntityDao.update(entity);
		}

		// An employee without a user row gets one, from vo.user or blank, with the employee's id.
		if (BeanUtils.isEmpty(stored)) {
			PartyUserPo created = BeanUtils.isEmpty(user) ? new PartyUserPo() : user;
			created.setId(id);
			created.setCreateTime(new Date());
			partyUser(created).create();
		} else if (BeanUtils.isNotEmpty(user)) {
			stored.setAccount(account);
			// The stored password is a hash, so a given value equal to it counts as unchanged and
			// is not hashed twice; any other non-empty value is hashed with SHA-256.
			if (StringUtil.isNotEmpty(user.getPassword()) && !user.getPassword().equals(stored.getPassword())) {
				stored.setPassword(EncryptUtil.encryptSha256(user.getPassword()));
				stored.setUpdateTime(new Date());
			}
			// An empty super flag or tenant keeps the stored value.
			if (StringUtil.isNotEmpty(user.getIsSuper())) {
				stored.setIsSuper(user.getIsSuper());
			}
			if (StringUtil.isNotEmpty(user.getTenantId())) {
				stored.setTenantId(user.getTenantId());
			}
			partyUser(stored).update();
		}
		// Each list vo carries replaces the old one.
		saveLists(id, vo, true);
	}

	/** Gives the employee the roles ("r1,r2"), as PartyRole.addUser does. */
	public void addRole(String id, String roles) {
		PartyRole partyRole = AppUtil.getBean(PartyRole.class);
		// One PartyRole.addUser call per role.
		for (String roleId : ids(roles)) {
			partyRole.addUser(new String[] { id }, roleId);
		}
	}

	/** Takes the roles ("r1,r2") from the employee, as PartyRole.removeUser does. */
	public void removeRole(String id, String roles) {
		PartyRole partyRole = AppUtil.getBean(PartyRole.class);
		for (String roleId : ids(roles)) {
			partyRole.removeUser(roleId, new String[] { id });
		}
	}

	/** Adds the positions ("p1,p2") to the employee's positions. */
	public void addPosition(String id, String posIds) {
		PartyEmployeePo po = getEmployee(id);
		List<String> newIds = ids(po.getPositions());
		for (String posId : ids(posIds)) {
			// A position already held is skipped; new ones go at the end, so the first position
			// stays first.
			if (!newIds.contains(posId)) {
				newIds.add(posId);
			}
		}
		// New positions get no main-post relation here.
		setPositions(po, newIds);
	}

	/** Takes the positions ("p1,p2") out of the employee's positions (and its main post). */
	public void removePosInfo(String id, String posIds) {
		PartyEmployeePo po = getEmployee(id);
		List<String> newIds = ids(po.getPositions());
		// When the first position is removed, the next one becomes first; setPositions writes no
		// main-post relation for it.
		newIds.removeAll(ids(posIds));
		setPositions(po, newIds);
	}

	/** Puts the employee in the org, in place of its former org. */
	public void addOrg(String id, String orgId) {
		PartyEmployeePo po = getEmployee(id);
		// This reads the former org, so it must run before GROUP_ID_ is overwritten.
		linkOrg(id, po.getGroupID(), orgId);
		po.setGroupID(orgId);
		partyEmployeeDao.update(po);
	}

	/** Takes the employee out of the org; its org becomes empty when it was that org. */
	public void removeOrgInfo(String userId, String orgId) {
		PartyEmployeePo po = getEmployee(userId);
		// The relation is deleted even when orgId is not the employee's org; GROUP_ID_ only
		// changes when it matches.
		partyRelDao.deleteByMSB(orgId, userId, PartyRelType.SLAVE_DEFAULT);
		if (Objects.equals(orgId, po.getGroupID())) {
			// Cleared to "", not null.
			po.setGroupID("");
			partyEmployeeDao.update(po);
		}
	}

	public void addOrgInfo(String orgId, String[] userIds) {
		// An unknown user throws OrgException and stops the loop there.
		for (String userId : userIds) {
			addOrg(userId, orgId);
		}
	}

	public void removeOrgInfo(String orgId, String[] userIds) {
		for (String userId : userIds) {
			// The single-user overload takes the user id first, then the org id.
			removeOrgInfo(userId, orgId);
		}
	}

	/** Adds the employee to the user groups ("g1,g2") it is not in yet. */
	public void addGroup(String id, String groups) {
		for (String groupId : ids(groups)) {
			// No second membership of the same group.
			if (BeanUtils.isEmpty(partyUserGroupQueryDao.getByUGId(id, groupId))) {
				createUserGroup(id, groupId);
			}
		}
	}

	public void removeGroup(String id, String groups) {
		for (String groupId : ids(groups)) {
			// Removing a membership that does not exist has no effect here.
			partyUserGroupDao.deleteByUGId(id, groupId);
		}
	}

	/**
	 * Deletes the employees with their user, entity row, relations (either side), roles, user
	 * groups, attribute values and lock.
	 */
	public void removeCascadeByIds(String[] ids) {
		for (String id : ids) {
			PartyUserPo user = partyUserQueryDao.get(id);
			if (BeanUtils.isNotEmpty(user)) {
				// The lock is keyed by account, so it must go while the user row that holds the
				// account still exists.
				partyUserLimitDao.deleteByAccount(user.getAccount());
			}
			for (PartyUserRolePo userRole : partyUserRoleQueryDao.findUserRolesByUserId(id)) {
				partyUserRoleDao.delete(userRole.getId());
			}
			partyUserGroupDao.deleteByUserId(id);
			// Relations where the employee is on either side, main or sub.
			partyRelDao.deleteByMainOrSubPid(id, id);
			partyAttrValueDao.deleteByEntityId(id);
			partyUserDao.delete(id);
		}
		// Employee rows, then entity rows, after the cleanup of each id.
		super.deleteByIds(ids);
		partyEntityDao.deleteByIds(ids);
	}

	/**
	 * Locks the users ("u1,u2"): a PARTY_USER_LIMIT row (lock mode, unlock time = now + time
	 * minutes) and the status LOCKED.
	 */
	public void lock(String ids, String lockMode, Integer time) {
		for (String id : ids(ids)) {
			// An unknown id throws before anything is written for it; the ids before it are
			// already locked in this call.
			lock(getUser(partyUserQueryDao.get(id), id), lockMode, time);
		}
	}

	public void lockByAccount(String account, String lockMode, Integer time) {
		lock(getUser(partyUserQueryDao.getByAccount(account), account), lockMode, time);
	}

	/** Unlocks the users ("u1,u2"): no lock row, and LOCKED becomes NORMAL. */
	public void unlock(String ids) {
		for (String id : ids(ids)) {
			unlock(getUser(partyUserQueryDao.get(id), id));
		}
	}

	public void unlockByAccount(String account) {
		unlock(getUser(partyUserQueryDao.getByAccount(account), account));
	}

	/** The employees ("u1,u2") get the status DISABLED. */
	public void disable(String ids) {
		for (String id : ids(ids)) {
			PartyEmployeePo po = getEmployee(id);
			// An unknown id throws; the employees before it are already disabled in this call.
			po.setStatus(UserStatus.DISABLED.getValue());
			partyEmployeeDao.update(po);
		}
	}

	/** The employees relIds become subordinates of the employee id. */
	public void addUnder(String id, String[] relIds) {
		for (String relId : relIds) {
			// The employee id is the main side and relId the sub; a relation that already exists
			// is not made twice.
			saveRel(id, PartyType.EMPLOYEE, relId, PartyRelType.SLAVE_DEFAULT);
		}
	}

	public void removeUnder(String id, String[] relIds) {
		for (String relId : relIds) {
			partyRelDao.deleteByMSB(id, relId, PartyRelType.SLAVE_DEFAULT);
		}
	}

	public void addManager(String orgId, String[] userIds) {
		for (String userId : userIds) {
			saveRel(orgId, PartyType.ORG, userId, PartyRelType.ORG_MANAGER);
		}
	}

	public void removeManager(String orgId, String[] userIds) {
		for (String userId : userIds) {
			partyRelDao.deleteByMSB(orgId, userId, PartyRelType.ORG_MANAGER);
		}
	}

	/** The position becomes the employee's one main post, first of its positions. */
	public void assignMainPost(String posId, String userId) {
		PartyEmployeePo po = getEmployee(userId);
		List<String> newIds = ids(po.getPositions());
		// The main-post relation of every current position is dropped first, so only one is left
		// afterwards.
		for (String other : newIds) {
			partyRelDao.deleteByMSB(other, userId, PartyRelType.SLAVE_DEFAULT);
		}
		newIds.remove(posId);
		// e.g. "p1,p2,p3" with p3 gives "p3,p1,p2"; a position not yet held is added in front.
		newIds.add(0, posId);
		setPositions(po, newIds);
		// Written after the clearing above, so this is the one main-post relation.
		saveRel(posId, PartyType.POSITION, userId, PartyRelType.SLAVE_DEFAULT);
	}

	/** The position is no longer the employee's main post; it stays one of its positions. */
	public void removeMainPost(String posId, String userId) {
		// POSITIONS_ is not changed, so the position stays in the list and may stay first.
		partyRelDao.deleteByMSB(posId, userId, PartyRelType.SLAVE_DEFAULT);
	}

	/** The employee becomes a principal (manager) of the position. */
	public void assignPrincipal(String posId, String userId) {
		saveRel(posId, PartyType.POSITION, userId, PartyRelType.PRINCIPAL);
	}

	public void removePrincipal(String posId, String userId) {
		partyRelDao.deleteByMSB(posId, userId, PartyRelType.PRINCIPAL);
	}

	public void addUsertoPos(String posId, String[] userIds) {
		for (String userId : userIds) {
			addPosition(userId, posId);
		}
	}

	public void removePositionInfo(String posId, String[] userIds) {
		for (String userId : userIds) {
			removePosInfo(userId, posId);
		}
	}

	/** Id, party type EMPLOYEE and path (under the parent entity, "0" or empty for none). */
	private void ensureDataIntegrityAtCreate(PartyEmployeePo po) {
		String path = "";
		String parentId = po.getParentId();
		// An empty parent or "0" puts the entity at the top, so the path is just its id and a dot,
		// e.g. "9.".
		if (StringUtil.isNotEmpty(parentId) && !"0".equals(parentId)) {
			PartyEntityPo parent = partyEntityQueryDao.get(parentId);
			if (BeanUtils.isEmpty(parent)) {
				throw new OrgException("父节点参与者不存在或已删除!");
			}
			// e.g. parent path "1.5." and id "9" give "1.5.9.".
			path = parent.getPath();
		}
		// An id that is already set is kept.
		if (StringUtil.isEmpty(po.getId())) {
			po.setId(UniqueIdUtil.getId());
		}
		po.setPartyType(PartyType.EMPLOYEE.getValue());
		po.setPath(path + po.getId() + ".");
	}

	/** Roles, attribute values and user groups from vo; on update a given list replaces the old. */
	private void saveLists(String id, PartyEmployeeVo vo, boolean replace) {
		if (vo.getRoleVoList() != null) {
			List<String> roleIds = new ArrayList<String>();
			for (PartyRoleVo role : vo.getRoleVoList()) {
				roleIds.add(role.getId());
			}
			if (replace) {
				// Only the roles missing from the list are removed; the roles in the list go
				// through addRole again, held or not.
				for (PartyUserRolePo userRole : partyUserRoleQueryDao.findUserRolesByUserId(id)) {
					if (!roleIds.contains(userRole.getRoleID())) {
						removeRole(id, userRole.getRoleID());
					}
				}
			}
			addRole(id, StringUtil.join(roleIds, ","));
		}
		if (vo.getAttrValueVoList() != null) {
			// Attribute values go through PartyEntity.addAttr on both create and update; no old
			// values are deleted here first.
			PartyEntity partyEntity = AppUtil.getBean(PartyEntity.class);
			partyEntity.addAttr(id, vo.getAttrValueVoList());
		}
		if (vo.getUserGroupPoList() != null) {
			if (replace) {
				// All memberships go, and the given ones are created again; repeats in the list
				// are not checked.
				partyUserGroupDao.deleteByUserId(id);
			}
			for (PartyUserGroupPo userGroup : vo.getUserGroupPoList()) {
				createUserGroup(id, userGroup.getGroupId());
			}
		}
	}

	private void createUserGroup(String userId, String groupId) {
		PartyUserGroupPo userGroup = new PartyUserGroupPo();
		userGroup.setUserId(userId);
		userGroup.setGroupId(groupId);
		partyUserGroupDao.create(userGroup);
	}

	private void setPositions(PartyEmployeePo po, List<String> newIds) {
		// Compared against the stored list, before POSITIONS_ is overwritten.
		unlinkPositions(po.getId(), ids(po.getPositions()), newIds);
		po.setPositions(StringUtil.join(newIds, ","));
		partyEmployeeDao.update(po);
	}

	/** A position the employee leaves is no longer its main post. */
	private void unlinkPositions(String userId, List<String> oldIds, List<String> newIds) {
		for (String posId : oldIds) {
			if (!newIds.contains(posId)) {
				partyRelDao.deleteByMSB(posId, userId, PartyRelType.SLAVE_DEFAULT);
			}
		}
	}

	/** The org relation from the old org to the new one (either may be empty). */
	private void linkOrg(String userId, String oldOrgId, String newOrgId) {
		// When the org is unchanged, the old relation stays and saveRel below finds it.
		if (StringUtil.isNotEmpty(oldOrgId) && !oldOrgId.equals(newOrgId)) {
			partyRelDao.deleteByMSB(oldOrgId, userId, PartyRelType.SLAVE_DEFAULT);
		}
		if (StringUtil.isNotEmpty(newOrgId)) {
			saveRel(newOrgId, PartyType.ORG, userId, PartyRelType.SLAVE_DEFAULT);
		}
	}

	/** The relation main -> employee, unless it exists. */
	private void saveRel(String mainPid, PartyType mainType, String userId, PartyRelType biz) {
		// Looking before creating keeps one relation per main party, employee and type.
		if (BeanUtils.isNotEmpty(partyRelQueryDao.getByMSB(mainPid, userId, biz))) {
			return;
		}
		partyRelDao.create(PartyRelBuilder.build(mainPid, mainType, userId, PartyType.EMPLOYEE, biz));
	}

	private void lock(PartyUserPo user, String lockMode, Integer time) {
		// Deleting first keeps at most one lock row per account.
		partyUserLimitDao.deleteByAccount(user.getAccount());
		PartyUserLimitPo limit = new PartyUserLimitPo();
		limit.setAccount(user.getAccount());
		limit.setLockMode(lockMode);
		// e.g. time 30 gives now plus 1,800,000 ms; the long factor keeps a large time from
		// overflowing int, and a null time throws on unboxing.
		limit.setUnlockTime(new Date(System.currentTimeMillis() + time * 60000L));
		partyUserLimitDao.create(limit);
		// The status is set on the employee row, which shares the user's id.
		setStatus(user.getId(), UserStatus.LOCKED.getValue());
	}

	private void unlock(PartyUserPo user) {
		partyUserLimitDao.deleteByAccount(user.getAccount());
		PartyEmployeePo po = partyEmployeeQueryDao.get(user.getId());
		// Only LOCKED goes back to NORMAL; any other status, e.g. DISABLED, stays.
		if (BeanUtils.isNotEmpty(po) && UserStatus.LOCKED.getValue().equals(po.getStatus())) {
			setStatus(user.getId(), UserStatus.NORMAL.getValue());
		}
	}

	private void setStatus(String id, String status) {
		PartyEmployeePo po = partyEmployeeQueryDao.get(id);
		if (BeanUtils.isNotEmpty(po)) {
			po.setStatus(status);
			partyEmployeeDao.update(po);
		}
	}

	private PartyUser partyUser(PartyUserPo user) {
		// The bean is fetched on each call and given the user as its data.
		PartyUser partyUser = AppUtil.getBean(PartyUser.class);
		partyUser.setData(user);
		return partyUser;
	}

	private PartyEmployeePo getEmployee(String id) {
		PartyEmployeePo po = partyEmployeeQueryDao.get(id);
		if (BeanUtils.isEmpty(po)) {
			throw new OrgException("员工【" + id + "】不存在");
		}
		return po;
	}

	private PartyUserPo getUser(PartyUserPo user, String key) {
		// key is the id or the account; it is only used in the message.
		if (BeanUtils.isEmpty(user)) {
			throw new OrgException("用户【" + key + "】不存在");
		}
		return user;
	}

	private List<String> positionIds(PartyEmployeeVo vo) {
		List<String> posIds = new ArrayList<String>();
		for (PartyPositionVo position : vo.getPositionVoList()) {
			// Empty and repeated ids are dropped and the order is kept, e.g. [p2, "", p1, p2]
			// gives [p2, p1].
			if (StringUtil.isNotEmpty(position.getId()) && !posIds.contains(position.getId())) {
				posIds.add(position.getId());
			}
		}
		return posIds;
	}

	/** The ids of a comma-separated list, without empty ones; a list that may be changed. */
	private static List<String> ids(String csv) {
		if (StringUtil.isEmpty(csv)) {
			return new ArrayList<String>();
		}
		// Copied into an ArrayList because Arrays.asList has a fixed size and callers add and
		// remove ids.
		return new ArrayList<String>(Arrays.asList(StringUtil.split(csv, ",")));
	}
}
