/*
 * Read access to extended attribute values. It finds values by entity and attribute, by attribute
 * alone, or by attribute key and value. The key-and-value lookup funnels through one method that
 * converts the value to text before querying.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyAttrValueQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyAttrValuePo;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * <pre>
 * 描述：扩展属性值 数据访问查询dao接口实现类
 * </pre>
 */
@Repository
public class PartyAttrValueQueryDaoImpl extends MyBatisQueryDaoImpl<String, PartyAttrValuePo> implements PartyAttrValueQueryDao {

	@Override
	public String getNamespace() {
		return PartyAttrValuePo.class.getName();
	}

	@Override
	public List<PartyAttrValuePo> findByUserIdAttrId(String entityId, String attrId) {
		// The first argument is sent under the key entityId, which is the name the statement
		// reads.
		return findByKey("findByUserIdAttrId", b().a("entityId", entityId).a("attrId", attrId).p());
	}

	@Override
	public List<PartyAttrValuePo> findByAttrId(String attrId) {
		// Bare attribute id as the sole parameter.
		return findByKey("findByAttrId", attrId);
	}

	@Override
	public List<PartyAttrValuePo> findByAttrKeyValue(String attrKey, Object value) {
		// Delegates with a null party type, so no party type narrows the match.
		return findByAttrKeyValue(attrKey, value, null);
	}

	/** Values are stored as text, so the value is compared as its text; no party type = any. */
	@Override
	public List<PartyAttrValuePo> findByAttrKeyValue(String attrKey, Object value, String partyType) {
		// Example: Integer 5 becomes "5". A null value stays null instead of turning into the text
		// "null".
		String text = value == null ? null : value.toString();
		// The three values share one map; a null partyType is still put in under its key.
		return findByKey("findByAttrKeyValue", b().a("attrKey", attrKey).a("value", text).a("partyType", partyType).p());
	}
}
