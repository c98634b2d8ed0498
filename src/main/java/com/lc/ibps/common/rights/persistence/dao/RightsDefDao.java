/*
 * Write-side data access for rights definition records, adding two bulk deletes scoped by entity
 * type and entity id.
 */
package com.lc.ibps.common.rights.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.common.rights.persistence.entity.RightsDefPo;

/**
 * <pre>
 * 描述：IBPS_COMMON_RIGHTS_DEF Dao接口
 * </pre>
 */
public interface RightsDefDao extends IDao<String, RightsDefPo> {
	/**
	 * 删除实体已经关联的数据
	 */
	public void delByTypeId(String entityType,String entityId);
	
	/**
	 * Deletes the definitions that match type, entity and right parameter together.
	 */
	public void deleteByParams(String type,String entityType,String entityId,String rightParam);
}
