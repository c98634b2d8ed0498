/*
 * Declares user-group member lookups that return member records for a user ID or a group ID.
 */
package com.lc.ibps.org.party.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.party.domain.PartyUserGroup;
import com.lc.ibps.org.party.persistence.entity.PartyUserGroupPo;

import java.util.List;

/**
 * <pre>
 * 描述：用户组成员(用户,用户组:岗位,岗位组:岗位)数据操作接口
 * </pre>
 */
public interface PartyUserGroupRepository extends IRepository<String,PartyUserGroupPo,PartyUserGroup> {

	List<PartyUserGroupPo> findByUserId(String userId);

	List<PartyUserGroupPo> findByGroupId(String groupId);
	
}
