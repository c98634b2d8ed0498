/*
 * Fills display fields on tenant records from their linked organization, looked up through the
 * PartyOrgRepository bean and PartyEntityBuilder by the record's org ID.
 */
package com.lc.ibps.org.party.persistence.helper;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.org.party.builder.PartyEntityBuilder;
import com.lc.ibps.org.party.persistence.entity.PartyOrgPo;
import com.lc.ibps.org.party.persistence.entity.PartyTenantPo;
import com.lc.ibps.org.party.repository.PartyOrgRepository;

import java.util.List;

/**
 * 加载多租户的组织信息
 *
 */
public class PartyTenantBuilder {


    /**
     * 使用当前租户的组织信息
     * @param datas
     */
    public static void build(List<PartyTenantPo> datas){
        // A null or empty list is skipped; each element goes to the single-record build, which
        // ignores null elements.
        if(BeanUtils.isNotEmpty(datas)){
            for(PartyTenantPo data :datas){
                build(data);
            }
        }
    }

    /**
     * 使用当前租户的组织信息
     * @param data
     */
    public static void build(PartyTenantPo data){
        if(null == data) return;
        // The bean is fetched again for every record, so a list of n tenants makes n bean lookups
        // and n org reads.
        PartyOrgRepository repository = AppUtil.getBean(PartyOrgRepository.class);
        PartyOrgPo orgData = repository.get(data.getOrgId());
        // If no org matches, the org name keeps its earlier value, but the path name below is
        // still set from the org ID.
        if(null != orgData){
            data.setOrgName(orgData.getName());
        }
        data.setOrgPathName(PartyEntityBuilder.buildPathName(data.getOrgId()));
    }

}
