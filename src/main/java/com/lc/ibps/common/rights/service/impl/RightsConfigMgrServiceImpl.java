/*
 * Handles rights configuration writes: JSON text is checked and parsed into a persistence object,
 * its business key is tested for uniqueness, and it is saved through a domain object built by the
 * repository. Because verify runs inside save before the write, a duplicate key is rejected
 * without touching storage.
 */
package com.lc.ibps.common.rights.service.impl;

import com.lc.ibps.api.common.rights.service.IRightsConfigMgrService;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.common.rights.domain.RightsConfig;
import com.lc.ibps.common.rights.persistence.entity.RightsConfigPo;
import com.lc.ibps.common.rights.repository.RightsConfigRepository;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 *<pre>
 * 描述：权限配置管理Service
 * </pre>
 */
@Service
public class RightsConfigMgrServiceImpl implements IRightsConfigMgrService {
    @Resource
    private RightsConfigRepository rightsConfigRepository;

    @Override
    public void save(String jsonData) {
        // Text that is not a JSON object is refused before parsing, so fromJsonString is only
        // given object text.
        if (JacksonUtil.isNotJsonObject(jsonData)) {
            throw new BaseException("组织数据不完整！");
        }
        RightsConfigPo po = RightsConfigPo.fromJsonString(jsonData);
        this.verify(po.getId(), po.getKey());
        RightsConfig rightConfig =rightsConfigRepository.newInstance(po);
        rightConfig.save();
    }

    @Override
    public void deleteByIds(String[] ids) {
        if (BeanUtils.isEmpty(ids)) {
            throw new BaseException("ID数据不完整！");
        }
        RightsConfig rightConfig =rightsConfigRepository.newInstance();
        rightConfig.deleteByIds(ids);
    }


    /**
     * An empty id means an insert, so any row with the key conflicts; otherwise a row conflicts
     * only if its id differs, e.g. id a against a stored row with id b fails, while id a against
     * its own row passes.
     */
    @Override
    public void verify(String id, String key) {
        RightsConfigPo rightsPo = rightsConfigRepository.getByKey(key);
        if (StringUtil.isEmpty(id)) {/* 添加验证机制 */
            if (BeanUtils.isNotEmpty(rightsPo)) {
                throw new BaseException("业务主键已存在！");
            }
        } else {/* 更新验证机制 */
            if (BeanUtils.isNotEmpty(rightsPo) && !id.equals(rightsPo.getId())) {
                throw new BaseException("业务主键已存在！");
            }
        }
    }
}
