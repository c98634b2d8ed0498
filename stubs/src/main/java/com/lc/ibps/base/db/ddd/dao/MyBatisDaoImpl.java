// Stand-in for the framework's MyBatis write DAO base: statement id = namespace + "." + key.
// Generic statements: create, update, delete (by id); create fills an empty id first.
package com.lc.ibps.base.db.ddd.dao;

import javax.annotation.Resource;

import org.mybatis.spring.SqlSessionTemplate;

import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.db.id.UniqueIdUtil;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.ParamMap;
import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

public abstract class MyBatisDaoImpl<PK, P> implements IDao<PK, P> {
	@Resource
	protected SqlSessionTemplate sqlSessionTemplate;

	public abstract String getNamespace();

	protected String stmt(String sqlKey) {
		return getNamespace() + "." + sqlKey;
	}

	protected ParamMap b() {
		return new ParamMap();
	}

	@Override
	@SuppressWarnings("unchecked")
	public void create(P entity) {
		if (entity instanceof AbstractPo && BeanUtils.isEmpty(((AbstractPo<PK>) entity).getId())) {
			((AbstractPo<PK>) entity).setId((PK) UniqueIdUtil.getId());
		}
		sqlSessionTemplate.insert(stmt("create"), entity);
	}

	@Override
	public void update(P entity) {
		sqlSessionTemplate.update(stmt("update"), entity);
	}

	@Override
	public void delete(PK id) {
		sqlSessionTemplate.delete(stmt("delete"), id);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void deleteByIds(PK... ids) {
		if (ids == null) {
			return;
		}
		for (PK id : ids) {
			delete(id);
		}
	}

	@Override
	public void deleteByKey(String sqlKey, Object params) {
		sqlSessionTemplate.delete(stmt(sqlKey), params);
	}

	public void updateByKey(String sqlKey, Object params) {
		sqlSessionTemplate.update(stmt(sqlKey), params);
	}
}
