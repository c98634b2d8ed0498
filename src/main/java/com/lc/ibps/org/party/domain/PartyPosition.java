/*
 * Keeps a position row and its party entity row in step, the entity carrying a dotted id path
 * under a parent position. create and move always run ensureDataIntegrityAtCreate, and update only
 * when the entity row is missing; it fills the id, sets the POSITION type and builds the path
 * before an entity built from the position is written. The role methods merge ids into, or remove
 * ids from, the stored comma-separated role list, checking new ids against existing roles and the
 * owning org's roles. The org methods set or clear the org id on the stored position record read
 * fresh.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.api.org.constant.PartyType;
import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.db.id.UniqueIdUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.org.party.builder.PartyEntityBuilder;
import com.lc.ibps.org.party.persistence.dao.PartyAttrValueDao;
import com.lc.ibps.org.party.persistence.dao.PartyEntityDao;
import com.lc.ibps.org.party.persistence.dao.PartyEntityQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyOrgQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyPositionDao;
import com.lc.ibps.org.party.persistence.dao.PartyPositionQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyRelDao;
import com.lc.ibps.org.party.persistence.dao.PartyRelQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyRoleQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;
import com.lc.ibps.org.party.persistence.entity.PartyOrgPo;
import com.lc.ibps.org.party.persistence.entity.PartyPositionPo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Scope;
import org.springframework.transaction.annotation.Transactional;

/**
 * 
 * <pre>
 * 描述：岗位 领域对象
 * </pre>
 */
@Transactional
@Scope("prototype")
public class PartyPosition extends AbstractDomain<String, PartyPositionPo> {
	@Resource
	private PartyPositionDao partyPositionDao;

	@Resource
	private PartyOrgQueryDao partyOrgQueryDao;

	@Resource
	private PartyPositionQueryDao partyPositionQueryDao;
	@Resource
	private PartyEntityQueryDao partyEntityQueryDao;
	@Resource
	private PartyRelQueryDao partyRelQueryDao;
	@Resource
	private PartyEntityDao partyEntityDao;
	@Resource
	private PartyRelDao partyRelDao;
	@Resource
	private PartyAttrValueDao partyAttrValueDao;
	@Resource
	private PartyRoleQueryDao partyRoleQueryDao;

	@Override
	protected void init() {
		setDao(partyPositionDao);
	}

	/**
	 * 
	 * 创建
	 * 
	 */
	@Override
	public void create() {
		PartyPositionPo position = getData();
		position.setAlias(position.getPosAlias());
		// The id and path are filled first, because the entity is built from this same object
		// after the insert.
		position = ensureDataIntegrityAtCreate(position);
		partyPositionDao.create(position);
		PartyEntityPo partyEntityPo = PartyEntityBuilder.buildPartyEntity(position);
		partyEntityDao.create(partyEntityPo);
	}

	/**
	 * 
	 * 更新
	 * 
	 */
	@Override
	public void update() {
		// 赋值
		getData().setAlias(getData().getPosAlias());
		super.update();
		// Once the position is saved, a missing entity row is created with a computed path; an
		// existing one only gets its name and alias refreshed.
		PartyEntityPo partyEntity = partyEntityQueryDao.get(getId());
		if (BeanUtils.isEmpty(partyEntity)) {
			PartyPositionPo position = getData();
			position = ensureDataIntegrityAtCreate(position);
			PartyEntityPo partyEntityPo = PartyEntityBuilder.buildPartyEntity(position);
			partyEntityDao.create(partyEntityPo);
		} else {
			partyEntity.setName(getData().getName());
			partyEntity.setAlias(getData().getPosAlias());
			partyEntityDao.update(partyEntity);
		}
	}

	/**
	 * 
	 * 删除
	 * 
	 */
	@Override
	public void deleteByIds(String... ids_) {
		super.deleteByIds(ids_);
		for (String id : ids_) {
			// The id is passed as both main and sub party, so relations on either side are
			// removed.
			partyRelDao.deleteByMainOrSubPid(id, id);
			partyAttrValueDao.deleteByEntityId(id);
		}
		// Entity rows are removed last, in one call for all the given ids.
		partyEntityDao.deleteByIds(ids_);
	}

	/**
	 * 
	 * 添加岗位的角色ids
	 * 
	 */
	public void addRoleIds() {
		// 获取角色ids
		PartyPositionPo po = getData();

		String posId = po.getId();
		// The requested roles come from the in-memory data. The stored record read next supplies
		// the org id and the current roles, and an unknown position ends the call.
		String roleIds = po.getRelRoles();
		po = partyPositionQueryDao.get(posId);
		if (BeanUtils.isEmpty(po))
			return;

		// 获取当前所在节点的角色ids
		String orgRole = "";
		// The roles of the position's org are collected so that they are not repeated on the
		// position; a missing org or empty list leaves them as "".
		String orgId = po.getOrgID();
		if (StringUtil.isNotEmpty(orgId)) {
			PartyOrgPo org = partyOrgQueryDao.get(orgId);
			if (BeanUtils.isNotEmpty(org) && StringUtil.isNotEmpty(org.getRoleIDs())) {
				orgRole = org.getRoleIDs();
			}
		}
		// 获取岗位角色ids
		String posRole = "";
		String storedRoleIds = po.getRelRoles();
		if (StringUtil.isNotEmpty(storedRoleIds))
			posRole = storedRoleIds;
		// 去掉不存在的角色
		List<String> rids = new ArrayList<String>(Arrays.asList(roleIds.split(",")));
		// Only requested ids that the role query finds are kept.
		Iterator<String> it = rids.iterator();
		while (it.hasNext()) {
			if (BeanUtils.isEmpty(partyRoleQueryDao.get(it.next())))
				it.remove();
		}
		// Roles that the org or the position already has are dropped, and the stored roles are
		// then appended after the new ones. For example, org "r1", stored "r2" and requested
		// "r1,r2,r3" give [r3] and then "r3,r2".
		rids.removeAll(new ArrayList<String>(Arrays.asList(orgRole.split(","))));
		rids.removeAll(new ArrayList<String>(Arrays.asList(posRole.split(","))));
		if (StringUtil.isNotEmpty(posRole))
			rids.addAll(new ArrayList(Arrays.asList(posRole.split(","))));
		// Resetting first means an empty result is stored as an empty string.
		po.setRelRoles("");
		if (rids.size() != 0)
			po.setRelRoles(StringUtil.join(rids, ","));
		partyPositionDao.update(po);
	}

	/**
	 * 
	 * 修改设置岗位的角色ids
	 * 
	 */
	public void modifyRoleIds() {
		// 获取角色ids
		PartyPositionPo po = getData();
		String pid = po.getId();
		String roleIds = po.getRelRoles();
		// The given ids are removed from the stored list, e.g. stored "a,b,c" and given "b" give
		// "a,c"; a blank stored list returns without writing.
		po = partyPositionQueryDao.get(pid);
		if (BeanUtils.isEmpty(po))
			return;
		if (StringUtil.isBlank(po.getRelRoles())) {
			return;
		}
		List<String> storedIds = new ArrayList<String>(Arrays.asList(po.getRelRoles().split(",")));
		storedIds.removeAll(new ArrayList<String>(Arrays.asList(roleIds.split(","))));
		roleIds = StringUtil.join(storedIds, ",");
		po.setRelRoles(roleIds);
		partyPositionDao.update(po);
	}

	/**
	 * 
	 * 添加岗位的组织id
	 * 
	 */
	public void addOrgId() {
		// 获取组织id
		PartyPositionPo po = getData();
		String id = po.getId();
		String orgId = po.getOrgID();
		// The org id is copied onto the stored record so that its other stored fields are kept; an
		// unknown position is skipped silently, whereas modifyOrgId throws.
		po = partyPositionQueryDao.get(id);
		if (BeanUtils.isEmpty(po))
			return;
		po.setOrgID(orgId);
		partyPositionDao.update(po);
	}

	/**
	 * 
	 * 移除岗位的组织id
	 * 
	 */
	public void removeOrgId() {
		PartyPositionPo po = getData();
		String id = po.getId();
		po = partyPositionQueryDao.get(id);
		if (BeanUtils.isEmpty(po))
			return;
		// Unbinding stores an empty string as the org id, not null.
		po.setOrgID("");
		partyPositionDao.update(po);
	}

	/**
	 * 
	 * 修改岗位的组织id
	 * 
	 */
	public void modifyOrgId() {
		PartyPositionPo po = getData();
		String id = po.getId();
		String orgId = po.getOrgID();
		po = partyPositionQueryDao.get(id);
		if (BeanUtils.isEmpty(po))
			throw new OrgException("岗位数据不存在");
		po.setOrgID(orgId);
		partyPositionDao.update(po);
	}

	/**
	 * 
	 * 补充岗位和组织的关系信息
	 * 
	 */
	public void addOrgInfo(String orgId, String[] posIds) {
		PartyPositionPo po = null;
		// Each position must exist and must not belong to an org yet. The first one that fails
		// throws OrgException, after the earlier ones in the array have already been updated in
		// this call.
		for (String posId : posIds) {

			po = partyPositionQueryDao.get(posId);
			if (BeanUtils.isEmpty(po))
				throw new OrgException("岗位数据不存在");
			if (StringUtil.isNotBlank(po.getOrgID()))
				throw new OrgException(po.getName() + "岗位已有归属组织，请选择其他岗位");
			po.setOrgID(orgId);
			partyPositionDao.update(po);

		}
	}

	/**
	 * 
	 * 解绑岗位和组织的关系信息
	 * 
	 */
	public void removeOrgInfo(String[] aryIds) {
		for (int i = 0; i < aryIds.length; i++) {
			removeOrgInfo(aryIds[i]);
		}
	}

	/**
	 * An unknown position id throws OrgException, which stops the loop in removeOrgInfo(String[]).
	 */
	private void removeOrgInfo(String posId) {
		PartyPositionPo po = partyPositionQueryDao.get(posId);
		if (BeanUtils.isEmpty(po))
			throw new OrgException("岗位数据不存在");
		po.setOrgID("");
		partyPositionDao.update(po);
	}

	/**
	 * 初始化默认值<br>
	 * <ul>
	 * <li>压处理当前节点的路径</li>
	 * <li>判断有父节点，获取父节点,如果添加的是根节点则路径是当前节点的path</li>
	 * <li>验证是否存在</li>
	 * <li>向父节点的路径添加当前节点的id组成当前节点的路径</li>
	 * </ul>
	 * 
	 * @param po
	 * @return
	 */
	private PartyPositionPo ensureDataIntegrityAtCreate(PartyPositionPo po) {
		String path = "";

		String parentId = po.getParentId();
		// The parent is looked up as a position and its status is not checked; only a missing
		// position or entity row throws.
		if (StringUtil.isNotEmpty(parentId) && !"0".equals(parentId)) {
			PartyPositionPo parentPo = partyPositionQueryDao.get(parentId);
			PartyEntityPo parenE = BeanUtils.isEmpty(parentPo) ? null
					: partyEntityQueryDao.get(parentPo.getId());

			if (BeanUtils.isEmpty(parenE)) {
				throw new OrgException("父节点参与者不存在或已删除!");
			}
			path = parenE.getPath();
		}

		String id = po.getId();
		if (StringUtil.isEmpty(id)) {
			id = UniqueIdUtil.getId();
			po.setId(id);
			po.setName(po.getName());
		}
		po.setPartyType(PartyType.POSITION.getValue());
		// The path ends with a dot, e.g. parent path "a." and id "b" give "a.b.".
		path = path + po.getId() + ".";
		po.setPath(path);
		return po;
	}

	/**
	 * 移动到某个节点。
	 * 
	 * @param targetId
	 */
	public void move(String targetId) {
		// 1、获取当前实体。
		PartyEntityPo partyEntity = partyEntityQueryDao.get(getId());
		PartyPositionPo po = getData();
		po.setParentId(targetId);
		po.setAlias(po.getPosAlias());
		// 校验。
		po = ensureDataIntegrityAtCreate(po);

		// A position without an entity row gets one, as in update().
		boolean noEntity = BeanUtils.isEmpty(partyEntity);
		// The old path is taken before the rebuild, because it selects the descendants and sets
		// how much of each descendant path is replaced.
		String oldPath = noEntity ? null : partyEntity.getPath();
		String newPath = po.getPath();
		partyEntity = PartyEntityBuilder.buildPartyEntity(po);
		if (noEntity)
			partyEntityDao.create(partyEntity);
		else {
			partyEntityDao.update(partyEntity);
			// 查询所有子孙节点。
			List<PartyEntityPo> chilrens = partyEntityQueryDao.findByPathPartyType(oldPath, PartyType.POSITION.getValue());
			if (BeanUtils.isEmpty(chilrens))
				return;
			// 子节点路径改为newPath加自身id。
			for (PartyEntityPo chilren : chilrens) {
				// Each descendant keeps its levels below the moved node, e.g. old path "p.q.", new
				// path "x.q." and descendant "p.q.r.s." gives "x.q.r.s."; the depth follows.
				chilren.setPath(newPath + chilren.getPath().substring(oldPath.length()));
				partyEntityDao.update(PartyEntityBuilder.buildPartyEntity(chilren));
			}
		}
	}

	/**
	 * 保存排序。
	 * 
	 * @param partyPositionIds
	 */
	public void sortSave(String[] partyPositionIds) {
		// Ordinals follow array order starting at 1, e.g. ["a","b"] gives a=1 and b=2; an empty
		// array writes nothing.
		for (int i = 0; i < partyPositionIds.length; i++) {
			String partyPositionId = partyPositionIds[i];
			int sn = i + 1;
			partyEntityDao.updateSn(partyPositionId, sn);
		}
	}

	/**
	 * 上移。
	 * 
	 * @param id
	 */
	public void moveAsc(String id) {
		// Moving up is handed wholly to the entity DAO's moveAsc.
		partyEntityDao.moveAsc(id);
	}
}
