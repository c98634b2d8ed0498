/*
 * Manages rights definitions: saves, removals and deletes by id go through a domain object created
 * by the repository, while deletion by entity goes straight to the write DAO, one call per entity
 * id.
 */
package com.lc.ibps.common.rights.service.impl;

import com.lc.ibps.api.common.rights.service.IRightsDefMgrService;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.common.rights.domain.RightsDef;
import com.lc.ibps.common.rights.persistence.dao.RightsDefDao;
import com.lc.ibps.common.rights.repository.RightsDefRepository;
import com.lc.ibps.common.rights.vo.RightsVo;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 *<pre>
 * 描述：权限定义管理Service
 * </pre>
 */
@Service
public class RightsDefMgrServiceImpl implements IRightsDefMgrService {
    @Resource
    private RightsDefRepository rightsDefRepository;

    @Resource
    private RightsDefDao rightsDefDao;

    /**
     * Arguments are forwarded unchanged to the domain object's save; unlike the other methods
     * here, no input check happens first.
     */
    @Override
    public void save(String entityType,String entityId,String rights) {
        RightsDef rightDef =rightsDefRepository.newInstance();
        rightDef.save(entityType,entityId,rights);
    }

    /**
     * The JSON must be an object; it is mapped to RightsVo and handed to removeRights on a fresh
     * domain object.
     */
    @Override
    public void removeRights(String json) {
        if (JacksonUtil.isNotJsonObject(json)) {
            throw new BaseException("组织数据不完整！");
        }
        RightsVo vo = JacksonUtil.getDTO(json, RightsVo.class);
        RightsDef rightDef =rightsDefRepository.newInstance();
        rightDef.removeRights(vo);
    }

    @Override
    public void deleteByIds(String[] ids) {
        if (BeanUtils.isEmpty(ids)) {
            throw new BaseException("ID数据不完整！");
        }
        RightsDef rightDef = rightsDefRepository.newInstance();
        rightDef.deleteByIds(ids);
    }

	/**
	 * Each id gets its own DAO call, so three ids issue three deletes; with no ids given, nothing
	 * is deleted.
	 */
	@Override
	public void delByIdType(String entityType, String ...entityIds) {
		for(String entityId : entityIds){
			rightsDefDao.delByTypeId(entityType, entityId);
		}
	}
    
}
