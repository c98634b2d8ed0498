package com.lc.ibps.org.auth.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.auth.persistence.entity.ResourcesFavoritesPo;

/**
 * 用户收藏夹 查询Dao操作接口
 * <pre> 
 * 描述：ResourcesFavorites 查询Dao接口
 * </pre>
 */
public interface ResourcesFavoritesQueryDao extends IQueryDao<String, ResourcesFavoritesPo> {

}
