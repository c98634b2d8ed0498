/*
 * Read-only service for rights configuration that fetches records through the repository and
 * returns them as strings: single records as their own JSON, rights type lists through Jackson,
 * and query results through the list's toString.
 */
package com.lc.ibps.common.rights.service.impl;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.common.rights.constants.RightsType;
import com.lc.ibps.api.common.rights.service.IRightsConfigService;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.common.rights.persistence.entity.RightsConfigPo;
import com.lc.ibps.common.rights.repository.RightsConfigRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 *<pre>
 * 描述：权限配置查询Service
 * </pre>
 */
@Service
public class RightsConfigServiceImpl implements IRightsConfigService {
    @Resource
    private RightsConfigRepository rightsConfigRepository;

    public String getByKey(String key) {
        RightsConfigPo po = rightsConfigRepository.getByKey(key);
        return po.toJsonString();
    }

    @Override
    public String findRightsTypeByKey(String key) {
        // For an unknown key the repository returns null, and that null is passed on to the JSON
        // writer as is.
        List<RightsType> list = rightsConfigRepository.findRightsTypeByKey(key);
        return JacksonUtil.toJsonString(list);
    }

    @Override
    public String query(QueryFilter queryFilter) {
        // The result is the list's toString, so its format follows RightsConfigPo.toString rather
        // than JSON rules.
        List<RightsConfigPo> listData = rightsConfigRepository.query(queryFilter);
        return listData.toString();
    }


    @Override
    public String get(String id) {
        RightsConfigPo po = rightsConfigRepository.get(id);	
        return po.toJsonString();
    }

  
}
