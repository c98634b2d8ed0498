package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.org.constant.PartyRelType;
import com.lc.ibps.base.db.mybatis.domain.DefaultPage;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyRelPo;

import java.util.List;

/**
 * Read-side DAO for party relations.
 */
public interface PartyRelQueryDao extends IQueryDao<String, PartyRelPo> {
	/**
	 * 根据岗位ID，获取岗位角色列表
	 * 
	 * @param positionId
	 * @param page
	 * @return
	 */
	public List<PartyRelPo> findPositionRolesRelations(String positionId, DefaultPage page);

	/**
	 * 根据岗位ID，获取岗位角色列表
	 * 
	 * @param positionId
	 * @return
	 */
	public List<PartyRelPo> findPositionRolesRelations(String positionId);

	/**
	 * 根据岗位ID，获取岗位角色列表
	 * 
	 * @param masterPid
	 * @param page
	 * @return
	 */
	public List<PartyRelPo> queryPositionRolesRelations(String masterPid, Page page);

	/**
	 * 判断岗位关系中是否有重复数据
	 * 
	 * @param positionId
	 * @param roleId
	 * @param relType
	 * @return
	 */
	public boolean isExistPosRelation(String positionId, String roleId, String relType);

	/**
	 * 根据主体，被主体，关系类型获取关系实体。
	 * 
	 * @param mainId
	 * @param subId
	 * @param bizType
	 * @return
	 */
	public PartyRelPo getByMSB(String mainId, String subId, PartyRelType bizType);

	/**
	 * Takes the same three keys as getByMSB.
	 */
	public PartyRelPo getByMainIdSubIdBiz(String mainId, String subId, PartyRelType bizType);

	/**
	 * 根据主体Id，被主体Id获取关系实体。
	 * 
	 * @param mainPid
	 * @param subPid
	 * @return
	 */
	public List<PartyRelPo> findByMainPidOrSubPid(String mainPid, String subPid);

	/**
	 * 判断用户是否为分级管理员
	 * 
	 * @param subPid
	 * @return
	 */
	public boolean isOrgManager(String subPid);
}
