package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyEmployeePo;

import java.util.List;

/**
 * Read-side DAO for employees. WithOrg methods join organization data; WoutOrg methods return
 * employees that have none.
 */
public interface PartyEmployeeQueryDao extends IQueryDao<String, PartyEmployeePo> {
	
	/**
	 * 获取一个员工和其组织信息
	 * 
	 * @param id
	 * @return
	 */
	public PartyEmployeePo getWithOrg(String id);

	/**
	 * 获取员工列表和其组织信息
	 * 
	 * @param model
	 * @return
	 */
	public List<PartyEmployeePo> queryWithOrg(QueryFilter model);

	/**
	 * 获取岗位对应的员工列表，没有组织
	 * 
	 * @param model
	 * @return
	 */
	public List<PartyEmployeePo> queryWoutOrg(QueryFilter model);

	/**
	 * 查询部门下的员工
	 * 
	 * @param model
	 * @return
	 */
	public List<PartyEmployeePo> queryOrgManager(QueryFilter model);

	/**
	 * 查询部门下的主管
	 * 
	 * @param model
	 * @return
	 */
	public List<PartyEmployeePo> querySuperior(QueryFilter model);
	
	/**
	 * 查询部门下的主管下属
	 * @param model
	 * @return
	 */
	public List<PartyEmployeePo> queryUnder(QueryFilter model);

	/**
	 * 根据岗位id查询岗位对应的员工列表
	 * 
	 * @param posId
	 *            岗位id
	 * @return
	 */
	public List<PartyEmployeePo> findByPosId(String posId);

	/**
	 * 根据组织id，查询组织对应的员工
	 * 
	 * @param orgId
	 *            组织id
	 * @return
	 */
	public List<PartyEmployeePo> findByOrgId(String orgId);

	/**
	 * 获取*岗位*对应的员工列表，没有*组织*
	 * 
	 * @return
	 */
	public List<PartyEmployeePo> findWoutOrg();

	/**
	 * 获取员工列表和其组织信息
	 * 
	 * @param model
	 * @return
	 */
	public List<PartyEmployeePo> queryWithOrgForPos(QueryFilter model);

	/**
	 * 根据帐号进行id进行用户查询，支持多个账号查询。
	 * 
	 * @param account 帐号
	 * @param accountType 帐号别名,多个用逗号分隔。
	 * @return 返回用户列表。
	 */
	public List<PartyEmployeePo> findUserByAccs(String account, String accountType);

	/**
	 * 获取下属。
	 * @param id
	 * @return
	 */
	public List<PartyEmployeePo> findUnders(String id);

	/**
	 * 获取主管。
	 * @param id
	 * @return
	 */
	public List<PartyEmployeePo> findSuperiors(String id);
}
