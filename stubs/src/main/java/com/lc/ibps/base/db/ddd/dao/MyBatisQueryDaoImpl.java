// Stand-in for the framework's MyBatis query DAO base: statement id = namespace + "." + key.
// Generic statements: get (by id), findByIds (param ids), query (a filter: conditions, params, page).
package com.lc.ibps.base.db.ddd.dao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.ibatis.session.RowBounds;
import org.mybatis.spring.SqlSessionTemplate;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.db.model.DefaultQueryFilter;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.persistence.dao.ParamMap;

public abstract class MyBatisQueryDaoImpl<PK, P> implements IQueryDao<PK, P> {
	@Resource
	protected SqlSessionTemplate sqlSessionTemplate;

	public abstract String getNamespace();

	protected String stmt(String sqlKey) {
		return getNamespace() + "." + sqlKey;
	}

	protected ParamMap b() {
		return new ParamMap();
	}

	private static RowBounds rowBounds(Page page) {
		if (page == null || page.getLimit() == null || page.getLimit() <= 0) {
			return RowBounds.DEFAULT;
		}
		int pageNo = page.getPageNo() == null || page.getPageNo() < 1 ? 1 : page.getPageNo();
		return new RowBounds((pageNo - 1) * page.getLimit(), page.getLimit());
	}

	/** The statement parameters of a filter: its params at the top level, its conditions under "conditions". */
	private static Map<String, Object> filterParams(QueryFilter filter) {
		Map<String, Object> params = new HashMap<>(filter.getParams());
		params.put("conditions", filter.getConditions());
		return params;
	}

	@Override
	public P get(PK id) {
		return sqlSessionTemplate.selectOne(stmt("get"), id);
	}

	@Override
	public List<P> findByIds(List<PK> ids) {
		if (ids == null || ids.isEmpty()) {
			return new ArrayList<>();
		}
		return sqlSessionTemplate.selectList(stmt("findByIds"), b().a("ids", ids).p());
	}

	@Override
	public List<P> findAll() {
		return query(new DefaultQueryFilter());
	}

	@Override
	public List<P> queryAll() {
		return findAll();
	}

	@Override
	public List<P> query(QueryFilter filter) {
		return queryByQueryFilter("query", filter);
	}

	@Override
	public List<P> queryByQueryFilter(String sqlKey, QueryFilter filter) {
		return sqlSessionTemplate.selectList(stmt(sqlKey), filterParams(filter), rowBounds(filter.getPage()));
	}

	@Override
	public List<P> findByKey(String sqlKey, Object params) {
		return sqlSessionTemplate.selectList(stmt(sqlKey), params);
	}

	public P getByKey(String sqlKey) {
		return sqlSessionTemplate.selectOne(stmt(sqlKey));
	}

	public P getByKey(String sqlKey, Object params) {
		return sqlSessionTemplate.selectOne(stmt(sqlKey), params);
	}

	public Integer countByKey(String sqlKey, Object params) {
		return sqlSessionTemplate.selectOne(stmt(sqlKey), params);
	}

	public <T> List<T> findList(String sqlKey, Object params) {
		return sqlSessionTemplate.selectList(stmt(sqlKey), params);
	}

	public List<P> query(String sqlKey, Object params, Page page) {
		return sqlSessionTemplate.selectList(stmt(sqlKey), params, rowBounds(page));
	}
}
