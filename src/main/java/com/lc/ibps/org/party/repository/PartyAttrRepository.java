/*
 * Declares attribute lookups by name, key, party type with user ID, and party type with type. It
 * also declares two void checks, canDelete and verify, which report no return value.
 */
package com.lc.ibps.org.party.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.party.domain.PartyAttr;
import com.lc.ibps.org.party.persistence.entity.PartyAttrPo;

import java.util.List;

/**
 * <pre>
 * 描述：实体配置属性数据操作接口
 * </pre>
 */
public interface PartyAttrRepository extends IRepository<String,PartyAttrPo,PartyAttr> {

	PartyAttrPo getByName(String name);
	
	PartyAttrPo getByAttrKey(String key);
	
	/**
	 * The Edit and Get variants take identical arguments, so only the method name decides which
	 * query runs.
	 */
	List<PartyAttrPo> findByPartyTypeUserId4Edit(String partyType, String userId);
	
	List<PartyAttrPo> findByPartyTypeUserId4Get(String partyType, String userId);
	
	void canDelete(String[] attrIdArr);

	void verify(String string, String id);
	
	/**
	 * This method and the next both take a party type and a type, in opposite order; since both
	 * are Strings, swapped arguments compile without warning.
	 */
	List<PartyAttrPo> findByPartyTypeType(String partyType, String type);
	
	List<PartyAttrPo> findByTypeAndPartyType(String type, String partyType);
}
