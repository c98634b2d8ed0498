/*
 * Declares lookups on party entities of any type, each selected by a partyType String. Tree
 * queries return PartyEntityTreePo lists, and plain queries return PartyEntityPo records. Entities
 * are selected by parent ID, path and depth, alias, relation to another entity, attribute value,
 * user, or a list of IDs. A few methods return a single record, and the two isAliasExist methods
 * return nothing.
 */
package com.lc.ibps.org.party.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.party.domain.PartyEntity;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;
import com.lc.ibps.org.party.persistence.entity.PartyEntityTreePo;

import java.util.List;

/**
 * <pre>
 * 描述：实体数据操作接口
 * </pre>
 */
public interface PartyEntityRepository extends IRepository<String,PartyEntityPo,PartyEntity> {
	
	/**
	 * First of three getTreeByType overloads: this one takes only a type, the next adds a list of
	 * IDs, and the last adds an includeDisabled flag before a reordered argument list.
	 */
	List<PartyEntityTreePo> getTreeByType(String type);
	
	/**
	 *  根据类型、id获取树
	 *  @param rights 在这些id之下
	 * */
	List<PartyEntityTreePo> getTreeByType(String partyType, List<String> rights);
	
	/**
	 * The org and position root lookups take the same two Strings in the same order.
	 */
	List<PartyEntityPo> findRootOrgByTypeAndPid(String partyType,String parentId);
	
	List<PartyEntityPo> findRootPosByTypeAndPid(String partyType,String parentId);
	
	/**
	 * The second overload adds a multiple flag after root; two booleans side by side are easy to
	 * swap at call sites.
	 */
	List<PartyEntityTreePo> getTreeByTypeAndPid(String partyType,String parentId,boolean root);
	
	List<PartyEntityTreePo> getTreeByTypeAndPid(String partyType,String parentId,boolean root,boolean multiple);
	
	/**
	 * oidList is a single String, while idList is a List, so the two ID arguments carry different
	 * shapes.
	 */
	List<PartyEntityTreePo> getTreeByTypeAndOid(String partyType,String oidList,List<String> idList);
	
	List<PartyEntityPo> findRootOrgByType(String partyType);
	
	List<PartyEntityPo> findRootPositionByType(String partyType);
	
	PartyEntityPo getByAliasPartyType(String alias, String partyType);
	
	PartyEntityPo getByIdPartyType(String partyId, String partyType);
	
	List<PartyEntityPo> findByPathPartyType(String path, String partyType);
	
	/**
	 * Same as findByPathPartyType with an int depth between path and type.
	 */
	List<PartyEntityPo> findByPathDepthPartyType(String path, int depth, String partyType);
	
	/**
     * 根据父元素id 及 类型返回所有子节点
     * @param parentId
     * @param partyType
     * @return
     */
    List<PartyEntityPo> findByParentIdPartyType(String parentId, String partyType);
    
    /**
     * The four relation lookups below all end in relation type and party type; they differ in
     * whether the first argument is an ID or an alias, and whether it is the current or related
     * side.
     */
    List<PartyEntityPo> findByCurrEntityIdRelType(String relId, String relType,String partyType);
	
	List<PartyEntityPo> findByRelEntityIdRelType(String relId, String relType,String partyType);
	
	List<PartyEntityPo> findByCurrEntityAliasRelType(String currAlias, String relType,String partyType);
	
	List<PartyEntityPo> findByRelEntityAliasRelType(String relAlias, String relType,String partyType);

	/**
	 * Returns one entity for a user ID, while findByUserId below returns a list.
	 */
	PartyEntityPo getMainPost(String userId);
	
	List<PartyEntityPo> findByAttrKeyValue(String attrKey, Object value);

	/**
	 * Adds an isAllType argument, passed as a String, to the two-argument form above.
	 */
	List<PartyEntityPo> findByAttrKeyValue(String attrKey, Object value,
			String isAllType);

	List<PartyEntityPo> findByUserAccount(String account);

	List<PartyEntityPo> findByUserId(String userId);

	List<PartyEntityPo> findByUserIdPartyType(String userId, String partyType);

	List<PartyEntityPo> findByPartyType(String partyType);

	/**
	 * Marked deprecated; the overload below also takes an entity ID.
	 */
	@Deprecated
	void isAliasExist(String alias, String partyType);
	
	void isAliasExist(String alias, String partyType,String id);

	/**
	 * Takes a party type and an org ID and returns plain records, not tree nodes.
	 */
	List<PartyEntityPo> findRootPosByTypeAndOid(String partyType, String orgId);

	/**
	 *  根据多个类型、id获取树
	 *
	 *  @param rights 在这些id之下
	 *  @param includeDisabled 是否包含禁用
	 * */
	List<PartyEntityTreePo> getTreeByType(List<String> rights,String partyType,boolean includeDisabled);

	/**
	 *  根据一个或者多个祖先路径数据返回树形数据
	 *
	 *  @param paths 路径
	 * */
	List<PartyEntityTreePo> findByPath(List<String> paths,String partyType);
	
	/**
	 * 根据id，类型返回树
	 * @param actorIds
	 * @param partyType
	 * @param fetParent
	 * @return
	 */
	List<PartyEntityTreePo> findTreeByIds(List<String> actorIds,String partyType,boolean fetParent);
	
	/**
	 *根据组织json过滤机构
	 *@param partyType,orgIds
	 *@return
	 */
	List<PartyEntityTreePo> findTreeByTypeAndFliterOrgJson(String partyType,List<String> orgIds);
	
}
