/*
 * Keeps role records in step across three stores: the role row, a matching party entity row that
 * carries the role's tree path, and an optional link to one subsystem. create and update act on
 * the PartyRolePo returned by getData, so that data must be set before the call. addUser and
 * removeUser grant or withdraw a role by writing or deleting both a user-role row and a
 * role-to-employee party relation.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.api.org.constant.PartyRelType;
import com.lc.ibps.api.org.constant.PartyType;
import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.db.id.UniqueIdUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.org.auth.persistence.dao.RoleSystemDao;
import com.lc.ibps.org.auth.persistence.entity.RoleSystemPo;
import com.lc.ibps.org.party.builder.PartyEntityBuilder;
import com.lc.ibps.org.party.builder.PartyRelBuilder;
import com.lc.ibps.org.party.persistence.dao.PartyAttrValueDao;
import com.lc.ibps.org.party.persistence.dao.PartyEntityDao;
import com.lc.ibps.org.party.persistence.dao.PartyEntityQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyRelDao;
import com.lc.ibps.org.party.persistence.dao.PartyRelQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyRoleDao;
import com.lc.ibps.org.party.persistence.dao.PartyRoleQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyUserRoleDao;
import com.lc.ibps.org.party.persistence.dao.PartyUserRoleQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;
import com.lc.ibps.org.party.persistence.entity.PartyRelPo;
import com.lc.ibps.org.party.persistence.entity.PartyRolePo;
import com.lc.ibps.org.party.persistence.entity.PartyUserRolePo;

import javax.annotation.Resource;

import org.springframework.context.annotation.Scope;
import org.springframework.transaction.annotation.Transactional;

/**
 * Prototype scope gives each caller a fresh instance, which matters because the instance carries
 * one role's data.
 */
@Transactional
@Scope("prototype")
public class PartyRole extends AbstractDomain<String, PartyRolePo> {

	@Resource
	private PartyRoleDao partyRoleDao;
	@Resource
	private PartyRoleQueryDao partyRoleQueryDao;
	@Resource
	private PartyEntityQueryDao partyEntityQueryDao;
	@Resource
	private PartyEntityDao partyEntityDao;
	@Resource
	private RoleSystemDao roleSystemDao;
	@Resource
	private PartyRelDao partyRelDao;
	@Resource
	private PartyAttrValueDao partyAttrValueDao;
	@Resource
	private PartyUserRoleQueryDao partyUserRoleQueryDao;
	@Resource
	private PartyRelQueryDao partyRelQueryDao;
	@Resource
	private PartyUserRoleDao partyUserRoleDao;

	@Override
	protected void init() {
		setDao(partyRoleDao);
	}

	@Override
	public void create() {
		PartyRolePo po = this.getData();
		po.setAlias(po.getRoleAlias());

		// The integrity step runs before the insert, so the id, party type and path are already on
		// the row and are copied into the party entity built next.
		po = this.ensureDataIntegrityAtCreate(po);
		partyRoleDao.create(po);
		PartyEntityPo partyEntityPo = PartyEntityBuilder.buildPartyEntity(po);
		partyEntityDao.create(partyEntityPo);
		createRoleSystem();
	}

	@Override
	public void update() {
		PartyRolePo po = this.getData();
		po.setAlias(po.getRoleAlias());

		// Old subsystem links are deleted after the row update and the link is written again at
		// the end, so the role keeps only the link named by its current subSystemId.
		super.update();
		//更新前删除原来子系统
		roleSystemDao.deleteByRoleId(po.getId());
		//取出原来的PartyEntity对象，进行更新
		PartyEntityPo partyEntity = partyEntityQueryDao.get(getId());
		// A role with no party entity row gets one built as on create, which also assigns its
		// path; otherwise only the name and alias are copied onto the stored entity.
		if (BeanUtils.isEmpty(partyEntity)) {
			//PartyEntity不存在时重新创建
			po = this.ensureDataIntegrityAtCreate(po);
			PartyEntityPo partyEntityPo = PartyEntityBuilder.buildPartyEntity(po);
			partyEntityDao.create(partyEntityPo);
		} else {
			partyEntity.setName(this.getData().getName());
			partyEntity.setAlias(this.getData().getRoleAlias());
			partyEntityDao.update(partyEntity);
		}
		//更新后创建引入的子系统
		createRoleSystem();
	}

	@Override
	public void deleteByIds(String... ids_) {
		// Role rows go first; then, for each id, its party relations (the id is passed as both
		// arguments), attribute values and subsystem links are removed; the party entity rows go
		// last.
		super.deleteByIds(ids_);
		//级联删除partyrel表及属性值
		for (String id : ids_) {
			partyRelDao.deleteByMainOrSubPid(id, id);
			partyAttrValueDao.deleteByEntityId(id);
			roleSystemDao.deleteByRoleId(id);
		}
		partyEntityDao.deleteByIds(ids_);
	}

	// 确保在创建时数据完整
	private PartyRolePo ensureDataIntegrityAtCreate(PartyRolePo po) {
		// A path is each ancestor's id followed by a dot, ending with the role's own id: a root
		// role with id r2 gets r2., and under a parent whose path is r1. it gets r1.r2. An empty
		// parentId or "0" marks a root.
		String path = "";
		String parentId = po.getParentId();
		// 不是根
		if (StringUtil.isNotEmpty(parentId) && !"0".equals(parentId)) {
			PartyRolePo parentPo = partyRoleQueryDao.get(parentId);
			// The parent must exist both as a role and as a party entity; if either lookup comes
			// back empty, an OrgException stops the save.
			PartyEntityPo parenE = BeanUtils.isEmpty(parentPo) ? null : partyEntityQueryDao.get(parentPo.getId());
			if (BeanUtils.isEmpty(parenE)) {
				throw new OrgException("父节点参与者不存在或已删除!");
			}
			path = parenE.getPath();
		}
		String id = po.getId();
		// A unique id is generated only when none was supplied, so a caller may fix the id
		// beforehand.
		if (StringUtil.isEmpty(id)) {
			id = UniqueIdUtil.getId();
			po.setId(id);
			po.setName(po.getName());
		}
		po.setPartyType(PartyType.ROLE.getValue());//归纳到角色
		path = path + po.getId() + ".";
		po.setPath(path);
		return po;
	}

	private void createRoleSystem() {
		PartyRolePo po = this.getData();
		String parentID = po.getSubSystemId();

		// A subSystemId of "0" or an empty one writes no link; any other value is stored as the
		// subsystem paired with this role's id.
		if(!"0".equals(parentID)) {
			RoleSystemPo roleSystem = new RoleSystemPo(parentID, po.getId());
			if (BeanUtils.isEmpty(parentID)) {
				return;
			}
			roleSystemDao.create(roleSystem);
		}
	}

	public void addUser(String[] userIds, String roleId) {
		// Both writes look for an existing row first, so repeating the call for the same users
		// adds nothing twice.
		for (String userId : userIds) {
			saveUser(userId, roleId);
			savePartyRel(roleId, PartyType.ROLE, userId, PartyType.EMPLOYEE, PartyRelType.USER_ROLE);
		}
	}

	private void saveUser(String userId, String roleId) {
		PartyUserRolePo partyUserRole = partyUserRoleQueryDao.getByUserIdAndRoleId(userId, roleId);
		if(BeanUtils.isNotEmpty(partyUserRole)) return;
		partyUserRole = new PartyUserRolePo();
		partyUserRole.setId(UniqueIdUtil.getId());
		partyUserRole.setUserID(userId);
		partyUserRole.setRoleID(roleId);
		partyUserRoleDao.create(partyUserRole);
	}

	private void savePartyRel(String mainPid, PartyType mainType, String subPid, PartyType subType,
							  PartyRelType biz) {
		PartyRelPo rel = partyRelQueryDao.getByMSB(mainPid, subPid, biz);
		if (BeanUtils.isNotEmpty(rel)) {
			return;
		}

		rel = PartyRelBuilder.build(mainPid, mainType, subPid, subType, biz);
		partyRelDao.create(rel);
	}

	public void removeUser(String roleId, String[] userIds) {
		for (String userId : userIds) {
			partyUserRoleDao.deleteByURID(userId, roleId);
			partyRelDao.deleteByMainOrSubPid(roleId, userId);
		}
	}
}
