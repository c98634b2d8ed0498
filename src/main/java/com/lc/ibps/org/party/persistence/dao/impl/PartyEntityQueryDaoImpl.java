package com.lc.ibps.org.party.persistence.dao.impl;

import java.util.List;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyEntityQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyEntityQueryDaoImpl extends MyBatisQueryDaoImpl<String, PartyEntityPo> implements PartyEntityQueryDao {
	@Override
	public String getNamespace() {
		return PartyEntityPo.class.getName();
	}

	/** The whole set of the type, in tree order: the tree builders take it as their nodes. */
	@Override
	public List<PartyEntityPo> findRootOrgByType(String boIdentity) {
		return findByPartyType(boIdentity);
	}

	@Override
	public List<PartyEntityPo> findRootPositionByType(String boIdentity) {
		return findByPartyType(boIdentity);
	}

	/** The descendants of parentId of the type; all of the type without a parentId. */
	@Override
	public List<PartyEntityPo> findRootOrgByTypeAndPid(String boIdentity, String parentId) {
		return findByKey("findUnderParent", b().a("partyType", boIdentity).a("parentId", parentId).p());
	}

	@Override
	public List<PartyEntityPo> findRootPosByTypeAndPid(String boIdentity, String parentId) {
		return findRootOrgByTypeAndPid(boIdentity, parentId);
	}

	@Override
	public PartyEntityPo getByAlias(String alias) {
		return getByKey("getByAlias", alias);
	}

	@Override
	public PartyEntityPo getByAliasPartyType(String alias, String boIdentity) {
		return getByKey("getByAliasPartyType", b().a("alias", alias).a("partyType", boIdentity).p());
	}

	@Override
	public PartyEntityPo getByIdPartyType(String id, String boIdentity) {
		return getByKey("getByIdPartyType", b().a("id", id).a("partyType", boIdentity).p());
	}

	/** The descendants of the node with this path (not the node itself: its callers add or move it). */
	@Override
	public List<PartyEntityPo> findByPathPartyType(String path, String boIdentity) {
		return findByKey("findByPathPartyType", b().a("path", path).a("partyType", boIdentity).p());
	}

	@Override
	public List<PartyEntityPo> findByParentIdPartyType(String parentId, String boIdentity) {
		return findByKey("findByParentIdPartyType", b().a("parentId", parentId).a("partyType", boIdentity).p());
	}

	/*
	 * The relation finds: the interface names the parameters (id, relType, boIdentity), but every
	 * caller (PartyEntityRepositoryImpl, passing on DefaultPartyUserService) passes (id, party type,
	 * relation key); they are taken in the callers' order. Null party type or key means any.
	 * "Curr" is the main side of a relation: the entities found are its sub parties; "Rel" the other
	 * way round.
	 */
	@Override
	public List<PartyEntityPo> findByCurrEntityIdRelType(String currEntityId, String partyType, String relType) {
		return findByKey("findByCurrEntity", b().a("id", currEntityId).a("partyType", partyType).a("relType", relType).p());
	}

	@Override
	public List<PartyEntityPo> findByRelEntityIdRelType(String relEntityId, String partyType, String relType) {
		return findByKey("findByRelEntity", b().a("id", relEntityId).a("partyType", partyType).a("relType", relType).p());
	}

	@Override
	public List<PartyEntityPo> findByCurrEntityAliasRelType(String currEntityAlias, String partyType, String relType) {
		return findByKey("findByCurrEntity", b().a("alias", currEntityAlias).a("partyType", partyType).a("relType", relType).p());
	}

	@Override
	public List<PartyEntityPo> findByRelEntityAliasRelType(String relEntityAlias, String partyType, String relType) {
		return findByKey("findByRelEntity", b().a("alias", relEntityAlias).a("partyType", partyType).a("relType", relType).p());
	}

	/** The first of the employee's positions. */
	@Override
	public PartyEntityPo getMainPost(String userId) {
		return getByKey("getMainPost", userId);
	}

	@Override
	public List<PartyEntityPo> findByPartyType(String boIdentity) {
		return findByKey("findByPartyType", boIdentity);
	}

	@Override
	public List<PartyEntityPo> findByPathDepthPartyType(String path, int depth, String boIdentity) {
		return findByKey("findByPathDepthPartyType", b().a("path", path).a("depth", depth).a("partyType", boIdentity).p());
	}

	/** The positions of the org; all positions without an orgId. */
	@Override
	public List<PartyEntityPo> findRootPosByTypeAndOid(String boIdentity, String orgId) {
		return findByKey("findRootPosByTypeAndOid", b().a("partyType", boIdentity).a("orgId", orgId).p());
	}

	/** The subtrees (nodes included) of the paths, which end in "%" already. */
	@Override
	public List<PartyEntityPo> findByPath(List<String> paths, String boIdentity) {
		return findByKey("findByPath", b().a("paths", paths).a("partyType", boIdentity).p());
	}

	/** The positions that belong to an existing org. */
	@Override
	public List<PartyEntityPo> findRootPositionByTypeAndFilterOrg(String boIdentity) {
		return findByKey("findRootPositionByTypeAndFilterOrg", boIdentity);
	}
}
