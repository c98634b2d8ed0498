/*
 * Read access to extended attribute definitions. It fetches single attributes by name or key, and
 * lists them by party type, optionally narrowed by user or by type. Two-argument lookups wrap
 * their arguments in a named map, while single-key lookups pass the bare value.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyAttrQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyAttrPo;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * <pre>
 * 描述：扩展属性 数据访问查询dao接口实现类
 * </pre>
 */
@Repository
public class PartyAttrQueryDaoImpl extends MyBatisQueryDaoImpl<String, PartyAttrPo> implements PartyAttrQueryDao {

	@Override
	public String getNamespace() {
		return PartyAttrPo.class.getName();
	}

	@Override
	public PartyAttrPo getByName(String name) {
		// The name is passed bare, so the statement reads it as its sole parameter.
		return getByKey("getByName", name);
	}

	@Override
	public PartyAttrPo getByAttrKey(String attrKey) {
		return getByKey("getByAttrKey", attrKey);
	}

	@Override
	public List<PartyAttrPo> findByPartyType(String partyType) {
		return findByKey("findByPartyType", partyType);
	}

	/** The attributes of the party type that the user has a value for. */
	@Override
	public List<PartyAttrPo> findByPartyTypeUserId4Get(String partyType, String userId) {
		return findByKey("findByPartyTypeUserId4Get", b().a("partyType", partyType).a("userId", userId).p());
	}

	@Override
	public List<PartyAttrPo> findByPartyTypeType(String partyType, String type) {
		// Both arguments go into one map under partyType and type.
		return findByKey("findByPartyTypeType", b().a("partyType", partyType).a("type", type).p());
	}

	@Override
	public List<PartyAttrPo> findByTypeAndPartyType(String type, String partyType) {
		// Only swaps the argument order and delegates, so both methods run the same statement; for
		// example, (t, p) becomes findByPartyTypeType(p, t).
		return findByPartyTypeType(partyType, type);
	}
}
