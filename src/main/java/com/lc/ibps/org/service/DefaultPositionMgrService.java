/*
 * Turns position requests, given as JSON strings or comma-separated id lists, into calls on domain
 * objects obtained from the repositories. Create, update and save parse the input into a
 * PartyPositionPo and check its alias under the position party type. They then call the matching
 * method on a PartyPosition built from that po. Employee and manager assignments go through a
 * fresh PartyEmployee. Role and org links go through a PartyPosition built from a po that carries
 * only the id and the linked value. Deletes call canDelete on the ids before the domain delete
 * runs.
 */
package com.lc.ibps.org.service;

import com.lc.ibps.api.org.constant.PartyType;
import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.api.org.service.IPartyPositionMgrService;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.org.party.builder.PartyParamsValidator;
import com.lc.ibps.org.party.domain.PartyEmployee;
import com.lc.ibps.org.party.domain.PartyPosition;
import com.lc.ibps.org.party.persistence.entity.PartyPositionPo;
import com.lc.ibps.org.party.persistence.helper.PartyPositionValidator;
import com.lc.ibps.org.party.repository.PartyEmployeeRepository;
import com.lc.ibps.org.party.repository.PartyEntityRepository;
import com.lc.ibps.org.party.repository.PartyPositionRepository;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 
 * <pre>
 * 描述：基本岗位管理服务实现类
 * </pre>
 */
@Service("positionMgrService")
public class DefaultPositionMgrService implements IPartyPositionMgrService {

	@Resource
	private PartyEntityRepository partyEntityRepository;

	@Resource
	private PartyPositionRepository partyPositionRepository;

	@Resource
	private PartyEmployeeRepository partyEmployeeRepository;

	/**
	 * 以json方式创建岗位
	 *
	 * @param json
	 */
	@Override
	public void createPosition(String json) {

		// Input that is not a JSON object stops here with an OrgException, before any parsing or
		// repository call.
		if (JacksonUtil.isNotJsonObject(json)) {
			throw new OrgException("数据不完整！");
		}

		PartyPositionPo po = PartyPositionPo.fromJsonString(json);
		// The alias is checked under the position party type, using the id from the JSON together
		// with its alias.
		partyEntityRepository.isAliasExist(po.getId(), po.getPosAlias(), PartyType.POSITION.getValue());

		// An empty parent id is replaced by "0", so a position sent as {"name":"A"} reaches
		// create() with parentId "0".
		if (StringUtil.isEmpty(po.getParentId())) {
			po.setParentId("0");
		}
		PartyPosition partyPosition = partyPositionRepository.newInstance(po);
		// The null-value check runs on the po after the domain object has been built from it and
		// before create().
		PartyPositionValidator.checkNullValue(po);
		partyPosition.create();
	}

	/**
	 * Same flow as createPosition, except that an empty parentId is not replaced by "0", so the po
	 * keeps whatever parent the JSON carried.
	 */
	@Override
	public void updatePosition(String json) {
		if (JacksonUtil.isNotJsonObject(json)) {
			throw new OrgException("数据不完整！");
		}
		PartyPositionPo po = PartyPositionPo.fromJsonString(json);

		partyEntityRepository.isAliasExist(po.getId(), po.getPosAlias(), PartyType.POSITION.getValue());

		PartyPosition partyPosition = partyPositionRepository.newInstance(po);
		PartyPositionValidator.checkNullValue(po);
		partyPosition.update();
	}

	/**
	 * 根据ID删除岗位
	 *
	 * @param posIds
	 */
	@Override
	public void deletePosition(String posIds) {

		PartyParamsValidator.paramValidateObject(posIds, "岗位为空");

		// posIds is split on commas, as deleteRole does; canDelete is called before the delete.
		partyPositionRepository.canDelete(posIds.split(","));

		// A blank domain instance is enough because the ids are passed in directly; the string is
		// split again here with the same result as above.
		PartyPosition partyPosition = partyPositionRepository.newInstance();
		partyPosition.deleteByIds(posIds.split(","));
	}

	/**
	 * 服务方法：给指定岗位分配用户
	 *
	 * @param posId
	 * @param users
	 */
	@Override
	public void addEmployee2Position(String posId, String users) {

		PartyParamsValidator.paramValidateObject(posId, "组织ID为空");
		PartyParamsValidator.paramValidateObject(users, "用户users为空");

		// Only the position's existence is checked; the user ids are not looked up, unlike
		// addManager4Position, which checks both.
		if (BeanUtils.isEmpty(partyPositionRepository.get(posId))) {
			throw new OrgException("岗位不存在");
		}
		// users is split on commas, so "u1,u2" gives two ids; String.split drops trailing empty
		// strings, so "u1,u2," also gives two, while ",u1" gives an empty first id.
		PartyEmployee partyEmployee = partyEmployeeRepository.newInstance();
		// 参数数组列表
		String[] aryIds = users.split(",");
		// 添加岗位信息
		partyEmployee.addUsertoPos(posId, aryIds);

	}

	/**
	 * 服务方法：给指定岗位分配角色
	 *
	 * @param posId
	 * @param roles
	 */
	@Override
	public void addRole2Position(String posId, String roles) {
		PartyParamsValidator.paramValidateObject(posId, "组织ID为空");
		PartyParamsValidator.paramValidateObject(roles, "角色roles为空");

		// The po is built by hand with only the id and the raw roles string set, and addRoleIds
		// reads them from the domain object made from it; roles is not split here.
		PartyPositionPo po = new PartyPositionPo();
		po.setId(posId);
		po.setRelRoles(roles);
		PartyPosition partyPosition = partyPositionRepository.newInstance(po);
		partyPosition.addRoleIds();
	}

	/**
	 * 服务方法：变更岗位角色
	 *
	 * @param posId
	 * @param roles
	 */
	@Override
	public void modifyRole(String posId, String roles) {
		PartyParamsValidator.paramValidateObject(posId, "组织ID为空");
		PartyParamsValidator.paramValidateObject(roles, "角色roles为空");

		// Same hand-built po as in addRole2Position, but modifyRoleIds is called on it instead of
		// addRoleIds.
		PartyPositionPo po = new PartyPositionPo();
		po.setId(posId);
		po.setRelRoles(roles);
		PartyPosition partyPosition = partyPositionRepository.newInstance(po);
		partyPosition.modifyRoleIds();
	}

	/**
	 * 服务方法：给指定岗位分配组织
	 *
	 * @param posId
	 * @param orgId
	 */
	@Override
	public void addOrg4Position(String posId, String orgId) {
		PartyParamsValidator.paramValidateObject(posId, "组织ID为空");
		PartyParamsValidator.paramValidateObject(orgId, "组织orgId为空");

		// Only the id and orgID are set on the po; addOrgId works from the domain object built
		// from it.
		PartyPositionPo po = new PartyPositionPo();
		po.setId(posId);
		po.setOrgID(orgId);
		PartyPosition partyPosition = partyPositionRepository.newInstance(po);
		partyPosition.addOrgId();

	}

	/**
	 * 服务方法：给指定岗位分配组织
	 *
	 * @param orgId
	 * @param posIds
	 */
	@Override
	public void addOrg(String orgId, String[] posIds) {
		// Unlike the per-position methods, no argument check runs here; orgId and the posIds array
		// go straight to addOrgInfo.
		PartyPosition partyPosition = partyPositionRepository.newInstance();
		partyPosition.addOrgInfo(orgId, posIds);
	}

	/**
	 * 服务方法：给指定岗位分配主管
	 *
	 * @param posId
	 * @param userId
	 */
	@Override
	public void addManager4Position(String posId, String userId) {
		PartyParamsValidator.paramValidateObject(posId, "组织ID为空");
		PartyParamsValidator.paramValidateObject(userId, "用户userId为空");

		// Both the position and the user must exist before the principal is assigned; if either is
		// missing, an OrgException stops the call before any write.
		if (BeanUtils.isEmpty(partyPositionRepository.get(posId))) {
			throw new OrgException("岗位不存在");
		}

		if (BeanUtils.isEmpty(partyEmployeeRepository.get(userId))) {
			throw new OrgException("用户不存在");
		}

		PartyEmployee partyEmployee = partyEmployeeRepository.newInstance();
		partyEmployee.assignPrincipal(posId, userId);

	}

	/**
	 * 服务方法：删除在指定岗位的用户
	 *
	 * @param posId
	 * @param users
	 */
	@Override
	public void removeEmployee4Position(String posId, String users) {
		PartyParamsValidator.paramValidateObject(posId, "组织ID为空");
		PartyParamsValidator.paramValidateObject(users, "用户users为空");

		// Only the position is checked; the comma-split user ids are passed on as given.
		if (BeanUtils.isEmpty(partyPositionRepository.get(posId))) {
			throw new OrgException("岗位不存在");
		}

		PartyEmployee partyEmployee = partyEmployeeRepository.newInstance();
		// 参数数组列表
		String[] aryIds = users.split(",");

		// 移除岗位信息
		partyEmployee.removePositionInfo(posId, aryIds);
	}

	/**
	 * 服务方法：删除在指定岗位的角色
	 *
	 * @param posId
	 * @param roles
	 */
	@Override
	public void removeRole4Position(String posId, String roles) {
		PartyParamsValidator.paramValidateObject(posId, "组织ID为空");
		PartyParamsValidator.paramValidateObject(roles, "角色roles为空");

		PartyPositionPo po = new PartyPositionPo();
		po.setId(posId);
		po.setRelRoles(roles);
		PartyPosition partyPosition = partyPositionRepository.newInstance(po);
		partyPosition.modifyRoleIds();

	}

	/**
	 * 服务方法：删除岗位对应的指定组织
	 *
	 * @param posId
	 * @param orgId
	 */
	@Override
	public void removeOrg4Position(String posId, String orgId) {
		PartyParamsValidator.paramValidateObject(posId, "组织ID为空");
		PartyParamsValidator.paramValidateObject(orgId, "组织orgId为空");

		// The org id to drop is set on the po next to the position id before removeOrgId runs.
		PartyPositionPo po = new PartyPositionPo();
		po.setId(posId);
		po.setOrgID(orgId);
		PartyPosition partyPosition = partyPositionRepository.newInstance(po);
		partyPosition.removeOrgId();
	}

	/**
	 * 服务方法：删除岗位对应的机构
	 *
	 * @param posId
	 */
	@Override
	public void removeOrg(String posId) {
		PartyParamsValidator.paramValidateObject(posId, "组织ID为空");

		// Here the po carries only the id with orgID left unset, and the same removeOrgId call is
		// made as in removeOrg4Position.
		PartyPositionPo po = new PartyPositionPo();
		po.setId(posId);
		PartyPosition partyPosition = partyPositionRepository.newInstance(po);
		partyPosition.removeOrgId();
	}

	/**
	 * 服务方法：删除岗位对应的机构
	 *
	 * @param posIds
	 */
	@Override
	public void removeOrg(String[] posIds) {
		// The array form handles many positions in one removeOrgInfo call, with no argument check.
		PartyPosition partyPosition = partyPositionRepository.newInstance();
		partyPosition.removeOrgInfo(posIds);
	}

	/**
	 * 服务方法：给指定岗位删除主管
	 *
	 * @param posId
	 * @param userId
	 */
	@Override
	public void removeManager4Position(String posId, String userId) {
		PartyParamsValidator.paramValidateObject(posId, "组织ID为空");
		PartyParamsValidator.paramValidateObject(userId, "用户userId为空");

		// Same two existence checks as addManager4Position, then removePrincipal.
		if (BeanUtils.isEmpty(partyPositionRepository.get(posId))) {
			throw new OrgException("岗位不存在");
		}

		if (BeanUtils.isEmpty(partyEmployeeRepository.get(userId))) {
			throw new OrgException("用户不存在");
		}

		PartyEmployee partyEmployee = partyEmployeeRepository.newInstance();
		partyEmployee.removePrincipal(posId, userId);
	}

	/**
	 * 保存实体。
	 *
	 * @param json 实体json字符串。
	 */
	@Override
	public void save(String json) {
		// Unlike createPosition, no JSON-object check runs first, and the po comes from
		// JacksonUtil.getDTO instead of fromJsonString.
		PartyPositionPo po = JacksonUtil.getDTO(json, PartyPositionPo.class);

		partyEntityRepository.isAliasExist(po.getId(), po.getPosAlias(), PartyType.POSITION.getValue());

		if (StringUtil.isEmpty(po.getParentId())) {
			po.setParentId("0");
		}
		// Here the null check runs before the domain object is built, the reverse of the order in
		// createPosition and updatePosition.
		PartyPositionValidator.checkNullValue(po);
		PartyPosition domain = partyPositionRepository.newInstance(po);
		domain.save();
	}

	/**
	 * 根据主键删除。
	 *
	 * @param ids 主键数组。
	 */
	@Override
	public void deleteByIds(String[] ids) {
		// Takes ids that are already split, then runs the same canDelete-then-delete sequence as
		// deletePosition.
		partyPositionRepository.canDelete(ids);
		PartyPosition partyPosition = partyPositionRepository.newInstance();
		partyPosition.deleteByIds(ids);
	}

	/**
	 * 移动实体。
	 *
	 * @param id
	 * @param destId
	 */
	@Override
	public void move(String id, String destId) {
		// The position is loaded by id so that move acts on its stored state; destId names the
		// target.
		PartyPosition partyPosition = partyPositionRepository.load(id);
		partyPosition.move(destId);
	}

	/**
	 * 移动实体并调整移动实体的排序。
	 *
	 * @param id
	 * @param destinationId
	 */
	@Override
	public void moveAndMoveAsc(String id, String destinationId) {
		// Both steps act on the one loaded instance, and moveAsc receives the same id that was
		// loaded.
		PartyPosition partyPosition = partyPositionRepository.load(id);
		// 调整树的层次关系
		partyPosition.move(destinationId);
		// 然后调整排序
		partyPosition.moveAsc(id);
	}
}
