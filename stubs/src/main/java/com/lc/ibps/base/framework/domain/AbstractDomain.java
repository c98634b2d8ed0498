// Stand-in for the framework's domain base: holds one entity and its write DAO; init() runs after
// injection; save() creates when new (no id, or as onSave() sets it), else updates.
package com.lc.ibps.base.framework.domain;

import javax.annotation.PostConstruct;

import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.db.id.UniqueIdUtil;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

public abstract class AbstractDomain<PK, P extends AbstractPo<PK>> {
	private IDao<PK, P> dao;
	private P data;
	private Boolean newFlag;

	protected abstract void init();

	@PostConstruct
	public void afterInjection() {
		init();
	}

	protected void setDao(IDao<PK, P> dao) {
		this.dao = dao;
	}

	public P getData() {
		return data;
	}

	public void setData(P data) {
		this.data = data;
	}

	public PK getId() {
		return data == null ? null : data.getId();
	}

	protected void setNewFlag(boolean isNew) {
		this.newFlag = isNew;
	}

	protected void onSave() {
	}

	public void save() {
		newFlag = null;
		onSave();
		boolean isNew = newFlag != null ? newFlag : BeanUtils.isEmpty(getId());
		if (isNew) {
			create();
		} else {
			update();
		}
	}

	@SuppressWarnings("unchecked")
	public void create() {
		if (BeanUtils.isEmpty(data.getId())) {
			data.setId((PK) UniqueIdUtil.getId());
		}
		dao.create(data);
	}

	public void update() {
		dao.update(data);
	}

	public void delete(PK id) {
		dao.delete(id);
	}

	@SuppressWarnings("unchecked")
	public void deleteByIds(PK... ids) {
		dao.deleteByIds(ids);
	}
}
