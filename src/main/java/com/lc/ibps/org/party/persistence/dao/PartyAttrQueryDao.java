package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyAttrPo;

import java.util.List;

/**
 * Read-side DAO for extended attribute definitions.
 */
public interface PartyAttrQueryDao extends IQueryDao<String,PartyAttrPo>{
	
	/**
	 * 根据属性名查询
	 * @param name
	 * @return
	 */
	public PartyAttrPo getByName(String name);
	
	/**
	 * Looks up a definition by its attrKey; PartyAttrValueQueryDao.findByAttrKeyValue matches
	 * values by this same key.
	 */
	public PartyAttrPo getByAttrKey(String attrKey);
	
	/**
	 * 根据用户类型获取用户属性
	 * @param partyType
	 * @return
	 */
	public List<PartyAttrPo> findByPartyType(String partyType);
	

	/**
	 * Attribute definitions of a party type, looked up for a particular user, for display.
	 */
	public List<PartyAttrPo> findByPartyTypeUserId4Get(String partyType,String userId);

	/**
	 * 根据PartyType、与属性类型获取属性
	 * @param partyType
	 * @param type
	 * @return
	 */
	public List<PartyAttrPo> findByPartyTypeType(String partyType,String type);
	
	/**
	 * 根据用户类型及属性类型获取用户属性列表
	 * @param type
	 * @param partyType
	 * @return
	 */
	public List<PartyAttrPo> findByTypeAndPartyType(String type,String partyType);
}
