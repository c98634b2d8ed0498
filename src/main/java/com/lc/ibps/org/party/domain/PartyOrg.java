/*
 * Keeps an organization row and its party entity row in step, the entity carrying the dotted id
 * path that places the org in the tree. create and move always run ensureDataIntegrityAtCreate,
 * and update only when the entity row is missing; it fills a missing id, sets the ORG type and
 * builds the path from the parent's entity, and then an entity built from the org is written.
 * deleteByIds clears relations and attribute values before removing the entity rows. The role
 * methods merge ids into, or remove ids from, the stored comma-separated role list. Each call
 * works on the data set on the instance through getData().
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.api.org.constant.GroupStatus;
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
import com.lc.ibps.org.party.persistence.dao.PartyOrgDao;
import com.lc.ibps.org.party.persistence.dao.PartyOrgQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyRelDao;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;
import com.lc.ibps.org.party.persistence.entity.PartyOrgPo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Scope;
import org.springframework.transaction.annotation.Transactional;

/**
 * 
 * <pre>
 * 描述：组织 领域对象
 * </pre>
 */
@Transactional
@Scope("prototype")
public class PartyOrg extends AbstractDomain<String, PartyOrgPo> {
	@Resource
	private PartyOrgDao partyOrgDao;
	@Resource
	private PartyOrgQueryDao partyOrgQueryDao;
	@Resource
	private PartyEntityQueryDao partyEntityQueryDao;
	@Resource
	private PartyEntityDao partyEntityDao;
	@Resource
	private PartyRelDao partyRelDao;
	@Resource
	private PartyAttrValueDao partyAttrValueDao;

	@Override
	protected void init() {
		setDao(partyOrgDao);
	}

	/**
	 * 
	 * 创建
	 * 
	 */
	@Override
	public void create() {
		PartyOrgPo po = getData();
		po.setAlias(po.getOrgAlias());
		// PartyEntityBuilder works from this same po, so the id and path must be set here before
		// either insert.
		po = ensureDataIntegrityAtCreate(po);
		partyOrgDao.create(po);
		PartyEntityPo partyEntityPo = PartyEntityBuilder.buildPartyEntity(po);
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
		getData().setAlias(getData().getOrgAlias());
		super.update();
		// Once the org record is saved, its entity row is looked up by the same id. If it is
		// absent, it is created with a computed path. Otherwise only its name and alias are
		// refreshed, and the stored path stays as it was.
		PartyEntityPo partyEntity = partyEntityQueryDao.get(getId());
		if (BeanUtils.isEmpty(partyEntity)) {
			PartyOrgPo po = getData();
			po = ensureDataIntegrityAtCreate(po);
			partyEntity = PartyEntityBuilder.buildPartyEntity(po);
			partyEntityDao.create(partyEntity);
		} else {
			partyEntity.setName(getData().getName());
			partyEntity.setAlias(getData().getOrgAlias());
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
			// Passing the id as both arguments targets relations where the org is either the main
			// or the sub party.
			partyRelDao.deleteByMainOrSubPid(id, id);
			partyAttrValueDao.deleteByEntityId(id);
		}
		// Entity rows go last, in one call for all the given ids, after the cleanup for each id.
		partyEntityDao.deleteByIds(ids_);
	}

	/**
	 * 
	 * 添加组织的角色ids
	 * 
	 */
	public void addRoleIds() {
		// 获取角色ids
		PartyOrgPo po = getData();
		String id = po.getId();
		String roleIds = po.getRoleIDs();
		// The ids to add come from the in-memory data, but the merge works on the stored record
		// read here; an unknown org ends the call with nothing written.
		po = partyOrgQueryDao.get(id);
		if (BeanUtils.isEmpty(po))
			return;
		// 如果是空包含就直接添加
		if (BeanUtils.isEmpty(po.getRoleIDs())) {
			po.setRoleIDs(roleIds);
		} else {
			List<String> storedIds = new ArrayList<String>(Arrays.asList(po.getRoleIDs().split(",")));
			List<String> addedIds = new ArrayList<String>(Arrays.asList(roleIds.split(",")));
			// removeAll then addAll drops duplicates and appends the added ids in their given
			// order, e.g. stored "a,b" and added "b,c" give [a] and then "a,b,c".
			storedIds.removeAll(addedIds);
			storedIds.addAll(addedIds);
			roleIds = StringUtil.join(storedIds, ",");
			po.setRoleIDs(roleIds);
		}
		partyOrgDao.update(po);
	}

	/**
	 * 
	 * 修改设置组织的角色ids
	 * 
	 */
	public void modifyRoleIds() {
		// 获取角色ids
		PartyOrgPo po = getData();
		String pid = po.getId();
		String roleIds = po.getRoleIDs();
		// The given ids are removed from the stored list, e.g. stored "a,b,c" and given "b" give
		// "a,c".
		po = partyOrgQueryDao.get(pid);
		if (BeanUtils.isEmpty(po))
			return;
		// A blank stored list has nothing to remove from, so the call returns without writing.
		if (StringUtil.isBlank(po.getRoleIDs())) {
			return;
		}
		List<String> storedIds = new ArrayList<String>(Arrays.asList(po.getRoleIDs().split(",")));
		storedIds.removeAll(new ArrayList<String>(Arrays.asList(roleIds.split(","))));
		roleIds = StringUtil.join(storedIds, ",");
		po.setRoleIDs(roleIds);
		partyOrgDao.update(po);
	}

	/**
	 * 初始化默认值<br>
	 * <ul>
	 * <li>压处理当前节点的路径</li>
	 * <li>判断有父节点，获取父节点,如果添加的是根节点则路径是当前节点的path</li>
	 * <li>验证是否存在或被删除</li>
	 * <li>向父节点的路径添加当前节点的id组成当前节点的路径</li>
	 * </ul>
	 * 
	 * @param po
	 * @return
	 */
	private PartyOrgPo ensureDataIntegrityAtCreate(PartyOrgPo po) {
		String path = "";

		String parentId = po.getParentId();
		// An empty parent id or "0" marks a root, whose path is just its own id followed by a dot.
		if (StringUtil.isNotEmpty(parentId) && !"0".equals(parentId)) {
			PartyOrgPo parentPo = partyOrgQueryDao.get(parentId);
			PartyEntityPo parenE = BeanUtils.isEmpty(parentPo) ? null
					: partyEntityQueryDao.get(parentPo.getId());

			// The parent must be an org with an entity row and a status other than DELETED;
			// otherwise OrgException is thrown before any entity row is written.
			if (BeanUtils.isEmpty(parenE) || parentPo.getStatus() == GroupStatus.DELETED.getValue()) {
				throw new OrgException("父节点参与者不存在或已删除!");
			}
			path = parenE.getPath();
		}

		String id = po.getId();
		// A supplied id is kept, so update and move recompute the path for the existing id instead
		// of assigning a new one.
		if (StringUtil.isEmpty(id)) {
			id = UniqueIdUtil.getId();
			po.setId(id);
			po.setName(po.getName());
		}
		po.setPartyType(PartyType.ORG.getValue());
		// Every path ends with a dot, e.g. parent path "r.p." and id "c" give "r.p.c.". The
		// segment splitting in move relies on this layout.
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
		PartyOrgPo po = getData();
		// The entity is rebuilt from po, so the original creator is carried over first; an org
		// without an entity row gets one, as in update().
		boolean noEntity = BeanUtils.isEmpty(partyEntity);
		if (!noEntity)
			po.setCreateBy(partyEntity.getCreateBy());
		// Setting the parent first makes the new path hang under targetId, which is checked like
		// any other parent.
		po.setParentId(targetId);
		po.setAlias(po.getOrgAlias());
		po = ensureDataIntegrityAtCreate(po);

		// The old path is read from the stored entity before the rebuild, because it selects the
		// descendants and locates the moved node.
		String oldPath = noEntity ? null : partyEntity.getPath();
		String newPath = po.getPath();
		partyEntity = PartyEntityBuilder.buildPartyEntity(po);
		if (noEntity)
			partyEntityDao.create(partyEntity);
		else {
			partyEntityDao.update(partyEntity);
			// 查询所有子孙节点。
			List<PartyEntityPo> chilrens = partyEntityQueryDao.findByPathPartyType(oldPath, PartyType.ORG.getValue());
			if (BeanUtils.isEmpty(chilrens))
				return;
			// 取出孙子节点替换newPath。
			int x = 0;
			// x is the index of the moved id among the old path's segments, e.g. 1 for id "p" in
			// "r.p." ([r, p]).
			String[] ophs = oldPath.split("[.]");
			for (int i = 0; i < ophs.length; i++) {
				if (ophs[i].equals(partyEntity.getId()))
					x = i;
			}

			// The two reversing loops give each descendant's segments after index x, in their old
			// order and each followed by a dot. For example, "r.p.c.d." with x=1 gives "d.c." and
			// then "c.d.", so with new path "t.p." the result is "t.p.c.d.".
			for (PartyEntityPo chilren : chilrens) {
				String[] pths = chilren.getPath().split("[.]");
				String tmp = "";
				if (BeanUtils.isNotEmpty(pths))
					for (int idx = pths.length - 1; idx > x; idx--) {
						tmp += pths[idx] + ".";
					}

				String[] t = tmp.split("[.]");
				if (BeanUtils.isNotEmpty(t)) {
					tmp = "";
					for (int y = t.length - 1; y >= 0; y--) {
						tmp += t[y] + ".";
					}
				}
				chilren.setPath(newPath + tmp);
				// rebuilt so that the depth follows the new path
				partyEntityDao.update(PartyEntityBuilder.buildPartyEntity(chilren));
			}
		}
	}

	/**
	 * 保存排序。
	 * 
	 * @param partyOrgIds
	 */
	public void sortSave(String[] partyOrgIds) {
		// Ordinals follow array order and start at 1, e.g. ["a","b"] gives a=1 and b=2, written to
		// the entity rows; an empty array writes nothing.
		for (int i = 0; i < partyOrgIds.length; i++) {

			String partyOrgId = partyOrgIds[i];
			int sn = i + 1;
			partyEntityDao.updateSn(partyOrgId, sn);
		}

	}

	/**
	 * 上移。
	 * 
	 * @param partyOrgId
	 */
	public void moveAsc(String partyOrgId) {
		// Moving up is handed wholly to the entity DAO's moveAsc.
		partyEntityDao.moveAsc(partyOrgId);
	}

}
