/*
 * Read access to extended attribute options, with statements in the entity-named namespace.
 * Options are listed per attribute, or a single option is fetched by attribute and value.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyAttrOptQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyAttrOptPo;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * <pre>
 * 描述：扩展属性选项 数据访问查询dao接口实现类
 * </pre>
 */
@Repository
public class PartyAttrOptQueryDaoImpl extends MyBatisQueryDaoImpl<String, PartyAttrOptPo> implements PartyAttrOptQueryDao {

	@Override
	public String getNamespace() {
		return PartyAttrOptPo.class.getName();
	}

	/** The statement PartyAttrOptRepositoryImpl also runs by key, with the bare attribute id. */
	@Override
	public List<PartyAttrOptPo> findByAttrId(String attrId) {
		// The attribute id is the bare statement parameter, not wrapped in a map.
		return findByKey("findByAttrId", attrId);
	}

	@Override
	public PartyAttrOptPo getByAttrIdValue(String attrId, String value) {
		// Both arguments travel in one map under the keys attrId and value. getByKey yields one
		// option, not a list.
		return getByKey("getByAttrIdValue", b().a("attrId", attrId).a("value", value).p());
	}
}
