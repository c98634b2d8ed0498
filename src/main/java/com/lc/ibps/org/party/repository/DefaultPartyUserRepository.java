/*
 * Declares user lookups on top of the generic IRepository, parameterized with String,
 * DefaultPartyUserPo and DefaultPartyUser. Users are found by account, by a single parameter map
 * or filter, by relation type and status, by attribute key and value, by role, or by party. Most
 * methods return lists; getByAccount and getByWcAccount return one record, and findUserByRoleId
 * returns a String.
 */
package com.lc.ibps.org.party.repository;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.party.domain.DefaultPartyUser;
import com.lc.ibps.org.party.persistence.entity.DefaultPartyUserPo;

import java.util.List;
import java.util.Map;

/**
 * 用户 DAO接口
 */
public interface DefaultPartyUserRepository extends IRepository<String, DefaultPartyUserPo, DefaultPartyUser> {

	DefaultPartyUserPo getByAccount(String account);

	DefaultPartyUserPo getByWcAccount(String weixinId);

	/**
	 * This overload takes a map with a Page, while the next takes a QueryFilter; both return the
	 * same record type.
	 */
	List<DefaultPartyUserPo> findDialogUserByParam(Map<String, Object> params, Page page) ;

	List<DefaultPartyUserPo> findDialogUserByParam(QueryFilter filter);

	List<DefaultPartyUserPo> findByParams(Map<String, Object> params) ;

	/**
	 * The two relation lookups share a signature of three strings, so swapping them or their
	 * arguments still compiles.
	 */
	List<DefaultPartyUserPo> findByCurrUserIdRelType(String currUserId, String relType, String status);

	List<DefaultPartyUserPo> findByRelUserIdRelType(String relUserId, String relType, String status);

	List<DefaultPartyUserPo> findByAttrKeyValue(String attrKey, Object value);

	/**
	 * Both attribute-parameter lookups take their criteria as one String rather than a map.
	 */
	List<DefaultPartyUserPo> findByPartyAttrParam(String params) ;

	List<DefaultPartyUserPo> findByUserAttrParam(String params) ;

	List<DefaultPartyUserPo> findByRoleId(String partyId);

	List<DefaultPartyUserPo> queryByRoleIds(QueryFilter filter);

	/**
	 * Overloaded: one form takes a party ID and relation type, the other a parameter map.
	 */
	List<DefaultPartyUserPo> findByParty(String partyId, String relType);

	/**
	 * Returns a single String for a role ID, unlike findByRoleId, which returns a list of user
	 * records.
	 */
	String findUserByRoleId(String roleId);
	
	List<DefaultPartyUserPo> findByParty(Map<String,Object> params);

}
