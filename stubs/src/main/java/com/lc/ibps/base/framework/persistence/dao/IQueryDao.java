// Stand-in for the framework's query DAO interface.
package com.lc.ibps.base.framework.persistence.dao;

import java.util.List;

import com.lc.ibps.api.base.query.QueryFilter;

public interface IQueryDao<PK, P> {
	P get(PK id);

	List<P> findByIds(List<PK> ids);

	List<P> findAll();

	List<P> queryAll();

	List<P> query(QueryFilter filter);

	List<P> findByKey(String sqlKey, Object params);

	List<P> queryByQueryFilter(String sqlKey, QueryFilter filter);
}
