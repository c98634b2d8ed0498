/*
 * Serves resource records: it builds Resources domain objects, finds the resources a user may
 * reach through their roles, marks favorites or selections in those lists, and exports resource
 * trees as XML. Most user lookups follow the same path: an empty user id gives an empty list, a
 * super user skips role lookup, and anyone else has their roles loaded from roleRepository and
 * their role ids passed to resourcesQueryDao. The XML export builds a tree by recursion, with one
 * DAO query per node to fetch its children. The only state shared across calls is the injected
 * DAOs and repositories.
 */
package com.lc.ibps.org.auth.repository.impl;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.base.query.QueryOP;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.JAXBUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.db.model.DefaultQueryFilter;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.auth.domain.Resources;
import com.lc.ibps.org.auth.persistence.dao.ResourcesQueryDao;
import com.lc.ibps.org.auth.persistence.entity.ResourcesPo;
import com.lc.ibps.org.auth.persistence.vo.ResourcesUrl;
import com.lc.ibps.org.auth.persistence.vo.ResourcesXml;
import com.lc.ibps.org.auth.repository.ResourcesRepository;
import com.lc.ibps.org.party.persistence.dao.PartyUserRoleQueryDao;
import com.lc.ibps.org.party.persistence.entity.DefaultPartyRolePo;
import com.lc.ibps.org.party.repository.DefaultPartyRoleRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

@Repository
public class ResourcesRepositoryImpl extends AbstractRepository<String, ResourcesPo, Resources> implements ResourcesRepository {

    /**
     * Every resource query in this class goes through this DAO, and the base repository reaches it
     * through getQueryDao.
     */
    @Resource
    private ResourcesQueryDao resourcesQueryDao;

    @Resource
    private PartyUserRoleQueryDao userRoleQueryDao;
    
    /**
     * Supplies a user's roles, and their ids are the filter for every role-based resource query
     * here.
     */
    @Resource
    private DefaultPartyRoleRepository roleRepository;

    /**
     * Takes the Resources domain object from the application context and attaches a new, empty
     * ResourcesPo as its data.
     */
    @Override
    public Resources newInstance() {
        ResourcesPo commonResourcesPo = new ResourcesPo();
        Resources commonResources = AppUtil.getBean(Resources.class);
        commonResources.setData(commonResourcesPo);
        return commonResources;
    }

    /**
     * Wraps the given record rather than a new one, so changes made through the domain object
     * change that same ResourcesPo.
     */
    @Override
    public Resources newInstance(ResourcesPo po) {
        Resources commonResources = AppUtil.getBean(Resources.class);
        commonResources.setData(po);
        return commonResources;
    }

    /**
     * The generic methods inherited from AbstractRepository, such as query used in
     * getByParentIdAndSystemId, run against this DAO.
     */
    @Override
    protected IQueryDao<String, ResourcesPo> getQueryDao() {
        return resourcesQueryDao;
    }

    public List<ResourcesPo> getChildrenByParentId(String parentId, Boolean isRecursion) {
        return null;
    }

    /**
     * 递归得到指定资源下的所有子资源列表
     *
     * @param resId  资源id
     * @param allRes 所有的资源列表
     */
    private List<ResourcesPo> getChildsByResId(String resId, List<ResourcesPo> allRes) {
        // Collects the direct children of resId, and after each one all of its descendants, in
        // depth-first order. For example, with A (parent 0), B (parent A) and C (parent 0), a call
        // for "0" returns A, B, C. Every entry must have a non-null parentId, and the parent links
        // must form a tree.
        List<ResourcesPo> rtnList = new ArrayList<ResourcesPo>();
        Iterator<ResourcesPo> it = allRes.iterator();
        while (it.hasNext()) {
            ResourcesPo res = it.next();
            if (!res.getParentId().equals(resId)) {
                continue;
            }
            rtnList.add(res);
            recursiveChilds(res.getId(), rtnList, allRes);
        }
        return rtnList;
    }

    /**
     * Appends into the caller's rtnList instead of returning a new list, and rescans the whole of
     * allRes at each level.
     */
    private void recursiveChilds(String resId, List<ResourcesPo> rtnList, List<ResourcesPo> allRes) {
        Iterator<ResourcesPo> it = allRes.iterator();
        while (it.hasNext()) {
            ResourcesPo res = it.next();
            if (!res.getParentId().equals(resId)) {
                continue;
            }
            rtnList.add(res);
            recursiveChilds(res.getId(), rtnList, allRes);
        }
    }

    /**
     * A record with no id yet is checked against the whole system. Once it has an id, that id goes
     * to the DAO as a third argument.
     */
    @Override
    public Integer isAliasExists(ResourcesPo resources) {
        String systemId = resources.getSystemId();
        String alias = resources.getAlias();
        String resId = resources.getId();
        if (StringUtil.isEmpty(resId)) {
            return resourcesQueryDao.isAliasExists(systemId, alias);
        } else {
            return resourcesQueryDao.isAliasExists(systemId, alias, resId);
        }
    }

    @Override
    public ResourcesPo getParentResourcesByParentId(String systemId, String parentId) {
        // If no record with parentId exists, a root built in memory stands in for it. That root is
        // never saved.
        ResourcesPo parent = resourcesQueryDao.get(parentId);
        if (parent != null) {
            return parent;
        } else {
            parent = new ResourcesPo();
            // Id "0" is the top-level id that loadXml also treats as the root of a subsystem, and
            // "-1" marks that the root has no parent.
            parent.setId("0");
            parent.setParentId("-1");
            parent.setSn(0);
            parent.setSystemId(systemId);
            parent.setAlias("rootNode");
            parent.setDisplayInMenu(false);
            parent.setIsFolder(true);
            parent.setIsOpen(true);
            parent.setName("系统资源");
            return parent;
        }

    }

    @Override
    public List<ResourcesPo> getByUserIdSystemId(String userId, boolean isSuper, String systemId) {
    	if(StringUtil.isEmpty(userId)) {
    		return Collections.emptyList();
    	}
    	// Super users get a null role list, so their result comes straight from the DAO query for
    	// the whole system.
    	if(isSuper) {
    		return resourcesQueryDao.getByRoleIdsSystemId(null, systemId);
    	}
    	
        List<DefaultPartyRolePo> userRoles = roleRepository.findUserRolesByUserId(userId);

        // A user with no roles gets an empty list, and no resource query is run.
        if (BeanUtils.isEmpty(userRoles)) {
            return Collections.emptyList();
        }
        List<String> roleIds = new ArrayList<String>();
        for (DefaultPartyRolePo userRole : userRoles) {
            roleIds.add(userRole.getId());
        }
        return resourcesQueryDao.getByRoleIdsSystemId(roleIds, systemId);
    }

    @Override
    public List<ResourcesPo> queryByFavorites(QueryFilter queryFilter) {
        // The user id comes from the filter's params under "favoritesUserId", so the caller must
        // put it there.
        String userId = (String) queryFilter.getParams().get("favoritesUserId");

        List<DefaultPartyRolePo> userRoles = roleRepository.findUserRolesByUserId(userId);
        if (BeanUtils.isEmpty(userRoles)) {
            return Collections.emptyList();
        }
        List<String> roleIds = new ArrayList<String>();
        for (DefaultPartyRolePo userRole : userRoles) {
            roleIds.add(userRole.getId());
        }
        // This changes the caller's filter: the role ids are added to it under "roleIds" before
        // the "queryByFavorites" statement runs.
        queryFilter.addParamsFilter("roleIds", roleIds);

        return resourcesQueryDao.queryByQueryFilter("queryByFavorites", queryFilter);
    }

    @Override
    public List<ResourcesPo> findCheckedByUserId(String userId) {
        List<DefaultPartyRolePo> userRoles = roleRepository.findUserRolesByUserId(userId);

        if (BeanUtils.isEmpty(userRoles)) {
            return Collections.emptyList();
        }
        List<String> roleIds = new ArrayList<String>();
        for (DefaultPartyRolePo userRole : userRoles) {
            roleIds.add(userRole.getId());
        }
        // A null systemId gives resources from all systems reachable through the user's roles.
        List<ResourcesPo> allResourcesList = resourcesQueryDao.getByRoleIdsSystemId(roleIds, null);
        if (BeanUtils.isEmpty(allResourcesList)) {
            return Collections.emptyList();
        }
        // Runs the same "queryByFavorites" statement that queryByFavorites uses, with this user's
        // id and role ids.
        List<ResourcesPo> favoritesResourcesList = resourcesQueryDao.findByKey("queryByFavorites", b().a("favoritesUserId", userId).a("roleIds", roleIds).p());

        if (BeanUtils.isEmpty(favoritesResourcesList)) {
            return allResourcesList;
        }

        // Favorite ids go into a set so that each resource can be checked with one lookup instead
        // of a rescan of the favorites.
        Set<String> ids = new HashSet<String>();
        for (ResourcesPo po : favoritesResourcesList) {
            ids.add(po.getId());
        }
        for (ResourcesPo po : allResourcesList) {
            if (ids.contains(po.getId())) {
                // Favorites are marked checked and disabled, and the rest are left unchanged. For
                // example, with resources 1, 2, 3 and favorite 2, only record 2 gets checked
                // "true" and chkDisabled true.
                po.setChecked("true");
                po.setChkDisabled(true);
            }
        }
        return allResourcesList;
    }

    @Override
    public List<ResourcesPo> findByUserId(String userId, boolean isSuper) {
    	if(StringUtil.isEmpty(userId)) {
    		return Collections.emptyList();
    	}
    	if(isSuper) {
    		// Super users receive every resource row, with no role or system filter.
    		return resourcesQueryDao.findAll();
    	}
        List<DefaultPartyRolePo> userRoles = roleRepository.findUserRolesByUserId(userId);

        if (BeanUtils.isEmpty(userRoles)) {
            return Collections.emptyList();
        }
        
        List<String> roleIds = new ArrayList<String>();
        for (DefaultPartyRolePo userRole : userRoles) {
            roleIds.add(userRole.getId());
        }
        
        return resourcesQueryDao.getByRoleIdsSystemId(roleIds, null);
    }

    @Override
    public Set<String> findIDSetByUserId(String userId, boolean isSuper) {
        // Because this goes through findByUserId, an empty user id or a user without roles gives
        // an empty set. Ids reached through more than one role appear once.
        List<ResourcesPo> result = findByUserId(userId, isSuper);
        Set<String> idSet = new HashSet<String>();
        for (Iterator<ResourcesPo> iterator = result.iterator(); iterator.hasNext(); ) {
            ResourcesPo po = iterator.next();
            idSet.add(po.getId());
        }
        return idSet;
    }

    @Override
    public Set<String> findUrlSetByUserId(String userId, boolean isSuper) {
        List<ResourcesPo> result = findByUserId(userId, isSuper);
        Set<String> urlSet = new HashSet<String>();
        for (Iterator<ResourcesPo> iterator = result.iterator(); iterator.hasNext(); ) {
            ResourcesPo po = iterator.next();
            // Resources without a default URL add nothing, so the set may be smaller than the
            // number of resources.
            if (StringUtil.isNotBlank(po.getDefaultUrl())) {
                urlSet.add(po.getDefaultUrl());
            }
        }
        return urlSet;
    }

    @Override
    public List<ResourcesPo> getByParentIdAndSystemId(String parentId, String systemId) {
        DefaultQueryFilter queryFilter = new DefaultQueryFilter();
        queryFilter.setPage(null);
        // Both columns must match exactly, so this returns the direct children of parentId within
        // that one system.
        queryFilter.addFilter("PARENT_ID_", parentId, QueryOP.EQUAL);
        queryFilter.addFilter("SYSTEM_ID_", systemId, QueryOP.EQUAL);
        return this.query(queryFilter);
    }

    @Override
    public ResourcesPo getByUrl(String url) {
        // When several resources share a URL, only the first row returned by the DAO is used. An
        // empty result gives null.
        List<ResourcesPo> list = resourcesQueryDao.getResourceByUrl(url);
        if (list.size() == 0) {
            return null;
        }
        return list.get(0);
    }

    @Override
    public List<ResourcesPo> findByUrl(String url) {
        return resourcesQueryDao.getResourceByUrl(url);
    }

    @Override
    public List<ResourcesUrl> findBySystemAliasResAlias(String systemAlias,
                                                        String resAlias) {
        return resourcesQueryDao.findBySystemAliasResAlias(systemAlias, resAlias);
    }


    @Override
    public String loadXml(String subSysId, String id) throws Exception {
        // Missing inputs give an empty string instead of an error.
        if (StringUtil.isEmpty(subSysId)
                || StringUtil.isEmpty(id)) {
            return "";
        }
        ResourcesXml resourcesXml = null;
        // For id "0", every top-level resource of the subsystem is exported as a child of a single
        // new ResourcesXml container. Any other id exports just that resource with its subtree.
        if ("0".equals(id)) {
            List<ResourcesPo> resList = resourcesQueryDao
                    .getBySystemIdAndParentId(subSysId, id);
            if (BeanUtils.isNotEmpty(resList)) {
                resourcesXml = new ResourcesXml();
                for (ResourcesPo res : resList) {
                    resourcesXml.addResource(createResourcesXml(res));
                }

            }

        } else {
            ResourcesPo res = resourcesQueryDao.get(id);
            if (BeanUtils.isNotEmpty(res)) {
                resourcesXml = createResourcesXml(res);
            }
        }

        // If no resource is found, the result is also an empty string, so callers cannot tell that
        // case from missing inputs.
        if (BeanUtils.isEmpty(resourcesXml)) {
            return "";
        }
        return JAXBUtil.marshall(resourcesXml, ResourcesXml.class);
    }

    /**
     * Copies one record's display fields, then calls loadSubXml. The two methods call each other
     * until a node has no children.
     */
    private ResourcesXml createResourcesXml(ResourcesPo res) {
        ResourcesXml result = new ResourcesXml(res.getName(), res.getAlias(),
                res.getIcon(), res.getIsFolder(), res.getIsOpen(),
                res.getDisplayInMenu(), res.getDefaultUrl(), res.getSn(),
                res.getDesc());

        List<ResourcesXml> resList = loadSubXml(res);

        // Leaf nodes keep no child list, because loadSubXml gives null for them.
        if (BeanUtils.isNotEmpty(resList)) {
            result.setResources(resList);
        }
        return result;

    }

    /**
     * Children are looked up within the parent's own system. The method gives null rather than an
     * empty list when there are none.
     */
    private List<ResourcesXml> loadSubXml(ResourcesPo res) {
        List<ResourcesPo> resList = resourcesQueryDao.getBySystemIdAndParentId(
                res.getSystemId(), res.getId());

        if (BeanUtils.isEmpty(resList)) {
            return null;
        }
        List<ResourcesXml> subXmls = new ArrayList<ResourcesXml>();
        for (ResourcesPo subRes : resList) {
            subXmls.add(createResourcesXml(subRes));
        }
        return subXmls;
    }
}
