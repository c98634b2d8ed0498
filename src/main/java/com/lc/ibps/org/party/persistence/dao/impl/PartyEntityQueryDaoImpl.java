package com.lc.ibps.org.party.persistence.dao.impl;

import java.util.List;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyEntityQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;

import org.springframework.stereotype.Repository;

/**
 * Reads over the same namespace as PartyEntityDaoImpl.
 */
@Repository
public class PartyEntityQueryDaoImpl extends MyBatisQueryDaoImpl<String, PartyEntityPo> implements PartyEntityQueryDao {
	@Override
	public String getNamespace() {
		return PartyEntityPo.class.getName();
	}

	/** The whole set of the type, in tree order: the tree builders take it as their nodes. */
	@Override
	public List<PartyEntityPo> findRootOrgByType(String partyType) {
		return findByPartyType(partyType);
	}

	/**
	 * Same set as findRootOrgByType: partyType alone selects.
	 */
	@Override
	public List<PartyEntityPo> findRootPositionByType(String partyType) {
		return findByPartyType(partyType);
	}

	/** The descendants of parentId of the type; all of the type without a parentId. */
	@Override
	public List<PartyEntityPo> findRootOrgByTypeAndPid(String partyType, String parentId) {
		return findByKey("findUnderParent", b().a("partyType", partyType).a("parentId", parentId).p());
	}

	@Override
	public List<PartyEntityPo> findRootPosByTypeAndPid(String partyType, String parentId) {
		// Positions reuse the org statement, and partyType alone tells them apart.
		return findRootOrgByTypeAndPid(partyType, parentId);
	}

	@Override
	public PartyEntityPo getByAlias(String alias) {
		return getByKey("getByAlias", alias);
	}

	@Override
	public PartyEntityPo getByAliasPartyType(String alias, String partyType) {
		// Alias and partyType go together; a null partyType reaches the statement as null.
		return getByKey("getByAliasPartyType", b().a("alias", alias).a("partyType", partyType).p());
	}

	@Override
	public PartyEntityPo getByIdPartyType(String id, String partyType) {
		return getByKey("getByIdPartyType", b().a("id", id).a("partyType", partyType).p());
	}

	/** The descendants of the node with this path (not the node itself: its callers add or move it). */
	@Override
	public List<PartyEntityPo> findByPathPartyType(String path, String partyType) {
		return findByKey("findByPathPartyType", b().a("path", path).a("partyType", partyType).p());
	}

	@Override
	public List<PartyEntityPo> findByParentIdPartyType(String parentId, String partyType) {
		return findByKey("findByParentIdPartyType", b().a("parentId", parentId).a("partyType", partyType).p());
	}

	/*
	 * The relation finds: the interface names the parameters (id, relType, partyType), but every
	 * caller (PartyEntityRepositoryImpl, passing on DefaultPartyUserService) passes (id, party type,
	 * relation key); they are taken in the callers' order. Null party type or key means any.
	 * "Curr" is the main side of a relation: the entities found are its sub parties; "Rel" the other
	 * way round.
	 */
	@Override
	public List<PartyEntityPo> findByCurrEntityIdRelType(String currEntityId, String partyType, String relType) {
		// findByCurrEntity and findByRelEntity take either an id or an alias, and each of these
		// methods puts exactly one of them in the map.
		return findByKey("findByCurrEntity", b().a("id", currEntityId).a("partyType", partyType).a("relType", relType).p());
	}

	@Override
	public List<PartyEntityPo> findByRelEntityIdRelType(String relEntityId, String partyType, String relType) {
		return findByKey("findByRelEntity", b().a("id", relEntityId).a("partyType", partyType).a("relType", relType).p());
	}

	@Override
	public List<PartyEntityPo> findByCurrEntityAliasRelType(String currEntityAlias, String partyType, String relType) {
		// Keyed by alias instead of id, with the same statement and the same argument order as the
		// id variant.
		return findByKey("findByCurrEntity", b().a("alias", currEntityAlias).a("partyType", partyType).a("relType", relType).p());
	}

	@Override
	public List<PartyEntityPo> findByRelEntityAliasRelType(String relEntityAlias, String partyType, String relType) {
		return findByKey("findByRelEntity", b().a("alias", relEntityAlias).a("partyType", partyType).a("relType", relType).p());
	}

	/** The first of the employee's positions. */
	@Override
	public PartyEntityPo getMainPost(String userId) {
		// getByKey gives a single entity, the first position, not a list.
		return getByKey("getMainPost", userId);
	}

	@Override
	public List<PartyEntityPo> findByPartyType(String partyType) {
		// The bare party type is the parameter, not a map.
		return findByKey("findByPartyType", partyType);
	}

	@Override
	public List<PartyEntityPo> findByPathDepthPartyType(String path, int depth, String partyType) {
		return findByKey("findByPathDepthPartyType", b().a("path", path).a("depth", depth).a("partyType", partyType).p());
	}

	/** The positions of the org; all positions without an orgId. */
	@Override
	public List<PartyEntityPo> findRootPosByTypeAndOid(String partyType, String orgId) {
		return findByKey("findRootPosByTypeAndOid", b().a("partyType", partyType).a("orgId", orgId).p());
	}

	/** The subtrees (nodes included) of the paths, which end in "%" already. */
	@Override
	public List<PartyEntityPo> findByPath(List<String> paths, String partyType) {
		// Do not append another "%": callers pass each path with it already.
		return findByKey("findByPath", b().a("paths", paths).a("partyType", partyType).p());
	}

	/** The positions that belong to an existing org. */
	@Override
	public List<PartyEntityPo> findRootPositionByTypeAndFilterOrg(String partyType) {
		return findByKey("findRootPositionByTypeAndFilterOrg", partyType);
	}
}
