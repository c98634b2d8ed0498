package com.lc.ibps.org.party.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.party.domain.PartyAttrValue;
import com.lc.ibps.org.party.persistence.entity.PartyAttrValuePo;

/**
 * <pre>
 * 描述：组织属性对应的值数据操作接口
 * </pre>
 */
public interface PartyAttrValueRepository extends IRepository<String,PartyAttrValuePo,PartyAttrValue> {

}
