/*
 * Write DAO for resource records: the generic IDao operations plus updateSn, which sets one
 * record's sn value.
 */
package com.lc.ibps.org.auth.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.org.auth.persistence.entity.ResourcesPo;

/** 
 * 资源 DAO操作接口
 * <pre> 
 * 描述：Resources DAO接口
 * </pre>
 */
public interface ResourcesDao extends IDao<String, ResourcesPo> {
    public void updateSn(String id, int sn);
}
