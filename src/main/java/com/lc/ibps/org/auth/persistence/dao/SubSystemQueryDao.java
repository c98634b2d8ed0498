/*
 * Read DAO that SubSystem uses. SubSystem treats a count above zero from isAliasExist(alias, id)
 * as a taken alias, and its cascade deletion runs on findByPath.
 */
package com.lc.ibps.org.auth.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.auth.persistence.entity.SubSystemPo;

import java.util.List;

/**
 * 子系统 查询Dao操作接口
 * <pre> 
 * 描述：SubSystem 查询Dao接口
 * </pre>
 */
public interface SubSystemQueryDao extends IQueryDao<String, SubSystemPo> {

    Integer isAliasExist(String alias);

    Integer isAliasExist(String alias, String id);

    SubSystemPo getByAlias(String alias);

    List<SubSystemPo> findByPath(String path) ;
}
