// Stand-in for the framework's repository interface: entities from the query DAO, domains around them.
package com.lc.ibps.base.framework.repository;

import java.util.List;

import com.lc.ibps.api.base.query.QueryFilter;

public interface IRepository<PK, P, D> {
	D newInstance();

	D newInstance(P data);

	D load(PK id);

	P get(PK id);

	List<P> query(QueryFilter filter);

	List<P> findAll();

	List<P> findByIds(List<PK> ids);
}
