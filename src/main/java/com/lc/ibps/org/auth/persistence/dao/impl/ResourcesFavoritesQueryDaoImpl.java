/*
 * Read-only MyBatis DAO for resource favourites that adds no queries of its own and only supplies
 * the statement namespace, the fully qualified name of ResourcesFavoritesPo.
 */
package com.lc.ibps.org.auth.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.org.auth.persistence.dao.ResourcesFavoritesQueryDao;
import com.lc.ibps.org.auth.persistence.entity.ResourcesFavoritesPo;

import org.springframework.stereotype.Repository;

@Repository
public class ResourcesFavoritesQueryDaoImpl extends MyBatisQueryDaoImpl<String, ResourcesFavoritesPo> implements ResourcesFavoritesQueryDao {
    @Override
    public String getNamespace() {
        return ResourcesFavoritesPo.class.getName();
    }
}
