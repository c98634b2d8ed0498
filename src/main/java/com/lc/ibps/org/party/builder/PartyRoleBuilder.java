/*
 * Marks each employee in a list with how it is linked to a given role: through one of its
 * organizations, through one of its positions, or through a direct user-role record. The checks
 * run in that order, and each match overwrites the source set before it. So a direct role link
 * wins over a position, and a position wins over an organization. An employee that matches none of
 * them keeps the source it already had.
 */
package com.lc.ibps.org.party.builder;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.org.party.persistence.entity.PartyEmployeePo;
import com.lc.ibps.org.party.persistence.entity.PartyOrgPo;
import com.lc.ibps.org.party.persistence.entity.PartyPositionPo;
import com.lc.ibps.org.party.persistence.entity.PartyUserRolePo;
import com.lc.ibps.org.party.repository.PartyOrgRepository;
import com.lc.ibps.org.party.repository.PartyPositionRepository;
import com.lc.ibps.org.party.repository.PartyRoleRepository;

import java.util.List;

/**
 * 角色的设置
 * <p>
 * 处理逻辑：通过角色、员工、组织、岗位这4个部分来综合考虑,也就是用户通过这几个部分来和角色产生关联
 * </p>
 */
public class PartyRoleBuilder {

    /**
     * 构建角色员工来源
     * <p>通过角色确定单个员工和角色的关系，用户所在组织，用户所在岗位来分别判断。
     * 如果满足其任意一个则说明这个用户来自其中指的数据来源。
     * </p>
     * 
     * @param partyEmployeePoList
     *            员工列表
     * @param roleId
     *            角色Id
     * @return
     */
    public static List<PartyEmployeePo> buildPartyEmployeeSource(List<PartyEmployeePo> partyEmployeePoList, String roleId) {
        // The method is static, so on each call the repositories are looked up from the
        // application context rather than injected.
        PartyOrgRepository partyOrgRepository = AppUtil.getBean(PartyOrgRepository.class);
        PartyPositionRepository partyPositionRepository = AppUtil.getBean(PartyPositionRepository.class);
        PartyRoleRepository partyRoleRepository = AppUtil.getBean(PartyRoleRepository.class);
        // 判断单个员工是否满足源
        for (PartyEmployeePo partyEmployeePo : partyEmployeePoList) {
            // 1.判断用户是否属于组织源
            String uid = partyEmployeePo.getId();
            String orgIds = "";
            String positionsIds = "";
            // getGroupID and getPositions hold comma-separated ids. For example, "o1,o2" leads to
            // one repository lookup for each id, and any hit sets the source.
            if (partyEmployeePo.getGroupID() != null) {
                orgIds = partyEmployeePo.getGroupID();
                String[] oIds = orgIds.split(",");
                if (orgIds != null) {
                    for (String orgId : oIds) {
                        // A non-empty result means this organization is bound to the role.
                        PartyOrgPo partyOrgPo = partyOrgRepository.getByRoleIdAndOrgId(roleId, orgId);
                        if (BeanUtils.isNotEmpty(partyOrgPo)) {
                            // 写入员工的source（单选）
                            partyEmployeePo.setSource("org");
                        }
                    }
                }
            }
            // 2.判断用户是否属于岗位源
            if (partyEmployeePo.getPositions() != null) {
                positionsIds = partyEmployeePo.getPositions();
                if (positionsIds != null) {
                    String[] posIds = positionsIds.split(",");
                    for (String positionId : posIds) {
                        PartyPositionPo partyPositionPo = partyPositionRepository.getByRoleIdAndPositionId(roleId, positionId);
                        if (BeanUtils.isNotEmpty(partyPositionPo)) {
                            // 写入员工的source（单选）
                            partyEmployeePo.setSource("position");
                        }
                    }
                }
            }
            // 3.判断用户和角色是否有关系
            PartyUserRolePo po = partyRoleRepository.getByUserIdAndRoleId(uid, roleId);
            if (BeanUtils.isNotEmpty(po)) {
                // 写入员工的source（单选）
                partyEmployeePo.setSource("role");
            }
        }
        // The same list is returned, with its elements changed in place.
        return partyEmployeePoList;

    }
}
