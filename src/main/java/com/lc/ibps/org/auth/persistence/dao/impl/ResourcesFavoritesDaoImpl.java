/*
 * Writes resource-favourite rows through MyBatis statements, looked up by key in the namespace
 * named after ResourcesFavoritesPo. Both custom methods pass the whole entity as the statement
 * parameter.
 */
package com.lc.ibps.org.auth.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.auth.persistence.dao.ResourcesFavoritesDao;
import com.lc.ibps.org.auth.persistence.entity.ResourcesFavoritesPo;

import org.springframework.stereotype.Repository;

@Repository
public class ResourcesFavoritesDaoImpl extends MyBatisDaoImpl<String, ResourcesFavoritesPo> implements ResourcesFavoritesDao {
	@Override
	public String getNamespace() {
		return ResourcesFavoritesPo.class.getName();
	}

	@Override
	public void updateByResIdCreateBy(ResourcesFavoritesPo resourcesFavoritesPo) {
		updateByKey("updateByResIdCreateBy", resourcesFavoritesPo);
	}

	/**
	 * Runs the removeByResIdCreateBy statement as a delete by key, with the same whole-entity
	 * parameter as the update above.
	 */
	@Override
	public void removeByResIdCreateBy(ResourcesFavoritesPo resourcesFavoritesPo) {
		this.deleteByKey("removeByResIdCreateBy", resourcesFavoritesPo);

	}
}
