package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.org.constant.PartyType;
import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.org.party.persistence.dao.DefaultPartyUserQueryDao;
import com.lc.ibps.org.party.persistence.entity.DefaultPartyUserPo;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * <pre>
 * 描述：用户 数据访问查询dao接口实现类: the users with their employee's name, photo and status
 * </pre>
 */
@Repository
public class DefaultPartyUserQueryDaoImpl extends MyBatisQueryDaoImpl<String, DefaultPartyUserPo> implements DefaultPartyUserQueryDao {

	@Override
	public String getNamespace() {
		// Shares its namespace with DefaultPartyUserDaoImpl.
		return DefaultPartyUserPo.class.getName();
	}

	@Override
	public DefaultPartyUserPo getByAccount(String account) {
		return getByKey("getByAccount", account);
	}

	@Override
	public DefaultPartyUserPo getByWcAccount(String wcAccount) {
		return getByKey("getByWcAccount", wcAccount);
	}

	/** The map's keys account, fullname, orgId, positionId and status narrow the search. */
	@Override
	public List<DefaultPartyUserPo> findDialogUserByParam(Map<String, Object> params, Page page) {
		return query("findDialogUserByParam", params, page);
	}

	@Override
	public List<DefaultPartyUserPo> findDialogUserByParam(QueryFilter model) {
		// Runs the same "findDialogUserByParam" statement as the map-and-page search, with the
		// filter supplying the parameters.
		return queryByQueryFilter("findDialogUserByParam", model);
	}

	@Override
	public List<DefaultPartyUserPo> findByParams(Map<String, Object> params) {
		// The picker statement again, without a page, so every matching row comes back.
		return findByKey("findDialogUserByParam", params);
	}

	/**
	 * The callers (DefaultPartyUserRepositoryImpl) pass the party type second and the relation type
	 * key third, the other way round from the interface's parameter names.
	 */
	@Override
	public List<DefaultPartyUserPo> findByCurrUserIdRelType(String currUserId, String partyType, String relType) {
		// The second argument lands under "partyType" and the third under "relType", in the order
		// the callers pass them.
		return findByKey("findByCurrUserIdRelType", relParams(currUserId, partyType, relType));
	}

	/** Same argument order as findByCurrUserIdRelType. */
	@Override
	public List<DefaultPartyUserPo> findByRelUserIdRelType(String relUserId, String partyType, String relType) {
		return findByKey("findByRelUserIdRelType", relParams(relUserId, partyType, relType));
	}

	private Map<String, Object> relParams(String id, String partyType, String relType) {
		// Shared by both relation lookups; "id" holds the current user in one and the related user
		// in the other.
		return b().a("id", id).a("partyType", partyType).a("relType", relType).p();
	}

	@Override
	public List<DefaultPartyUserPo> findByPartyAttrConditionSql(String conditionSql) {
		// Wrapped in a map under "conditionSql" for the statement to read by name.
		return findByKey("findByPartyAttrConditionSql", b().a("conditionSql", conditionSql).p());
	}

	@Override
	public List<DefaultPartyUserPo> findByUserAttrConditionSql(String conditionSql) {
		return findByKey("findByUserAttrConditionSql", b().a("conditionSql", conditionSql).p());
	}

	@Override
	public List<DefaultPartyUserPo> findByRoleId(String roleId) {
		// A role lookup is the party lookup with the role party type as the first argument.
		return findByParty(PartyType.ROLE.getValue(), roleId);
	}

	/**
	 * The callers (DefaultPartyUserRepositoryImpl.findByParty) pass the party type first and the
	 * party id second, the other way round from the interface's parameter names.
	 */
	@Override
	public List<DefaultPartyUserPo> findByParty(String partyType, String partyId) {
		return findByKey("findByParty", b().a("partyType", partyType).a("partyId", partyId).p());
	}

	@Override
	public List<DefaultPartyUserPo> queryByRoleIds(QueryFilter filter) {
		return queryByQueryFilter("queryByRoleIds", filter);
	}

	/** The users among params' userIds; the flow (id, flowKey) has no table in this program. */
	@Override
	public List<DefaultPartyUserPo> findByParty(Map<String, Object> params) {
		// Runs "findByUserIds", not "findByParty", so params must carry the "userIds" key.
		return findByKey("findByUserIds", params);
	}
}
