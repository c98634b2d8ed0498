/*
 * Read-side DAO contract for PartyWcappPo rows keyed by String id, plus a single-row lookup by
 * openid.
 */
package com.lc.ibps.org.partyWcapp.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.auth.persistence.entity.PartyWcappPo;

/**
 * <pre> 
 * 描述：关联WCAPP 实体表 查询Dao接口
 * </pre>
 */
public interface PartyWcappQueryDao extends IQueryDao<String, PartyWcappPo> {

	PartyWcappPo getbyOpenid(String openid);

	
}
