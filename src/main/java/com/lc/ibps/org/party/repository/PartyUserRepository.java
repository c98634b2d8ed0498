package com.lc.ibps.org.party.repository;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.party.domain.PartyUser;
import com.lc.ibps.org.party.persistence.entity.PartyUserPo;

import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

/**
 * <pre>
 * 描述：用户 Repository接口
 * </pre>
 */
public interface PartyUserRepository extends IRepository<String, PartyUserPo, PartyUser> {

	/**
	 * Returns a single record, not a list, for the given account.
	 */
	PartyUserPo getByAccount(String account);

	/**
	 * 选择用户弹框对话框查询
	 * 
	 * @param parm
	 * @param page
	 * @return
	 */
	List<PartyUserPo> findDialogUserByParam(Map<String, Object> parm, Page page);

	/**
	 * 查询用户根据部门和角色(用于流程选人)
	 * 
	 * @param queryFilter
	 * @param orgId 
	 * @return
	 */
	List<PartyUserPo> queryDialogUserByParam2(QueryFilter queryFilter, String orgId, boolean containSub);

	/**
	 * 查询用户根据部门和岗位(用于流程选人)，岗位传递至后台进行
	 * 
	 * @param queryFilter
	 * @return
	 */
	List<PartyUserPo> findDialogUserByParam4Post(QueryFilter queryFilter, String posId, boolean containSub);

	/**
	 * 查询用户根据部门和角色的交集
	 * 
	 * @param queryFilter
	 * @return
	 */
	List<PartyUserPo> findDialogUserByParam4Role(QueryFilter queryFilter, String roleIdParam, boolean containSub);

	/**
	 * 查询用户根据部门和角色的交集(用于流程选人)
	 * 
	 * @param queryFilter
	 * @param roleIdParam 
	 * @param containSub 
	 * @return
	 */
	List<PartyUserPo> queryDialogUserByParam4Role(QueryFilter queryFilter, String roleIdParam, boolean containSub);

	/**
	 * 查询用户根据部门和岗位(用于流程选人)
	 * 
	 * @param queryFilter
	 * @return
	 */
	List<PartyUserPo> queryDialogUserByParam4Post(QueryFilter queryFilter, String postId, String postType,
			boolean containSub);
	/**
	 * 查询用户根据群组(用于流程选人)
	 * @param queryFilter
	 * @return
	 */
	List<PartyUserPo> queryDialogUserByParam4Group(QueryFilter queryFilter);

	/**
	 * Range conditions arrive as a JSON object, together with the id of the logged-in user.
	 */
	List<PartyUserPo> findRangeAllUser(JSONObject jsobj,String loginUserId);
}
