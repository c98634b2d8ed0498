/*
 * Repository contract pairing PartyWcappPo data with PartyWcapp domain objects, adding a lookup of
 * one record by openid.
 */
package com.lc.ibps.org.partyWcapp.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.auth.persistence.entity.PartyWcappPo;
import com.lc.ibps.org.partyWcapp.domain.PartyWcapp;

/**
 * <pre> 
 * 描述：关联WCAPP 实体表 repository接口
 * </pre>
 */
public interface PartyWcappRepository extends IRepository<String, PartyWcappPo,PartyWcapp> {

	PartyWcappPo getbyOpenid(String openid);
	
}
