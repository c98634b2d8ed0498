// Stand-in for the framework's repository base, delegating to the query DAO.
package com.lc.ibps.base.framework.repository;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.persistence.dao.ParamMap;

public abstract class AbstractRepository<PK, P, D> implements IRepository<PK, P, D> {
	protected Logger logger = LoggerFactory.getLogger(getClass());

	protected abstract IQueryDao<PK, P> getQueryDao();

	protected ParamMap b() {
		return new ParamMap();
	}

	@Override
	public D load(PK id) {
		return newInstance(get(id));
	}

	@Override
	public P get(PK id) {
		return getQueryDao().get(id);
	}

	@Override
	public List<P> query(QueryFilter filter) {
		return getQueryDao().query(filter);
	}

	@Override
	public List<P> findAll() {
		return getQueryDao().findAll();
	}

	@Override
	public List<P> findByIds(List<PK> ids) {
		return getQueryDao().findByIds(ids);
	}
}
