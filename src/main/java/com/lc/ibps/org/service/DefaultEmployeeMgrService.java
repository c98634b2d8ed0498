/*
 * Spring service that turns employee JSON and ID strings into calls on a PartyEmployee or
 * PartyUser domain object taken from the injected repositories. Create, update and save parse the
 * JSON into a PartyEmployeePo plus a PartyEmployeeVo that carries the user record and the
 * position, role, attribute and user-group lists. They validate the record and check that the
 * WeChat account is not held by another user before cascading the write. Most other methods check
 * their arguments with PartyParamsValidator and then hand them to a fresh PartyEmployee instance,
 * so the service keeps no state of its own between calls.
 */
package com.lc.ibps.org.service;

import com.lc.ibps.api.org.constant.PartyType;
import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.api.org.service.IPartyEmployeeMgrService;
import com.lc.ibps.base.core.encrypt.EncryptUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.core.util.json.JsonUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.org.party.builder.PartyParamsValidator;
import com.lc.ibps.org.party.domain.PartyEmployee;
import com.lc.ibps.org.party.domain.PartyUser;
import com.lc.ibps.org.party.persistence.entity.DefaultPartyUserPo;
import com.lc.ibps.org.party.persistence.entity.PartyEmployeePo;
import com.lc.ibps.org.party.persistence.entity.PartyUserGroupPo;
import com.lc.ibps.org.party.persistence.entity.PartyUserPo;
import com.lc.ibps.org.party.persistence.helper.PartyEmlpoyeeValidator;
import com.lc.ibps.org.party.persistence.vo.PartyAttrValueVo;
import com.lc.ibps.org.party.persistence.vo.PartyEmployeeVo;
import com.lc.ibps.org.party.persistence.vo.PartyPositionVo;
import com.lc.ibps.org.party.persistence.vo.PartyRoleVo;
import com.lc.ibps.org.party.repository.DefaultPartyUserRepository;
import com.lc.ibps.org.party.repository.PartyEmployeeRepository;
import com.lc.ibps.org.party.repository.PartyEntityRepository;
import com.lc.ibps.org.party.repository.PartyPositionRepository;
import com.lc.ibps.org.party.repository.PartyTenantRepository;
import com.lc.ibps.org.party.repository.PartyUserRepository;

import java.util.List;

import javax.annotation.Resource;

import net.sf.json.JSONObject;

import org.springframework.stereotype.Service;

/**
 * Registered under the bean name employeeMgrService, so lookups by name must use that string.
 */
@Service("employeeMgrService")
public class DefaultEmployeeMgrService implements IPartyEmployeeMgrService {
	
	/**
	 * The repositories act as factories for domain objects and as lookups for the uniqueness
	 * checks.
	 */
	@Resource
	private PartyEmployeeRepository partyEmployeeRepository;
	@Resource
	private PartyUserRepository partyUserRepository;
	@Resource
	private DefaultPartyUserRepository defaultpartyUserRepository;
	@Resource
	private PartyPositionRepository partyPositionRepository;
	@Resource
	private PartyEntityRepository partyEntityRepository;
	@Resource
	private PartyTenantRepository partyTenantRepository;
	
	/**
	 * Expects a JSON object that holds the employee fields and, optionally, the posItemList,
	 * roleItemList, attrItemList and userGroupItemList arrays; any parse error is rethrown as
	 * OrgException with the same message.
	 */
	@Override
	public void createEmployee(String json){
		JSONObject obj = JSONObject.fromObject(json);
		// getVo must run before getEmployeeFromJson, because building the user record discards the
		// list keys from obj; in the other order the lists would already be gone when getVo looks
		// for them.
		PartyEmployeeVo vo = getVo(obj);
		PartyEmployeePo employeePo = null;
		try {
			employeePo = getEmployeeFromJson(obj);
		} catch (Exception e) {
			throw new OrgException(e.getMessage());
		}
		// An empty parentId is stored as "0", the same value save uses when no parent is given.
		if(StringUtil.isEmpty(employeePo.getParentId())){
			employeePo.setParentId("0");
		}
		PartyEmployee partyEmployee = partyEmployeeRepository.newInstance(employeePo);
		PartyEmlpoyeeValidator.checkNullAndIllegal(employeePo);
		// On create, any existing user with the same WeChat account is a conflict, since the new
		// employee has no ID to compare against yet.
		if(StringUtil.isNotEmpty(employeePo.getWcAccount())&&BeanUtils.isNotEmpty(defaultpartyUserRepository.getByWcAccount(employeePo.getWcAccount()))){
			throw new OrgException("微信账号已存在");
		}
		partyEmployee.createByCascade(vo);
	}
	
	/**
	 * Same parsing as createEmployee, but the WeChat account check allows the match when the
	 * account already belongs to this employee.
	 */
	@Override
	public void updateEmployee(String json){
		JSONObject obj = JSONObject.fromObject(json);
		PartyEmployeeVo vo = getVo(obj);
		PartyEmployeePo employeePo = null;
		try {
			employeePo = getEmployeeFromJson(obj);
		} catch (Exception e) {
			throw new OrgException(e.getMessage());
		}
		PartyEmployee partyEmployee = partyEmployeeRepository.newInstance(employeePo);
		PartyEmlpoyeeValidator.checkNullAndIllegal(employeePo);
		
		if (StringUtil.isNotEmpty(employeePo.getWcAccount())) {
			DefaultPartyUserPo dfUserPo = defaultpartyUserRepository.getByWcAccount(employeePo.getWcAccount());
			// A match whose userId equals the employee's own ID means the account is unchanged, so
			// only a different owner raises the error.
			if (BeanUtils.isNotEmpty(dfUserPo) && !employeePo.getId().equals(dfUserPo.getUserId())) {
				throw new OrgException("微信账号已存在");
			}
		}
		
		partyEmployee.updateByCascade(vo);
	}
	
	/**
	 * roles is passed through unparsed; splitting and applying it is left to
	 * PartyEmployee.addRole.
	 */
	@Override
	public void addRole4Employee(String id, String roles){
		PartyParamsValidator.paramValidateObject(id,"用户ID为空");
		PartyParamsValidator.paramValidateObject(roles,"角色ID为空");
		
		// The instance comes from newInstance() with no data; the target employee is given by the
		// id argument.
		PartyEmployee employee = partyEmployeeRepository.newInstance();
		employee.addRole(id, roles);
	}
	
	@Override
	public void addPosition4Employee(String id, String posIds){
		PartyParamsValidator.paramValidateObject(id,"用户ID为空");
		PartyParamsValidator.paramValidateObject(posIds,"岗位为空");
		
		PartyEmployee employee = partyEmployeeRepository.newInstance();
		employee.addPosition(id, posIds);
	}
	
	@Override
	public void addOrg4Employee(String id, String orgId){
		PartyParamsValidator.paramValidateObject(id,"用户ID为空");
		PartyParamsValidator.paramValidateObject(orgId,"组织为空");
		
		PartyEmployee employee = partyEmployeeRepository.newInstance();
		employee.addOrg(id, orgId);
	}
	
	@Override
	public void addGroup4Employee(String id, String groups){
		PartyParamsValidator.paramValidateObject(id,"用户ID为空");
		PartyParamsValidator.paramValidateObject(groups,"用户组为空");
		
		PartyEmployee employee = partyEmployeeRepository.newInstance();
		employee.addGroup(id, groups);
	}
	
	@Override
	public void removeRole4Employee(String id, String roles){
		PartyParamsValidator.paramValidateObject(id,"用户ID为空");
		PartyParamsValidator.paramValidateObject(roles,"角色ID为空");
		
		PartyEmployee employee = partyEmployeeRepository.newInstance();
		employee.removeRole(id, roles);
	}
	
	@Override
	public void removePosition4Employee(String id, String posIds){
		PartyParamsValidator.paramValidateObject(id,"用户ID为空");
		PartyParamsValidator.paramValidateObject(posIds,"岗位为空");
		
		PartyEmployee employee = partyEmployeeRepository.newInstance();
		employee.removePosInfo(id, posIds);
	}
	
	/**
	 * Unlike the other remove methods, this takes no org argument: it reads the employee's stored
	 * groupID and removes that one org link.
	 */
	@Override
	public void removeOrg4Employee(String id){
		PartyParamsValidator.paramValidateObject(id,"用户ID为空");
		
		PartyEmployee employee = partyEmployeeRepository.newInstance();
		// The groupID is validated after the lookup, so an employee with no org fails with the
		// validator's error instead of being passed on.
		PartyEmployeePo po = partyEmployeeRepository.get(id);
		PartyParamsValidator.paramValidateObject(po.getGroupID(),"组织为空");
		employee.removeOrgInfo(id, po.getGroupID());
	}
	
	@Override
	public void removeGroup4Employee(String id, String groups){
		PartyParamsValidator.paramValidateObject(id,"用户ID为空");
		PartyParamsValidator.paramValidateObject(groups,"用户组为空");
		
		PartyEmployee employee = partyEmployeeRepository.newInstance();
		employee.removeGroup(id, groups);
	}
	
	/**
	 * With isReset 0 the caller must prove the old password: primitivePassword is hashed with
	 * SHA-256 and compared to the stored hash, and the new password must differ from it. With
	 * isReset 1 the new password is hashed and stored without those checks.
	 */
	@Override
	public void updatePasswd4Employee(String json){
		JSONObject obj = JSONObject.fromObject(json);
		//是否恢复初始密码,0否，1是
		int isReset = obj.getInt("isReset");
		String primitivePassword = obj.getString("primitivePassword");
		// The old password is hashed once, outside the loop, because the same value is compared
		// against every listed user.
		String enPassword = EncryptUtil.encryptSha256(primitivePassword);
		String newPassword = obj.getString("newPassword");
		String userIds = obj.getString("id");
		PartyParamsValidator.paramValidateObject(userIds,"用户ID为空");
		
		// id may list several users separated by commas; for example "u1,u2" runs the check and
		// update once for u1 and then once for u2.
		String[] userIdArr = userIds.split(",");
		
		for(String userId : userIdArr){
			//从数据库中获取用户密码
			PartyUserPo po = partyUserRepository.get(userId);
			PartyUser user = partyUserRepository.newInstance();
			if(isReset == 0){
				if(StringUtil.isEmpty(newPassword) || StringUtil.isEmpty(primitivePassword)){
					throw new OrgException("输入的密码不能为空");
				}
				//如果输入的原始密码跟现在用户的密码不一致
				if(!enPassword.equals(po.getPassword())){
					// Comparison is between hashes, so the stored password must also be an SHA-256
					// hash produced by EncryptUtil.
					throw new OrgException("您输入的原始密码不正确");
				}
				//如果用户修改的密码和原密码相同
				if(primitivePassword.equals(newPassword)){
					throw new OrgException("您修改的密码和原始密码相同");
				}
				
				// Only the hash of the new password is put on the record before updatePassword
				// writes it.
				po.setPassword(EncryptUtil.encryptSha256(newPassword));
				user.setData(po);
				user.updatePassword();
			}else{
				po.setPassword(EncryptUtil.encryptSha256(newPassword));
				user.setData(po);
				user.updatePassword();
			}
		}
		
	}
	
	/**
	 * ids is a comma-separated list; canDelete is given the whole array before any cascade removal
	 * starts.
	 */
	@Override
	public void deleteEmployee(String ids){
		PartyParamsValidator.paramValidateObject(ids,"用户ID为空");
		PartyEmployee employee = partyEmployeeRepository.newInstance();
		String[] userIds = ids.split(",");
		partyEmployeeRepository.canDelete(userIds);
		employee.removeCascadeByIds(userIds);
	}
	
	/**
	 * lockMode and time are only checked for presence here; what they mean is decided by
	 * PartyEmployee.lock.
	 */
	@Override
	public void lock(String ids, String lockMode, Integer time){
		PartyParamsValidator.paramValidateObject(ids,"用户ID为空");
		PartyParamsValidator.paramValidateObject(lockMode,"解锁模式为空");
		PartyParamsValidator.paramValidateObject(time,"锁定时长为空");
		
		PartyEmployee employee = partyEmployeeRepository.newInstance();
		employee.lock(ids, lockMode, time);
	}
	
	@Override
	public void unlock(String ids){
		PartyParamsValidator.paramValidateObject(ids,"用户ID为空");
		
		PartyEmployee employee = partyEmployeeRepository.newInstance();
		employee.unlock(ids);
	}
	
	/**
	 * Same as lock, but the target is found by login account instead of by ID.
	 */
	@Override
	public void lockByAccount(String account, String lockMode, Integer time){
		PartyParamsValidator.paramValidateObject(account,"用户账号为空");
		PartyParamsValidator.paramValidateObject(lockMode,"解锁模式为空");
		PartyParamsValidator.paramValidateObject(time,"锁定时长为空");
		
		PartyEmployee employee = partyEmployeeRepository.newInstance();
		employee.lockByAccount(account, lockMode, time);
	}
	
	@Override
	public void unlockByAccount(String account){
		PartyParamsValidator.paramValidateObject(account,"用户账号为空");
		
		PartyEmployee employee = partyEmployeeRepository.newInstance();
		employee.unlockByAccount(account);
	}
	
	/**
	 * Builds the cascade payload; each list is set only when its key is present, so an absent key
	 * leaves that list unset rather than empty.
	 */
	private PartyEmployeeVo getVo(JSONObject obj){
		try{
			PartyEmployeeVo vo = new PartyEmployeeVo();

			if(obj.containsKey("posItemList")){
				List<PartyPositionVo> positionList = parsePositionList(obj);
				vo.setPositionVoList(positionList);
			}
			
			if(obj.containsKey("roleItemList")){
				List<PartyRoleVo> roleList = parseRoleList(obj);
				vo.setRoleVoList(roleList);
			}
			
			if(obj.containsKey("attrItemList")){
				List<PartyAttrValueVo> attrValueList = parseAttrValueList(obj);
				vo.setAttrValueVoList(attrValueList);
			}
			
			if(obj.containsKey("userGroupItemList")){
				List<PartyUserGroupPo> userGroupList = parseUserGroupList(obj);
				vo.setUserGroupPoList(userGroupList);
			}
			
			// Must come after the four list parses, since getUserFromJson removes those keys from
			// the shared obj.
			PartyUserPo user = getUserFromJson(obj);
			vo.setUser(user);
			return vo;
		}catch(Exception e){
			// Any parse failure, including a malformed list, surfaces as OrgException carrying the
			// original message.
			throw new OrgException(e.getMessage());
		}
	}

	/**
	 * Each of the four parsers re-serializes one JSON array and maps every element to the given
	 * class.
	 */
	@SuppressWarnings("unused")
	private List<PartyPositionVo> parsePositionList(JSONObject jsonObj) throws Exception{
		return JsonUtil.getDTOList(jsonObj.getJSONArray("posItemList").toString(), PartyPositionVo.class);
	}
	
	@SuppressWarnings("unused")
	private List<PartyRoleVo> parseRoleList(JSONObject jsonObj) throws Exception{
		return JsonUtil.getDTOList(jsonObj.getJSONArray("roleItemList").toString(), PartyRoleVo.class);
	}
	
	@SuppressWarnings("unused")
	private List<PartyAttrValueVo> parseAttrValueList(JSONObject jsonObj) throws Exception{
		return JsonUtil.getDTOList(jsonObj.getJSONArray("attrItemList").toString(), PartyAttrValueVo.class);
	}
	
	@SuppressWarnings("unused")
	private List<PartyUserGroupPo> parseUserGroupList(JSONObject jsonObj) throws Exception{
		return JsonUtil.getDTOList(jsonObj.getJSONArray("userGroupItemList").toString(), PartyUserGroupPo.class);
	}
	
	
	/**
	 * Strips the nested list keys so the remaining flat fields can be mapped onto PartyUserPo;
	 * this changes obj in place, which is why later calls see the keys gone.
	 */
	private PartyUserPo getUserFromJson(JSONObject obj) throws Exception{
		obj.discard("attrItemList").discard("posItemList").discard("roleItemList").discard("orgItemList").discard("userGroupItemList");
		return JsonUtil.getDTO(obj.toString(), PartyUserPo.class);
	}
	
	/**
	 * Uses the same stripping as getUserFromJson; when that has already run, the discards find
	 * nothing to remove.
	 */
	private PartyEmployeePo getEmployeeFromJson(JSONObject obj) throws Exception{
		obj.discard("attrItemList").discard("posItemList").discard("roleItemList").discard("orgItemList").discard("userGroupItemList");
		return JsonUtil.getDTO(obj.toString(), PartyEmployeePo.class);
	}
	

	/**
	 * An empty relIds does nothing and creates no domain object.
	 */
	@Override
	public void addUnder(String id, String[] relIds) {
		if (BeanUtils.isNotEmpty(relIds)) {
			PartyEmployee partyEmployee = partyEmployeeRepository.newInstance();
			partyEmployee.addUnder(id, relIds);
		}
	}

	@Override
	public void removeUnder(String id, String[] relIds) {
		if (BeanUtils.isNotEmpty(relIds)) {
			PartyEmployee partyEmployee = partyEmployeeRepository.newInstance();
			partyEmployee.removeUnder(id, relIds);
		}
	}

	/**
	 * ids is passed as one string; an empty value makes the call do nothing.
	 */
	@Override
	public void disable(String ids) {
		if (BeanUtils.isNotEmpty(ids)) {
			PartyEmployee partyEmployee = partyEmployeeRepository.newInstance();
			partyEmployee.disable(ids);
		}
	}

	/**
	 * Unlike createEmployee and updateEmployee, this reports a WeChat account conflict in the
	 * return value instead of throwing. The result is "message,status", where status is -1 for a
	 * conflict and 1 for success.
	 */
	@Override
	public String save(String json, String parentId) throws Exception {
		String resultMsg = "操作成功";
		int resultStatus = 0;
		// Each list is read with Jackson from its named key in the raw JSON.
		List<PartyPositionVo> positionList = JacksonUtil.getDTOList(JacksonUtil.getString(json, "posItemList"), PartyPositionVo.class);

		List<PartyRoleVo> roleList = JacksonUtil.getDTOList(JacksonUtil.getString(json, "roleItemList"), PartyRoleVo.class);

		List<PartyAttrValueVo> attrValueList = JacksonUtil.getDTOList(JacksonUtil.getString(json, "attrItemList"), PartyAttrValueVo.class);

		List<PartyUserGroupPo> userGroupList = JacksonUtil.getDTOList(JacksonUtil.getString(json, "userGroupItemList"), PartyUserGroupPo.class);

		// The same JSON is mapped twice, once as the employee record and once as its user record,
		// so both share the top-level fields.
		PartyEmployeePo employee = JacksonUtil.getDTO(json, PartyEmployeePo.class);
		PartyUserPo user = JacksonUtil.getDTO(json, PartyUserPo.class);
		String id = employee.getId();
		// Checks the account alias for the EMPLOYEE party type, passing the employee ID along with
		// it.
		partyEntityRepository.isAliasExist(id, user.getAccount(), PartyType.EMPLOYEE.getValue());
		// An explicit parentId argument overrides whatever the JSON held; a missing one becomes
		// "0".
		if (StringUtil.isEmpty(parentId)) {
			employee.setParentId("0");
		} else {
			employee.setParentId(parentId);
		}
		// When the employee has an org and that org maps to a tenant, the tenant ID is copied onto
		// both the employee and the user record; otherwise both keep the tenant ID from the JSON.
		String orgId = employee.getGroupID();
		if (StringUtil.isNotBlank(orgId)) {
			String tenantId = partyTenantRepository.getTenantIdByOrgId(orgId);
			if (StringUtil.isNotBlank(tenantId)) {
				employee.setTenantId(tenantId);
				user.setTenantId(tenantId);
			}
		}
		PartyEmployeeVo vo = new PartyEmployeeVo();
		vo.setUser(user);
		vo.setPositionVoList(positionList);
		vo.setRoleVoList(roleList);
		vo.setAttrValueVoList(attrValueList);
		vo.setUserGroupPoList(userGroupList);
		PartyEmployee partyEmployee = partyEmployeeRepository.newInstance(employee);
		// An empty ID selects create and a present ID selects update. For example, a new employee
		// whose WeChat account is already in use returns the conflict message with status -1 and
		// writes nothing.
		if (StringUtil.isEmpty(id)) {
			PartyEmlpoyeeValidator.checkNullAndIllegal(employee);
			if (StringUtil.isNotEmpty(employee.getWcAccount())&&BeanUtils.isNotEmpty(defaultpartyUserRepository.getByWcAccount(employee.getWcAccount()))) {
				resultMsg = "微信账号已存在";
				resultStatus = -1;
			}else{
				partyEmployee.createByCascade(vo);
				resultMsg = "添加员工信息成功";
				resultStatus = 1;
			}
		} else {
			// On update, an empty WeChat account skips the lookup and goes straight to
			// updateByCascade.
			PartyEmlpoyeeValidator.checkNullAndIllegal(employee);
			if (StringUtil.isNotEmpty(employee.getWcAccount())) {
				DefaultPartyUserPo dfUserPo = defaultpartyUserRepository.getByWcAccount(employee.getWcAccount());
				if (BeanUtils.isNotEmpty(dfUserPo) && !id.equals(dfUserPo.getUserId())) {
					resultMsg = "微信账号已存在";
					resultStatus = -1;
				} else {
					partyEmployee.updateByCascade(vo);
					resultMsg = "更新员工信息成功";
					resultStatus = 1;
				}
			} else {
				partyEmployee.updateByCascade(vo);
				resultMsg = "更新员工信息成功";
				resultStatus = 1;
			}
		}

		// 返回格式：提示信息,状态（-1 失败，1 成功）
		return resultMsg + "," + resultStatus;
	}

	/**
	 * These methods do no argument checks of their own and delegate directly to the matching
	 * PartyEmployee operation.
	 */
	@Override
	public void addOrgInfo(String orgId, String[] userIds) {
		PartyEmployee partyEmployee = partyEmployeeRepository.newInstance();
		partyEmployee.addOrgInfo(orgId, userIds);
	}

	@Override
	public void removeOrgInfo(String orgId, String[] userIds) {
		PartyEmployee partyEmployee = partyEmployeeRepository.newInstance();
		partyEmployee.removeOrgInfo(orgId, userIds);
	}

	@Override
	public void addManager(String orgId, String[] userIdArr) {
		PartyEmployee partyEmployee = partyEmployeeRepository.newInstance();
		partyEmployee.addManager(orgId, userIdArr);
	}

	@Override
	public void removeManager(String orgId, String[] aryIds) {
		PartyEmployee partyEmployee = partyEmployeeRepository.newInstance();
		partyEmployee.removeManager(orgId, aryIds);
	}

	/**
	 * posId comes first and userId second, in the same order as the PartyEmployee call.
	 */
	@Override
	public void assignMainPost(String posId, String userId) {
		PartyEmployee partyEmployee = partyEmployeeRepository.newInstance();
		partyEmployee.assignMainPost(posId, userId);
	}

	@Override
	public void assignPrincipal(String posId, String userId) {
		PartyEmployee partyEmployee = partyEmployeeRepository.newInstance();
		partyEmployee.assignPrincipal(posId, userId);
	}

	@Override
	public void removeMainPost(String posId, String userId) {
		PartyEmployee partyEmployee = partyEmployeeRepository.newInstance();
		partyEmployee.removeMainPost(posId, userId);
	}

	@Override
	public void removePrincipal(String posId, String userId) {
		PartyEmployee partyEmployee = partyEmployeeRepository.newInstance();
		partyEmployee.removePrincipal(posId, userId);
	}

	/**
	 * Adds every user in userIds to the single position posId.
	 */
	@Override
	public void addUsertoPos(String posId, String[] userIds) {
		PartyEmployee partyEmployee = partyEmployeeRepository.newInstance();
		partyEmployee.addUsertoPos(posId, userIds);
	}

	@Override
	public void removePositionInfo(String posId, String[] userIds) {
		PartyEmployee partyEmployee = partyEmployeeRepository.newInstance();
		partyEmployee.removePositionInfo(posId, userIds);
	}

}
