package com.lc.ibps.org.auth.domain;

import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.JAXBUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.db.id.UniqueIdUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.org.auth.persistence.dao.ResourcesDao;
import com.lc.ibps.org.auth.persistence.dao.ResourcesQueryDao;
import com.lc.ibps.org.auth.persistence.entity.ResourcesPo;
import com.lc.ibps.org.auth.persistence.vo.ResourcesXml;

import java.io.UnsupportedEncodingException;
import java.util.Objects;

import javax.annotation.Resource;
import javax.xml.bind.JAXBException;

import org.springframework.context.annotation.Scope;
import org.springframework.transaction.annotation.Transactional;

/**
 * <pre>
 * 描述：资源 领域对象: resources form a tree per subsystem; parent "0" is the top, and the path is the
 * dot-terminated chain of ids ("a.b.c."), like the party trees.
 * </pre>
 */
@Transactional
@Scope("prototype")
public class Resources extends AbstractDomain<String, ResourcesPo> {
	@Resource
	private ResourcesDao resourcesDao;
	@Resource
	private ResourcesQueryDao resourcesQueryDao;

	@Override
	protected void init() {
		setDao(resourcesDao);
	}

	@Override
	public void create() {
		ResourcesPo po = getData();
		// Keeps an id the caller has already set. The id must be fixed before ensurePath, because
		// the path ends with it.
		if (StringUtil.isEmpty(po.getId())) {
			po.setId(UniqueIdUtil.getId());
		}
		// An unknown parent throws here, before anything is written.
		ensurePath(po);
		resourcesDao.create(po);
	}

	/** A resource with an id but no row is new. */
	@Override
	protected void onSave() {
		if (StringUtil.isNotEmpty(getId())) {
			setNewFlag(BeanUtils.isEmpty(resourcesQueryDao.get(getId())));
		}
	}

	/**
	 * Keeps the stored path; a parent given other than the stored one moves the resource (see move),
	 * none keeps the stored parent.
	 */
	@Override
	public void update() {
		ResourcesPo po = getData();
		ResourcesPo stored = resourcesQueryDao.get(po.getId());
		String parentId = StringUtil.isEmpty(po.getParentId()) ? stored.getParentId() : po.getParentId();
		// Path and parent are reset to the stored values, so a request never writes its own path
		// and move starts from the stored path.
		po.setPath(stored.getPath());
		po.setParentId(stored.getParentId());
		// Same parent: a plain update. Another parent: move rewrites this row and every row below
		// it.
		if (Objects.equals(parentId, stored.getParentId())) {
			super.update();
		} else {
			move(parentId);
		}
	}

	/**
	 * Deletes the resources; with cascade also every resource below them (by path).
	 */
	public void deleteByIds(String[] ids, boolean cascade) {
		for (String id : ids) {
			ResourcesPo po = resourcesQueryDao.get(id);
			// Without a stored path the cascade is skipped and only the row itself is deleted.
			if (cascade && BeanUtils.isNotEmpty(po) && StringUtil.isNotEmpty(po.getPath())) {
				// Rows below are deleted before the resource itself.
				for (ResourcesPo sub : resourcesQueryDao.findByPath(po.getPath())) {
					resourcesDao.delete(sub.getId());
				}
			}
			resourcesDao.delete(id);
		}
	}

	/** Sort numbers from 1 in the order of the ids. */
	public void saveSort(String[] ids) {
		for (int i = 0; i < ids.length; i++) {
			// Sort numbers start at 1: ids {a, b, c} get 1, 2, 3.
			resourcesDao.updateSn(ids[i], i + 1);
		}
	}

	/**
	 * Moves the loaded resource under destId ("0" or empty: the top) and rewrites the paths and the
	 * subsystem of the resources below it, e.g. "a.b.c." moved under "x." gives "x.b.c.".
	 */
	public void move(String destId) {
		ResourcesPo po = getData();
		String oldPath = po.getPath();
		po.setParentId(destId);
		// The new path is built before any write, so an unknown destination throws with nothing
		// changed.
		ensurePath(po);
		// A new path that extends the old one means the target is the resource or lies below it:
		// moving "a.b." under "a.b.c." gives "a.b.c.b.", which starts with "a.b.".
		if (StringUtil.isNotEmpty(oldPath) && !po.getPath().equals(oldPath) && po.getPath().startsWith(oldPath)) {
			throw new OrgException("不能移动到自身或其子资源下!");
		}
		resourcesDao.update(po);
		// A resource with no stored path has no subtree to find by path.
		if (StringUtil.isEmpty(oldPath)) {
			return;
		}
		for (ResourcesPo sub : resourcesQueryDao.findByPath(oldPath)) {
			// The moved resource was already written with its new path.
			if (sub.getId().equals(po.getId())) continue;
			// Only the old prefix is swapped: "a.b.c." with old "a.b." and new "x.b." gives
			// "x.b.c.".
			sub.setPath(po.getPath() + sub.getPath().substring(oldPath.length()));
			// Rows below follow the moved resource into its subsystem.
			sub.setSystemId(po.getSystemId());
			resourcesDao.update(sub);
		}
	}

	/**
	 * Imports the resources of an export (ResourcesQueryService.loadXml) into the subsystem, under
	 * the resource id ("0" or empty: the top). A wrapper element without an alias stands for its
	 * children. A resource whose alias exists in the subsystem is kept (its fields overwritten when
	 * cover is set) and its children are imported under it.
	 */
	public void importRes(String xml, String systemId, String id, boolean cover)
			throws UnsupportedEncodingException, JAXBException {
		ResourcesXml root = JAXBUtil.unmarshall(xml, ResourcesXml.class);
		// An empty id means the top, parent "0".
		String parentId = StringUtil.isEmpty(id) ? "0" : id;
		if (StringUtil.isEmpty(root.getAlias())) {
			importChildren(root, systemId, parentId, cover);
		} else {
			importRes(root, systemId, parentId, cover);
		}
	}

	private void importChildren(ResourcesXml xml, String systemId, String parentId, boolean cover) {
		if (BeanUtils.isEmpty(xml.getResources())) {
			return;
		}
		for (ResourcesXml sub : xml.getResources()) {
			importRes(sub, systemId, parentId, cover);
		}
	}

	private void importRes(ResourcesXml xml, String systemId, String parentId, boolean cover) {
		// Matched by alias within the subsystem only, wherever it sits in the tree; an existing
		// match is not moved under parentId.
		ResourcesPo po = resourcesQueryDao.getBySystemIdAlias(systemId, xml.getAlias());
		boolean isNew = BeanUtils.isEmpty(po);
		if (isNew) {
			po = new ResourcesPo();
			// New resources always get a fresh id; no id is read from the XML.
			po.setId(UniqueIdUtil.getId());
			po.setSystemId(systemId);
			po.setParentId(parentId);
			po.setAlias(xml.getAlias());
		}
		// Without cover an existing resource is left unchanged, yet its children are still
		// imported below it.
		if (isNew || cover) {
			po.setName(xml.getName());
			po.setIcon(xml.getIcon());
			po.setIsFolder(xml.getIsFolder());
			po.setIsOpen(xml.getIsOpen());
			po.setDisplayInMenu(xml.getDisplayInMenu());
			po.setDefaultUrl(xml.getDefaultUrl());
			po.setSn(xml.getSn());
			po.setDesc(xml.getDesc());
			if (isNew) {
				// The path is built only for new rows; an existing row keeps its stored path.
				ensurePath(po);
				resourcesDao.create(po);
			} else {
				resourcesDao.update(po);
			}
		}
		// Children go under this resource's id, whether it was created, updated or left unchanged.
		importChildren(xml, systemId, po.getId(), cover);
	}

	/** Parent "0" (or none) gives the path "id."; otherwise the parent's path plus "id.". */
	private void ensurePath(ResourcesPo po) {
		String path = "";
		// An empty parent is stored as "0", so top resources always carry "0".
		if (StringUtil.isEmpty(po.getParentId()) || "0".equals(po.getParentId())) {
			po.setParentId("0");
		} else {
			ResourcesPo parent = resourcesQueryDao.get(po.getParentId());
			if (BeanUtils.isEmpty(parent)) {
				throw new OrgException("父节点资源不存在!");
			}
			// A parent with no stored path is treated as a top resource: parent "p" gives "p.".
			path = StringUtil.isEmpty(parent.getPath()) ? parent.getId() + "." : parent.getPath();
		}
		// Parent path "a.b." and id "c" give "a.b.c."; at the top, id "c" gives "c.".
		po.setPath(path + po.getId() + ".");
	}
}
