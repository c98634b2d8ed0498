/*
 * Rights definition reads and SQL building. buildSqls loads the configuration whose key equals the
 * given entity type, turns its own-rights value into rights types, wraps key, entity type and id
 * column in a RightsContext, and lets RightsSqlBuilder produce the SQL text. Plain reads go
 * through the definition repository. The class-level Transactional annotation makes Spring run
 * each public method in a transaction.
 */
package com.lc.ibps.common.rights.service.impl;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.common.rights.constants.RightsType;
import com.lc.ibps.api.common.rights.entity.RightsContext;
import com.lc.ibps.api.common.rights.service.IRightsDefService;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.common.rights.helper.RightsUtil;
import com.lc.ibps.common.rights.persistence.entity.RightsConfigPo;
import com.lc.ibps.common.rights.persistence.entity.RightsDefPo;
import com.lc.ibps.common.rights.repository.RightsConfigRepository;
import com.lc.ibps.common.rights.repository.RightsDefRepository;
import com.lc.ibps.common.rights.service.RightsSqlBuilder;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 业务功能权限规则
 *<pre>
 * 描述：权限定义查询Service
 * </pre>
 */
@Transactional
@Service
public class RightsDefServiceImpl implements IRightsDefService {
    @Resource
    private RightsConfigRepository rightsConfigRepository;

    @Resource
    private RightsDefRepository rightsDefRepository;

    /**
     * Fails with a RuntimeException naming the type when no configuration exists for it; the id
     * column is used as stored, with no default filled in.
     */
    @Override
    public String buildSqls(String entityType) {
    	RightsConfigPo rightsConfig = rightsConfigRepository.getByKey(entityType);
    	if(BeanUtils.isEmpty(rightsConfig)){
    		throw new RuntimeException("请在权限配置配置【"+entityType+"】");
    	}
    	List<RightsType> rightTypes = RightsUtil.getOweRights(rightsConfig.getOwnRights());
    	
    	RightsContext rightsContext = new RightsContext(rightsConfig.getKey(),rightsConfig.getEntityType(),rightsConfig.getEntityIdKey());
    	return RightsSqlBuilder.buildSqls(rightTypes, rightsContext);
    }
    
    /**
     * Same as the one-argument form, but puts userId in the context and fills a missing id column
     * with "ID_"; only the loaded object is changed, and nothing here saves it.
     */
    @Override
    public String buildSqls(String entityType,String userId) {
    	RightsConfigPo rightsConfig = rightsConfigRepository.getByKey(entityType);
    	if(BeanUtils.isEmpty(rightsConfig)){
    		throw new RuntimeException("请在权限配置配置【"+entityType+"】");
    	}
    	String idKey = rightsConfig.getEntityIdKey();
    	if(StringUtil.isEmpty(idKey)){
    		rightsConfig.setEntityIdKey("ID_");
    	}
    	if(BeanUtils.isEmpty(rightsConfig)){
    		throw new RuntimeException("请在权限配置配置【"+entityType+"】");
    	}
    	List<RightsType> rightTypes = RightsUtil.getOweRights(rightsConfig.getOwnRights());
    	
    	RightsContext rightsContext = new RightsContext(userId,rightsConfig.getKey(),rightsConfig.getEntityType(),rightsConfig.getEntityIdKey());
    	return RightsSqlBuilder.buildSqls(rightTypes, rightsContext);
    }

    @Override
    public String query(QueryFilter queryFilter) {
        List<RightsDefPo> listData = rightsDefRepository.query(queryFilter);
        return listData.toString();
    }


    @Override
    public String get(String id) {
        RightsDefPo po = rightsDefRepository.get(id);
        return po.toJsonString();
    }

	/**
	 * Unlike query, this serialises the list with Jackson, so callers get JSON rather than
	 * toString output.
	 */
	@Override
	public String getByTypeId(String entityType, String entityId) {
		List<RightsDefPo> listData = rightsDefRepository.getByTypeId(entityType,entityId);
		 return JacksonUtil.toJsonString(listData);
	}

}
