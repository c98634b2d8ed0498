/*
 * Read DAO for resource records, extending IQueryDao with lookups by system, parent, path, URL,
 * role ids and alias. findBySystemAliasResAlias returns ResourcesUrl view objects rather than
 * entities.
 */
package com.lc.ibps.org.auth.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.auth.persistence.entity.ResourcesPo;
import com.lc.ibps.org.auth.persistence.vo.ResourcesUrl;

import java.util.List;

/**
 * 资源 查询Dao操作接口
 * <pre> 
 * 描述：Resources 查询Dao接口
 * </pre>
 */
public interface ResourcesQueryDao extends IQueryDao<String, ResourcesPo> {
   List<ResourcesPo> getBySystemId(String systemId);

   /**
    * Returns an Integer count rather than a boolean. The overload below also takes an id.
    */
   Integer isAliasExists(String systemId, String alias);

   Integer isAliasExists(String systemId, String alias, String id);

   List<ResourcesPo> getResourceByUrl(String url);
 
   List<ResourcesPo> getByRoleIdsSystemId(List<String> roleIds, String systemId);

   List<ResourcesPo> getBySystemIdAndParentId(String systemId,String parentId);
   
   List<ResourcesPo> findByParentId(String parentId);
   
   /**
    * SubSystemQueryDao has the matching findByPath, which SubSystem calls with a path plus a
    * trailing ".".
    */
   List<ResourcesPo> findByPath(String path) ;
   
   List<ResourcesUrl> findBySystemAliasResAlias(String systemAlias,String resAlias);
   
   ResourcesPo getBySystemIdAlias(String systemId, String alias) ;
   
   
}
