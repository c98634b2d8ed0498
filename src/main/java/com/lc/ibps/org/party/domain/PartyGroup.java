package com.lc.ibps.org.party.domain;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.org.party.persistence.dao.PartyGroupDao;
import com.lc.ibps.org.party.persistence.dao.PartyGroupQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyUserGroupDao;
import com.lc.ibps.org.party.persistence.dao.PartyUserGroupQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyUserQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyGroupPo;
import com.lc.ibps.org.party.persistence.entity.PartyUserGroupPo;

import javax.annotation.Resource;

import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

/**
 * 参与者分组 领域类
 *
 */
@Service
@Scope(value = BeanDefinition.SCOPE_PROTOTYPE)
public class PartyGroup extends AbstractDomain<String, PartyGroupPo> {
	/**
	 * 参与者分组 DAO
	 */
	private PartyGroupDao partyGroupDao = null;
	/**
	 * 参与者用户组 DAO
	 */
	private PartyUserGroupDao partyUserGroupDao = null;
	/**
	 * 参与者分组 查询DAO
	 */
	private PartyGroupQueryDao partyGroupQueryDao = null;
	private PartyUserGroupQueryDao partyUserGroupQueryDao = null;

	@Resource
	private PartyUserQueryDao partyUserQueryDao;

	@Override
	protected void init() {
		// DAOs are looked up here rather than injected, so they are null until init runs.
		partyGroupDao = AppUtil.getBean(PartyGroupDao.class);
		partyGroupQueryDao = AppUtil.getBean(PartyGroupQueryDao.class);
		partyUserGroupDao = AppUtil.getBean(PartyUserGroupDao.class);
		partyUserGroupQueryDao = AppUtil.getBean(PartyUserGroupQueryDao.class);
		setDao(partyGroupDao);
	}

	@Override
	protected void onSave() {
		if (BeanUtils.isNotEmpty(getId())) {
			// With a preset id, the record counts as new only if no row with that id exists yet.
			setNewFlag((BeanUtils.isEmpty(partyGroupQueryDao.get(getId()))));
		}
	}

	/**
	 * @Title: saveCascade
	 * @Description: 级联保存
	 */
	public void saveCascade() {
		this.save();

		// When the flag is set, existing memberships are removed before the new list is inserted;
		// otherwise the users not yet in the group are appended.
		if (getData().isDelBeforeSave()) {
			partyUserGroupDao.deleteByGroupId(getId());
		}

		// 级联保存用户组关系
		if (BeanUtils.isNotEmpty(getData().getPartyUserGroupPoList())) {
			for (PartyUserGroupPo partyUserGroupPo : getData().getPartyUserGroupPoList()) {
				partyUserGroupPo.setGroupId(getId());
				createMember(partyUserGroupPo);
			}
		}
	}

	/**
	 * @Title: updateCascade
	 * @Description: 级联更新
	 */
	public void updateCascade() {
		// Unlike saveCascade, existing memberships are never cleared here; users not yet in the group are added.
		this.update();

		// 级联保存用户组关系
		if (BeanUtils.isNotEmpty(getData().getPartyUserGroupPoList())) {
			for (PartyUserGroupPo partyUserGroupPo : getData().getPartyUserGroupPoList()) {
				partyUserGroupPo.setGroupId(getId());
				createMember(partyUserGroupPo);
			}
		}
	}

	/**
	 * @Title: deleteByIdsCascade
	 * @Description: 删除分组需要删除分组中所有的用户，在删除分组
	 * @param ids
	 */
	public void deleteByIdsCascade(String[] ids) {
		// Memberships are removed before groups so no membership rows outlive their group.
		for (String id : ids) {
			partyUserGroupDao.deleteByGroupId(id);
		}
		deleteByIds(ids);
	}

	/**
	 * 添加用户到用户组中
	 * 
	 * @param id
	 *            {String} 用户组ID
	 * @param users
	 *            {String} 用户集合
	 */
	public void addUser(String id, String users) {
		PartyGroupPo group = partyGroupQueryDao.get(id);
		if (BeanUtils.isEmpty(group)) {
			return;
		}
		// Users is a comma-separated id list; ids with no matching user or already in the group are
		// skipped silently, and a null string throws.
		String[] userIds = users.split(",");
		for (String userId : userIds) {
			if (!BeanUtils.isEmpty(partyUserQueryDao.get(userId))) {
				PartyUserGroupPo po = new PartyUserGroupPo();
				po.setGroupId(id);
				po.setUserId(userId);
				createMember(po);
			}
		}
	}

	/** A membership row, unless the user is already in the group (getByUGId reads one row a pair). */
	private void createMember(PartyUserGroupPo po) {
		if (BeanUtils.isEmpty(partyUserGroupQueryDao.getByUGId(po.getUserId(), po.getGroupId()))) {
			partyUserGroupDao.create(po);
		}
	}

	/**
	 * 将用户从用户组中移除
	 * 
	 * @param id
	 *            用户分组id
	 * @param users
	 *            {String} 用户id集合
	 */
	public void removeUser(String id, String users) {
		PartyGroupPo group = partyGroupQueryDao.get(id);
		if (BeanUtils.isEmpty(group)) {
			return;
		}
		String[] userIds = users.split(",");
		for (String userId : userIds) {
			if (!BeanUtils.isEmpty(partyUserQueryDao.get(userId))) {
				// An unknown group or unknown user id is ignored rather than reported.
				partyUserGroupDao.deleteByUGId(userId, id);
			}
		}
	}
}
