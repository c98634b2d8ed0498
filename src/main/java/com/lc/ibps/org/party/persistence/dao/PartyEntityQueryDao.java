/*
 * Declares PartyEntityPo lookups that mostly pair a partyType string with another key: a parent
 * id, org id, path, alias, id, depth or relation type. Methods named get return one PartyEntityPo,
 * while the find methods return lists.
 */
package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;

import java.util.List;

/**
 * Read-side DAO for generic party entities.
 */
public interface PartyEntityQueryDao extends IQueryDao<String, PartyEntityPo> {
    public List<PartyEntityPo> findRootOrgByType(String partyType);

    public List<PartyEntityPo> findRootPositionByType(String partyType);

    public List<PartyEntityPo> findRootOrgByTypeAndPid(String partyType, String parentId);

    public List<PartyEntityPo> findRootPosByTypeAndPid(String partyType, String parentId);

    public PartyEntityPo getByAlias(String alias);

    public PartyEntityPo getByAliasPartyType(String alias, String partyType);

    public PartyEntityPo getByIdPartyType(String id, String partyType);

    public List<PartyEntityPo> findByPathPartyType(String path, String partyType);

    public List<PartyEntityPo> findByParentIdPartyType(String parentId, String partyType);
    
    
    public List<PartyEntityPo> findByCurrEntityIdRelType(String currEntityId, String relType, String partyType);

    public List<PartyEntityPo> findByRelEntityIdRelType(String relEntityId, String relType, String partyType);

    /**
     * The only lookup here keyed by a user id, and it returns a single entity without taking a
     * partyType.
     */
    public PartyEntityPo getMainPost(String userId);

    public List<PartyEntityPo> findByCurrEntityAliasRelType(String currEntityAlias, String relType, String partyType);

    public List<PartyEntityPo> findByRelEntityAliasRelType(String relEntityAlias, String relType, String partyType);

    public List<PartyEntityPo> findByPartyType(String partyType);

    /**
     * Adds an int depth to the path and partyType filter that findByPathPartyType takes.
     */
    public List<PartyEntityPo> findByPathDepthPartyType(String path, int depth, String partyType);

    public List<PartyEntityPo> findRootPosByTypeAndOid(String partyType, String orgId);

    /**
     * Takes a list of paths, unlike findByPathPartyType, which takes a single path.
     */
    public List<PartyEntityPo> findByPath(List<String> paths, String partyType);

    /**
     * Takes only partyType, like findRootPositionByType, with no parent id or org id.
     */
    public List<PartyEntityPo> findRootPositionByTypeAndFilterOrg(String partyType);
}
