/*
 * Write DAO for favorites records, extending IDao with updateByResIdCreateBy and
 * removeByResIdCreateBy, each of which takes a whole ResourcesFavoritesPo.
 */
package com.lc.ibps.org.auth.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.org.auth.persistence.entity.ResourcesFavoritesPo;

/** 
 * 用户收藏夹 DAO操作接口
 * <pre> 
 * 描述：ResourcesFavorites DAO接口
 * </pre>
 */
public interface ResourcesFavoritesDao extends IDao<String, ResourcesFavoritesPo> {

    void updateByResIdCreateBy(ResourcesFavoritesPo po);

    void removeByResIdCreateBy(ResourcesFavoritesPo po);
}
