/*
 * Declares the resource repository's additions to the generic IRepository operations: alias
 * checks, lookups by parent, system, URL and alias, per-user resource lists and id or URL sets
 * with a super-user flag, a favourites query driven by a QueryFilter, and an XML string for a
 * system and id.
 */
package com.lc.ibps.org.auth.repository;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.auth.domain.Resources;
import com.lc.ibps.org.auth.persistence.entity.ResourcesPo;
import com.lc.ibps.org.auth.persistence.vo.ResourcesUrl;

import java.util.List;
import java.util.Set;

public interface ResourcesRepository extends IRepository<String, ResourcesPo, Resources> {

    /**
     * Takes the whole entity rather than separate fields and returns a count, not a boolean.
     */
    Integer isAliasExists(ResourcesPo resources);

    ResourcesPo getParentResourcesByParentId(String systemId, String parentId);

    List<ResourcesPo> getByUserIdSystemId(String userId, boolean isSuper, String systemId);

    List<ResourcesPo> queryByFavorites(QueryFilter queryFilter);

    List<ResourcesPo> findCheckedByUserId(String userId);

    List<ResourcesPo> findByUserId(String userId, boolean isSuper);

    Set<String> findIDSetByUserId(String userId, boolean isSuper);

    Set<String> findUrlSetByUserId(String userId, boolean isSuper);

    List<ResourcesPo> getByParentIdAndSystemId(String parentId, String systemId);

    ResourcesPo getByUrl(String url);

    List<ResourcesPo> findByUrl(String url);

    List<ResourcesUrl> findBySystemAliasResAlias(String systemAlias, String resAlias);

    String loadXml(String systemId, String id) throws Exception;
}
