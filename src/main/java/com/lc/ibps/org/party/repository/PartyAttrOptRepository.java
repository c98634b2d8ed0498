/*
 * Extends the generic attribute-option repository with one lookup returning the option records for
 * a given attribute ID.
 */
package com.lc.ibps.org.party.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.party.domain.PartyAttrOpt;
import com.lc.ibps.org.party.persistence.entity.PartyAttrOptPo;

import java.util.List;

/**
 * <pre>
 * 描述：实体配置选项数据操作接口
 * </pre>
 */
public interface PartyAttrOptRepository extends IRepository<String,PartyAttrOptPo,PartyAttrOpt> {
	
	List<PartyAttrOptPo> findByAttrId(String attrId);
	
}
