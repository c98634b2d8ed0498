/*
 * Reads party entities (organisations, positions, employees) through the query DAOs and shapes
 * them into flat lists of tree nodes for display. The tree methods pick a root query by party
 * type, organisation or position, then narrow the rows by an id list, a path prefix or a parent
 * id. They pass the rows to PartyEntityTreeBuilder and mostly add a labelled root node. Employee
 * and attribute lookups first collect entity ids from their own DAOs, then fetch the entities by
 * id. Alias checks throw OrgException on a clash; a property decides whether aliases are unique
 * globally or per party type.
 */
package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.api.org.constant.PartyType;
import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.builder.PartyEntityTreeBuilder;
import com.lc.ibps.org.party.domain.PartyEntity;
import com.lc.ibps.org.party.persistence.dao.PartyAttrValueQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyEmployeeQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyEntityQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyLevelQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyOrgQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyPositionQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyAttrValuePo;
import com.lc.ibps.org.party.persistence.entity.PartyEmployeePo;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;
import com.lc.ibps.org.party.persistence.entity.PartyEntityTreePo;
import com.lc.ibps.org.party.repository.PartyEntityRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

/**
 * Repository for PartyEntity aggregates keyed by String id; besides plain lookups it builds tree
 * node lists for organisations and positions.
 */
@Repository
public class PartyEntityRepositoryImpl extends AbstractRepository<String, PartyEntityPo, PartyEntity> implements PartyEntityRepository {
    /**
     * Used only by findByUserIdPartyType to read an employee's organisation id and position list.
     */
    @Resource
    private PartyEmployeeQueryDao partyEmployeeQueryDao;
    /**
     * Main DAO: almost every lookup and tree query in this class goes through it, and getQueryDao
     * hands it to the base repository.
     */
    @Resource
    private PartyEntityQueryDao partyEntityQueryDao;
    /**
     * Maps attribute key/value matches to party ids for both findByAttrKeyValue overloads.
     */
    @Resource
    private PartyAttrValueQueryDao partyAttrValueQueryDao;
    @Resource
    private PartyLevelQueryDao levelQueryDao;
    @Resource
    private PartyPositionQueryDao positionQueryDao;
    @Resource
    private PartyOrgQueryDao orgQueryDao;

    /**
     * The domain object comes from AppUtil.getBean instead of a constructor, then gets a new empty
     * PO as its data.
     */
    @Override
    public PartyEntity newInstance() {
        PartyEntityPo partyEntityPo = new PartyEntityPo();
        PartyEntity partyEntity = AppUtil.getBean(PartyEntity.class);
        partyEntity.setData(partyEntityPo);
        return partyEntity;
    }

    /**
     * Same as the no-argument form, but wraps the given PO instead of a new one.
     */
    @Override
    public PartyEntity newInstance(PartyEntityPo po) {
        PartyEntity partyEntity = AppUtil.getBean(PartyEntity.class);
        partyEntity.setData(po);
        return partyEntity;
    }

    /**
     * Supplies the base repository with the DAO for PartyEntityPo rows.
     */
    protected IQueryDao<String, PartyEntityPo> getQueryDao() {
        return partyEntityQueryDao;
    }

    /***************************************树表 start***************************************************/

    public List<PartyEntityTreePo> getGroupTreeByPartyType(PartyEntityPo partyEntityPo) {

        // When the type is empty no query runs, so groupList stays null and that null goes to the
        // builder.
        List<PartyEntityTreePo> groupTreeList = new ArrayList<PartyEntityTreePo>();
        List<PartyEntityPo> groupList = null;
        String type = partyEntityPo.getPartyType();
        if (StringUtil.isNotEmpty(type)) {
            if (PartyType.ORG.getValue().equals(type)) {
                groupList = this.findRootOrgByType(type);
            } else {
                groupList = this.findRootPositionByType(type);
            }
        }
        groupTreeList = PartyEntityTreeBuilder.build(groupList);

        // The builder may return null or an empty list; replacing it with a new list lets the root
        // node be added without a null failure.
        if (BeanUtils.isEmpty(groupTreeList)) {
            groupTreeList = new ArrayList<PartyEntityTreePo>();
        }
        // The root node is appended after the built nodes, so it comes last in the returned list.
        PartyEntityTreePo rootGroup = PartyEntityTreeBuilder.buildRoot("参与者");
        groupTreeList.add(rootGroup);
        return groupTreeList;
    }

    /**
     * The type exactly equal to the organisation value loads organisation rows; any other
     * non-empty type loads position rows.
     */
    @Override
    public List<PartyEntityTreePo> getTreeByType(String type) {
        List<PartyEntityTreePo> groupTreeList = new ArrayList<PartyEntityTreePo>();
        List<PartyEntityPo> partyEntityList = null;
        if (StringUtil.isNotEmpty(type)) {
            if (PartyType.ORG.getValue().equals(type)) {
                partyEntityList = this.findRootOrgByType(type);
            } else {
                partyEntityList = this.findRootPositionByType(type);
            }
        }
        groupTreeList = PartyEntityTreeBuilder.build(partyEntityList);

        // The label keeps the generic default unless the type matches the organisation or position
        // value, ignoring case.
        String name = "参与者管理";
        if (PartyType.ORG.getValue().equalsIgnoreCase(type)) {
            name = PartyType.ORG.getLabel() + "树";
        } else if (PartyType.POSITION.getValue().equalsIgnoreCase(type)) {
            name = PartyType.POSITION.getLabel() + "树";
        }
        PartyEntityTreePo rootGroup = PartyEntityTreeBuilder.buildRoot(name);
        groupTreeList.add(rootGroup);
        return groupTreeList;
    }

    /**
     * Loads every organisation row for the org type. For other types it loads the entities in ids,
     * and with hasSub also every entity whose path starts with one of their paths.
     */
    @Override
    public List<PartyEntityTreePo> getTreeByType(List<String> ids, String type, boolean hasSub) {
        List<PartyEntityTreePo> groupTreeList = new ArrayList<PartyEntityTreePo>();
        List<PartyEntityPo> partyEntityList = null;
        if (StringUtil.isNotEmpty(type)) {
            if (PartyType.ORG.getValue().equals(type)) {
                partyEntityList = this.findRootOrgByType(type);
            } else {
                if (hasSub) {
                    // Each selected entity's path becomes a prefix pattern: a path of "1.7." gives
                    // "1.7.%", matching that node and everything below it.
                    List<PartyEntityPo> poList = this.findByIds(ids);
                    List<String> idsLike = new ArrayList<String>();
                    for (PartyEntityPo po : poList) {
                        idsLike.add(po.getPath() + "%");
                    }
                    partyEntityList = partyEntityQueryDao.findByPath(idsLike, type);
                } else {
                    // Without sub-levels only the listed entities themselves are returned.
                    partyEntityList = this.findByIds(ids);
                }
            }
        }

        // The name stays empty for types other than organisation or position and is passed to the
        // builder as the tree label.
        String name = "";
        if (PartyType.ORG.getValue().equalsIgnoreCase(type)) {
            name = PartyType.ORG.getLabel() + "树";
        } else if (PartyType.POSITION.getValue().equalsIgnoreCase(type)) {
            name = PartyType.POSITION.getLabel() + "树";
        }

        // No separate root node is added here; the builder is given the label along with the rows.
        groupTreeList.addAll(PartyEntityTreeBuilder.buildTreeNoRoot(partyEntityList, name));

        return groupTreeList;
    }

    /**
     * Same as getTreeByType(type), except the rows are first narrowed to the given ids.
     */
    @Override
    public List<PartyEntityTreePo> getTreeByType(String type, List<String> ids) {
        List<PartyEntityTreePo> groupTreeList = new ArrayList<PartyEntityTreePo>();
        List<PartyEntityPo> partyEntityList = null;
        if (StringUtil.isNotEmpty(type)) {
            if (PartyType.ORG.getValue().equals(type)) {
                partyEntityList = this.findRootOrgByType(type);
            } else {
                partyEntityList = this.findRootPositionByType(type);
            }
        }

        //处理权限范围过滤
        List<PartyEntityPo> result = filterByIds(ids, partyEntityList);

        // Builds from the filtered rows; when ids was empty these are the unfiltered rows.
        groupTreeList = PartyEntityTreeBuilder.build(result);

        String name = "参与者管理";
        if (PartyType.ORG.getValue().equalsIgnoreCase(type)) {
            name = PartyType.ORG.getLabel() + "树";
        } else if (PartyType.POSITION.getValue().equalsIgnoreCase(type)) {
            name = PartyType.POSITION.getLabel() + "树";
        }
        PartyEntityTreePo rootGroup = PartyEntityTreeBuilder.buildRoot(name);
        groupTreeList.add(rootGroup);
        return groupTreeList;
    }

    /**
     * Returns an empty list when type is empty or is neither the organisation nor the position
     * value; with needRoot the labelled root is the first element.
     */
    @Override
    public List<PartyEntityTreePo> getTreeByTypeAndPid(String type, String pid, boolean needRoot) {
        List<PartyEntityTreePo> groupTreeList = new ArrayList<PartyEntityTreePo>();
        if (StringUtil.isNotEmpty(type)) {
            String name = "参与者管理";
            List<PartyEntityPo> partyEntityList = new ArrayList<PartyEntityPo>();
            if (PartyType.ORG.getValue().equalsIgnoreCase(type)) {
                if (needRoot) {
                    name = PartyType.ORG.getLabel() + "树";
                    PartyEntityTreePo rootGroup = PartyEntityTreeBuilder.buildRoot(name);
                    groupTreeList.add(rootGroup);
                }

                // -- 对组织进行过滤
                partyEntityList = this.findRootOrgByType(type);
                // A non-blank pid builds only the subtree under that node; otherwise the whole
                // organisation tree is built.
                if (StringUtil.isNotBlank(pid)) {
                    groupTreeList.addAll(PartyEntityTreeBuilder.buildSub(partyEntityList, pid));
                } else {
                    groupTreeList.addAll(PartyEntityTreeBuilder.build(partyEntityList));
                }
            } else if (PartyType.POSITION.getValue().equalsIgnoreCase(type)) {
                // 因为岗位展开树，本身岗位没有树结构，所以就树展示为一个平面的树结构
                if (needRoot) {
                    name = PartyType.POSITION.getLabel() + "树";
                    PartyEntityTreePo rootGroup = PartyEntityTreeBuilder.buildRoot(name);
                    groupTreeList.add(rootGroup);
                }

                // -- 对岗位进行组织过滤
                partyEntityList = this.findRootPosByTypeAndPid(type, pid); // 用到了树型的查询
                // Positions are read already scoped by pid, so no subtree step is applied.
                groupTreeList.addAll(PartyEntityTreeBuilder.build(partyEntityList));
            }
        }
        return groupTreeList;
    }

    /**
     * Same as the three-argument form, but with hasSub false organisation nodes below pid are
     * removed before the tree is built.
     */
    @Override
    public List<PartyEntityTreePo> getTreeByTypeAndPid(String type, String pid, boolean needRoot, boolean hasSub) {
        List<PartyEntityTreePo> groupTreeList = new ArrayList<PartyEntityTreePo>();
        if (StringUtil.isNotEmpty(type)) {
            String name = "参与者管理";
            List<PartyEntityPo> partyEntityList = new ArrayList<PartyEntityPo>();
            if (PartyType.ORG.getValue().equalsIgnoreCase(type)) {
                if (needRoot) {
                    name = PartyType.ORG.getLabel() + "树";
                    PartyEntityTreePo rootGroup = PartyEntityTreeBuilder.buildRoot(name);
                    groupTreeList.add(rootGroup);
                }

                // -- 对组织进行过滤
                partyEntityList = this.findRootOrgByType(type);
                if (!hasSub) {
                    // Iterator.remove edits the DAO's result in place, so that list must be
                    // modifiable. The leading "." makes a first path segment match as a whole, and
                    // Pattern.quote treats pid literally. With pid "7": ".1.7.9." splits into two
                    // parts and is removed; ".1.7." leaves only a trailing empty part, which split
                    // drops, so it is kept. ".1.17.9." never matches.
                    Iterator<PartyEntityPo> it = partyEntityList.iterator();
                    while (it.hasNext()) {
                        PartyEntityPo po = it.next();
                        // Without sub-levels, drops every node whose path holds the whole
                        // segment pid with more after it, i.e. the nodes below pid.
                        if (("." + po.getPath()).split("\\." + Pattern.quote(String.valueOf(pid)) + "\\.").length == 2) {
                            it.remove();
                        }
                    }
                }

                // Any subtree built from pid now holds at most pid itself when hasSub is false.
                if (StringUtil.isNotBlank(pid)) {
                    groupTreeList.addAll(PartyEntityTreeBuilder.buildSub(partyEntityList, pid));
                } else {
                    groupTreeList.addAll(PartyEntityTreeBuilder.build(partyEntityList));
                }
            } else if (PartyType.POSITION.getValue().equalsIgnoreCase(type)) {
                // 因为岗位展开树，本身岗位没有树结构，所以就树展示为一个平面的树结构
                if (needRoot) {
                    name = PartyType.POSITION.getLabel() + "树";
                    PartyEntityTreePo rootGroup = PartyEntityTreeBuilder.buildRoot(name);
                    groupTreeList.add(rootGroup);
                }

                // -- 对岗位进行组织过滤
                partyEntityList = this.findRootPosByTypeAndPid(type, pid); // 用到了树型的查询
                groupTreeList.addAll(PartyEntityTreeBuilder.build(partyEntityList));
            }
        }
        return groupTreeList;
    }


    /**
     * This and the following finders up to findByPartyType delegate straight to
     * PartyEntityQueryDao, unless noted.
     */
    @Override
    public List<PartyEntityPo> findRootOrgByType(String type) {
        return partyEntityQueryDao.findRootOrgByType(type);
    }

    @Override
    public List<PartyEntityPo> findRootPositionByType(String type) {
        return partyEntityQueryDao.findRootPositionByType(type);
    }

    @Override
    public List<PartyEntityPo> findRootOrgByTypeAndPid(String type, String pid) {
        return partyEntityQueryDao.findRootOrgByTypeAndPid(type, pid);
    }

    @Override
    public List<PartyEntityPo> findRootPosByTypeAndPid(String type, String pid) {
        return partyEntityQueryDao.findRootPosByTypeAndPid(type, pid);
    }

    @Override
    public List<PartyEntityPo> findRootPosByTypeAndOid(String type, String oid) {
        return partyEntityQueryDao.findRootPosByTypeAndOid(type, oid);
    }

    @Override
    public PartyEntityPo getByAliasPartyType(String alias, String partyType) {
        return partyEntityQueryDao.getByAliasPartyType(alias, partyType);
    }

    @Override
    public PartyEntityPo getByIdPartyType(String entityId, String partyType) {
        return partyEntityQueryDao.getByIdPartyType(entityId, partyType);
    }

    @Override
    public List<PartyEntityPo> findByPathPartyType(String path, String partyType) {
        return partyEntityQueryDao.findByPathPartyType(path, partyType);
    }

    @Override
    public List<PartyEntityPo> findByPathDepthPartyType(String path, int depth, String partyType) {
        return partyEntityQueryDao.findByPathDepthPartyType(path, depth, partyType);
    }

    @Override
    public List<PartyEntityPo> findByParentIdPartyType(String parentId, String partyType) {
        return partyEntityQueryDao.findByParentIdPartyType(parentId, partyType);
    }

    @Override
    public List<PartyEntityPo> findByCurrEntityIdRelType(String entityId, String partyType, String partyRelType) {
        return partyEntityQueryDao.findByCurrEntityIdRelType(entityId, partyType, partyRelType);
    }

    @Override
    public List<PartyEntityPo> findByRelEntityIdRelType(String entityId, String partyType, String partyRelType) {
        return partyEntityQueryDao.findByRelEntityIdRelType(entityId, partyType, partyRelType);
    }

    @Override
    public List<PartyEntityPo> findByCurrEntityAliasRelType(String alias, String partyType, String partyRelType) {
        return partyEntityQueryDao.findByCurrEntityAliasRelType(alias, partyType, partyRelType);
    }

    @Override
    public List<PartyEntityPo> findByRelEntityAliasRelType(String alias, String partyType, String partyRelType) {
        return partyEntityQueryDao.findByRelEntityAliasRelType(alias, partyType, partyRelType);
    }

    @Override
    public PartyEntityPo getMainPost(String entityId) {
        return partyEntityQueryDao.getMainPost(entityId);
    }


    /**
     * Each attribute value row gives one party id, and the entities are then fetched with that id
     * list, including when it is empty.
     */
    @Override
    public List<PartyEntityPo> findByAttrKeyValue(String key, Object value) {
        List<PartyAttrValuePo> attrValues = partyAttrValueQueryDao.findByAttrKeyValue(key, value);
        List<String> partyIds = new ArrayList<String>();
        for (PartyAttrValuePo po : attrValues) {
            partyIds.add(po.getPartyID());
        }

        return partyEntityQueryDao.findByIds(partyIds);
    }

    /**
     * Returns null rather than an empty list when no employee has this account as alias.
     */
    @Override
    public List<PartyEntityPo> findByUserAccount(String account) {
        PartyEntityPo user = partyEntityQueryDao.getByAliasPartyType(account, PartyType.EMPLOYEE.getValue());
        if (BeanUtils.isEmpty(user)) {
            return null;
        }

        // Passes null for both party type and relation type, returning the entities related to the
        // employee's id.
        return partyEntityQueryDao.findByRelEntityIdRelType(user.getId(), null, null);
    }

    @Override
    public List<PartyEntityPo> findByUserId(String userId) {
        // Same as findByUserAccount, but finds the employee by id instead of by alias.
        PartyEntityPo user = partyEntityQueryDao.getByIdPartyType(userId, PartyType.EMPLOYEE.getValue());
        if (BeanUtils.isEmpty(user)) {
            return null;
        }

        return partyEntityQueryDao.findByRelEntityIdRelType(user.getId(), null, null);
    }


    /**
     * Returns null if the employee is missing, has no organisation or positions for the requested
     * type, or the type is neither organisation nor position.
     */
    @Override
    public List<PartyEntityPo> findByUserIdPartyType(String userId, String partyType) {
        PartyEmployeePo employee = partyEmployeeQueryDao.get(userId);
        if (BeanUtils.isEmpty(employee)) {
            return null;
        }

        List<String> ids = new ArrayList<String>();

        if (PartyType.ORG.getValue().equals(partyType)) {
            if (BeanUtils.isEmpty(employee.getGroupID())) {
                return null;
            }
            // An employee carries a single organisation id, so the id list holds one element.
            ids.add(employee.getGroupID());
            return partyEntityQueryDao.findByIds(ids);
        } else if (PartyType.POSITION.getValue().equals(partyType)) {
            if (BeanUtils.isEmpty(employee.getPositions())) {
                return null;
            }
            // Positions are stored as one comma-separated string: "p1,p2" gives ["p1","p2"]. Parts
            // are not trimmed, so "p1, p2" gives " p2".
            ids.addAll(Arrays.asList(employee.getPositions().split(",")));
            return partyEntityQueryDao.findByIds(ids);
        }

        return null;
    }

    @Override
    public List<PartyEntityPo> findByPartyType(String partyType) {
        return partyEntityQueryDao.findByPartyType(partyType);
    }


    /**
     * Checks the alias against every party type; the three-argument form can limit the check to
     * one type.
     */
    @Deprecated
    @Override
    public void isAliasExist(String entityId, String entityAlias) {
        PartyEntityPo old =  partyEntityQueryDao.getByAlias(entityAlias);
        String errorMsg = "别名已存在";

        // A new entity, with an empty id, may not reuse any existing alias.
        if (StringUtil.isEmpty(entityId) && BeanUtils.isNotEmpty(old)) {
            if (PartyType.EMPLOYEE.getValue().equalsIgnoreCase(old.getPartyType())) {
                errorMsg = "账号(" + entityAlias + ")已存在,请重新输入账号信息!";
            }
            throw new OrgException(errorMsg);
        }

        // An existing entity may keep its own alias; the check throws only when the alias belongs
        // to a different id.
        if (StringUtil.isNotEmpty(entityId) && BeanUtils.isNotEmpty(old) &&
                !old.getId().equals(entityId)) {
            // Employee aliases are accounts, so they get an account-specific message instead of
            // the generic one.
            if (PartyType.EMPLOYEE.getValue().equalsIgnoreCase(old.getPartyType())) {
                errorMsg = "账号(" + entityAlias + ")已存在,请重新输入账号信息!";
            }
            throw new OrgException(errorMsg);
        }
    }

    /**
     * Same clash rules as the deprecated form; only the lookup scope differs.
     */
    @Override
    public void isAliasExist(String entityId, String entityAlias, String entityType) {
        PartyEntityPo old =null;
        // The property "party.entity.alias.unique.type" defaults to "party_type". Only "global",
        // in any case, checks across all types; any other value limits the check to entityType.
        String uniqueType= AppUtil.getProperty("party.entity.alias.unique.type","party_type");
        if("global".equalsIgnoreCase(uniqueType)){
            old = partyEntityQueryDao.getByAlias(entityAlias);
        }else{
            old = partyEntityQueryDao.getByAliasPartyType(entityAlias, entityType);
        }

        String errorMsg = "别名已存在";

        if (StringUtil.isEmpty(entityId) && BeanUtils.isNotEmpty(old)) {
            if (PartyType.EMPLOYEE.getValue().equalsIgnoreCase(old.getPartyType())) {
                errorMsg = "账号(" + entityAlias + ")已存在,请重新输入账号信息!";
            }
            throw new OrgException(errorMsg);
        }

        if (StringUtil.isNotEmpty(entityId) && BeanUtils.isNotEmpty(old) &&
                !old.getId().equals(entityId)) {
            if (PartyType.EMPLOYEE.getValue().equalsIgnoreCase(old.getPartyType())) {
                errorMsg = "账号(" + entityAlias + ")已存在,请重新输入账号信息!";
            }
            throw new OrgException(errorMsg);
        }
    }

    /**
     * The labelled root is always first when type is organisation or position. Both branches
     * narrow rows by ids before building, and oid selects the organisation subtree or scopes the
     * position query.
     */
    @Override
    public List<PartyEntityTreePo> getTreeByTypeAndOid(String type, String oid, List<String> ids) {
        List<PartyEntityTreePo> groupTreeList = new ArrayList<PartyEntityTreePo>();
        if (StringUtil.isNotEmpty(type)) {
            String name = "参与者管理";
            List<PartyEntityPo> partyEntityList = new ArrayList<PartyEntityPo>();
            if (PartyType.ORG.getValue().equalsIgnoreCase(type)) {
                name = PartyType.ORG.getLabel() + "树";
                PartyEntityTreePo rootGroup = PartyEntityTreeBuilder.buildRoot(name);
                groupTreeList.add(rootGroup);
                // -- 对组织进行过滤
                partyEntityList = this.findRootOrgByType(type);
                List<PartyEntityPo> result = filterByIds(ids, partyEntityList);
                if (StringUtil.isNotBlank(oid)) {
                    groupTreeList.addAll(PartyEntityTreeBuilder.buildSub(result, oid));
                } else {
                    groupTreeList.addAll(PartyEntityTreeBuilder.build(result));
                }
            } else if (PartyType.POSITION.getValue().equalsIgnoreCase(type)) {
                // 因为岗位展开树，本身岗位没有树结构，所以就树展示为一个平面的树结构
                name = PartyType.POSITION.getLabel() + "树";
                PartyEntityTreePo rootGroup = PartyEntityTreeBuilder.buildRoot(name);
                groupTreeList.add(rootGroup);
                // -- 对岗位进行组织过滤
                partyEntityList = this.findRootPosByTypeAndOid(type, oid); // 用到了树型的查询
                List<PartyEntityPo> result = filterByIds(ids, partyEntityList);
                groupTreeList.addAll(PartyEntityTreeBuilder.build(result));
            }
        }
        return groupTreeList;
    }

    /**
     * Keeps only the rows whose id is in ids, in the order of partyEntityList. If ids is null or
     * empty, the input list is returned as is, even when it is null. When ids is non-empty,
     * partyEntityList must not be null, or the loop fails.
     */
    private List<PartyEntityPo> filterByIds(List<String> ids, List<PartyEntityPo> partyEntityList) {
        List<PartyEntityPo> result = new ArrayList<>();
        if (BeanUtils.isNotEmpty(ids)) {
            for (PartyEntityPo partyEntityPo : partyEntityList) {
                if (ids.contains(partyEntityPo.getId())) {
                    result.add(partyEntityPo);
                }
            }

            // Kept rows have parentId overwritten with "0", so none stays attached to a parent
            // that was filtered out. These are the DAO's own objects, changed in place.
            for (PartyEntityPo partyEntityPo : result) {
                partyEntityPo.setParentId("0");
            }
        } else {
            result = partyEntityList;
        }
        return result;
    }

    /**
     * Same as the two-argument form, with the attribute match also limited to partyType.
     */
    @Override
    public List<PartyEntityPo> findByAttrKeyValue(String key, Object value, String partyType) {
        List<PartyAttrValuePo> attrValues = partyAttrValueQueryDao.findByAttrKeyValue(key, value, partyType);

        List<String> partyIds = new ArrayList<String>();
        for (PartyAttrValuePo po : attrValues) {
            partyIds.add(po.getPartyID());
        }

        return partyEntityQueryDao.findByIds(partyIds);
    }

    /**
     * Unlike getTreeByType(ids, type, hasSub), this applies the path-prefix expansion to
     * organisations too. An empty type leaves the row list null for the builder.
     */
    @Override
    public List<PartyEntityTreePo> findByPath(final List<String> orgIdList, String type) {
        List<PartyEntityTreePo> groupTreeList = new ArrayList<PartyEntityTreePo>();
        List<PartyEntityPo> partyEntityList = null;
        if (StringUtil.isNotEmpty(type)) {
            List<PartyEntityPo> poList = this.findByIds(orgIdList);
            List<String> idsLike = new ArrayList<String>();
            for (PartyEntityPo po : poList) {
                // A path of "1.7." becomes "1.7.%", selecting that entity and its descendants of
                // the given type.
                idsLike.add(po.getPath() + "%");
            }
            partyEntityList = partyEntityQueryDao.findByPath(idsLike, type);
        }

        String name = "";
        // Here the label match is case-sensitive, and an unmatched type leaves the label empty.
        if (PartyType.ORG.getValue().equals(type)) {
            name = PartyType.ORG.getLabel() + "树";
        } else if (PartyType.POSITION.getValue().equals(type)) {
            name = PartyType.POSITION.getLabel() + "树";
        }
        groupTreeList = PartyEntityTreeBuilder.buildTreeNoRoot(partyEntityList, name);
        return groupTreeList;
    }


    /**
     * With needRoot the builder is given a type label; without it a plain tree is built and
     * partyType is never read.
     */
    @Override
    public List<PartyEntityTreePo> findTreeByIds(List<String> ids, String partyType, boolean needRoot) {
        List<PartyEntityPo> entitys = this.findByIds(ids);
        List<PartyEntityTreePo> entityTree = null;
        if (needRoot) {
            String name = "";
            // partyType must be non-null when needRoot is true, since equals is called on it.
            if (partyType.equals(PartyType.ORG.getValue())) {
                name = PartyType.ORG.getLabel() + "树";
            } else if (partyType.equals(PartyType.POSITION.getValue())) {
                name = PartyType.POSITION.getLabel() + "树";
            }
            entityTree = PartyEntityTreeBuilder.buildTreeNoRoot(entitys, name);
        } else {
            entityTree = PartyEntityTreeBuilder.build(entitys);
        }
        return entityTree;
    }

    /**
     * Like getTreeByType(type, ids), but positions come from the query that filters by
     * organisation, and the tree is built with buildFilter.
     */
    @Override
    public List<PartyEntityTreePo> findTreeByTypeAndFliterOrgJson(String type, List<String> ids) {
        List<PartyEntityTreePo> groupTreeList = new ArrayList<PartyEntityTreePo>();
        List<PartyEntityPo> partyEntityList = null;
        if (StringUtil.isNotEmpty(type)) {
            if (PartyType.ORG.getValue().equals(type)) {
                partyEntityList = this.findRootOrgByType(type);
            } else {
                partyEntityList = this.findRootPositionByTypeAndFilterOrg(type);
            }
        }

        //处理权限范围过滤
        List<PartyEntityPo> result = filterByIds(ids, partyEntityList);

        // The root node is added after building, so it is last in the list, as in getTreeByType.
        groupTreeList = PartyEntityTreeBuilder.buildFilter(result);

        String name = "参与者管理";
        if (PartyType.ORG.getValue().equalsIgnoreCase(type)) {
            name = PartyType.ORG.getLabel() + "树";
        } else if (PartyType.POSITION.getValue().equalsIgnoreCase(type)) {
            name = PartyType.POSITION.getLabel() + "树";
        }
        PartyEntityTreePo rootGroup = PartyEntityTreeBuilder.buildRoot(name);
        groupTreeList.add(rootGroup);
        return groupTreeList;
    }

    /**
     * Only getTreeByTypeAndFliterOrgJson uses this delegate, for non-organisation types.
     */
    private List<PartyEntityPo> findRootPositionByTypeAndFilterOrg(String type) {
        return partyEntityQueryDao.findRootPositionByTypeAndFilterOrg(type);
    }

    /***************************************树表end***************************************************/
}
