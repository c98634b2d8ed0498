package com.lc.ibps.org.partyWcapp.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.org.auth.persistence.entity.PartyWcappPo;

/**
 * <pre>
 * 描述：关联WCAPP 实体表 dao接口
 * </pre>
 */
public interface PartyWcappDao extends IDao<String, PartyWcappPo> {
	
}
