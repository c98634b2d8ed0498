package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyAttrValuePo;

import java.util.List;

/**
 * Read-side DAO for attribute values. Despite the userId in some method names, the key is an
 * entity id.
 */
public interface PartyAttrValueQueryDao  extends IQueryDao<String, PartyAttrValuePo> {

	/**
	 * 根据用户ID及属性ID获取该用户此属性下扩展属性值
	 * @param entityId
	 * @param attrId
	 * @return
	 */
	public List<PartyAttrValuePo> findByUserIdAttrId(String entityId, String attrId);

	/**
	 * 根据属性ID获取用户扩展属性值
	 * @param attrId
	 * @return
	 */
	public List<PartyAttrValuePo> findByAttrId(String attrId);

	/**
	 * 根据用户属性名及属性值获取用户扩展属性值列表
	 * @param attrKey
	 * @param value
	 * @return
	 */
	public List<PartyAttrValuePo> findByAttrKeyValue(String attrKey, Object value);
	
	/**
	 * 根据用户属性名、属性值及用户类型获取用户扩展属性值列表
	 * @param attrKey
	 * @param value
	 * @param partyType
	 * @return
	 */
	public List<PartyAttrValuePo> findByAttrKeyValue(String attrKey, Object value, String partyType);
}
