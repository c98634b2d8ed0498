// Stand-in for the framework's write DAO interface.
package com.lc.ibps.base.framework.persistence.dao;

@SuppressWarnings("unchecked")
public interface IDao<PK, P> {
	void create(P entity);

	void update(P entity);

	void delete(PK id);

	void deleteByIds(PK... ids);

	void deleteByKey(String sqlKey, Object params);
}
