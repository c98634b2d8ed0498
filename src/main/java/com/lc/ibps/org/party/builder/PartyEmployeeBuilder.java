/*
 * Static helper that copies an organization's name onto an employee record; both arguments must be
 * non-null.
 */
package com.lc.ibps.org.party.builder;

import com.lc.ibps.org.party.persistence.entity.PartyEmployeePo;
import com.lc.ibps.org.party.persistence.entity.PartyOrgPo;

/**
 * 员工Bulder
 *
 */
public class PartyEmployeeBuilder {

    /**
     * 设置所属组织的名称
     * 
     * @param po
     * @param orgPo
     */
    public static void buildWithOrg(PartyEmployeePo po, PartyOrgPo orgPo) {
        po.setOrgName(orgPo.getName());
    }

}
