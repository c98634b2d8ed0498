/*
 * Looks up resource rows through MyBatis statements in the namespace named after ResourcesPo. Most
 * methods pass named parameters in a Map built by the inherited chained helpers, then hand it to
 * findByKey, countByKey, getByKey or findList. Two methods pass a single string instead. Each
 * statement key equals the name of the method that runs it.
 */
package com.lc.ibps.org.auth.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.org.auth.persistence.dao.ResourcesQueryDao;
import com.lc.ibps.org.auth.persistence.entity.ResourcesPo;
import com.lc.ibps.org.auth.persistence.vo.ResourcesUrl;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class ResourcesQueryDaoImpl extends MyBatisQueryDaoImpl<String, ResourcesPo> implements ResourcesQueryDao {
    @Override
    public String getNamespace() {
        return ResourcesPo.class.getName();
    }

    @Override
    public List<ResourcesPo> getBySystemId(String systemId) {
        return this.findByKey("getBySystemId", b()
                .a("systemId", systemId).p());
    }

    @Override
    public Integer isAliasExists(String systemId, String alias) {
        Map<String, Object> params = b().a("alias", alias)
                .a("systemId", systemId).p();

        return this.countByKey("isAliasExists", params);
    }

    /**
     * Runs the same isAliasExists statement as the two-argument overload but adds an id entry,
     * which the two-argument form leaves out of the map.
     */
    @Override
    public Integer isAliasExists(String systemId, String alias, String id) {
        Map<String, Object> params = b().a("alias", alias)
                .a("systemId", systemId).a("id", id).p();

        return this.countByKey("isAliasExists", params);
    }

    @Override
    public List<ResourcesPo> getResourceByUrl(String url) {
        return this.findByKey("getResourceByUrl", b().a("url", url).p());
    }

    @Override
    public List<ResourcesPo> getByRoleIdsSystemId(List<String> roleIds, String systemId) {
        return this.findByKey("getByRoleIdsSystemId", b()
                .a("roleIds", roleIds).a("systemId", systemId).p());
    }

    @Override
    public List<ResourcesPo> getBySystemIdAndParentId(String systemId, String parentId) {
        return this.findByKey("getBySystemIdAndParentId",
                b().a("parentId", parentId).a("systemId", systemId).p());
    }

    /**
     * Passes parentId itself as the statement parameter, not a map.
     */
    @Override
    public List<ResourcesPo> findByParentId(String parentId) {
        return this.findByKey("findByParentId", parentId);
    }

    /**
     * Appends the SQL % wildcard to the path, so "a.b" is sent as "a.b%" to form a prefix pattern;
     * a null path is sent as "null%".
     */
    @Override
    public List<ResourcesPo> findByPath(String path) {
        return this.findByKey("findByPath", path + "%");
    }

    /**
     * The rows come back as ResourcesUrl rather than the DAO's ResourcesPo type, so this goes
     * through findList.
     */
    @Override
    public List<ResourcesUrl> findBySystemAliasResAlias(String systemAlias, String resAlias) {
        return this.findList("findBySystemAliasResAlias", b().a("systemAlias", systemAlias).a("resAlias", resAlias).p());
    }

    /**
     * Expects at most one row for the system and alias; the subSysId argument is sent under the
     * name systemId.
     */
    @Override
    public ResourcesPo getBySystemIdAlias(String subSysId, String alias) {
        return this.getByKey("getBySystemIdAlias", b().a("systemId", subSysId).a("alias", alias).p());
    }
}
