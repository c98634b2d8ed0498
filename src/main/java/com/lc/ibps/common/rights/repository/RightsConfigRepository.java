package com.lc.ibps.common.rights.repository;

import com.lc.ibps.api.common.rights.constants.RightsType;
import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.common.rights.domain.RightsConfig;
import com.lc.ibps.common.rights.persistence.entity.RightsConfigPo;

import java.util.List;

/**
 * RIGHTS_CONFIG实体对象操作接口
 *
 */
public interface RightsConfigRepository extends IRepository<String, RightsConfigPo, RightsConfig> {
	/**
	 * 根据业务键获取配置
	 */
	RightsConfigPo getByKey(String key);
	/**
	 * 根据业务主键获取权限类型列表
	 */
	List<RightsType> findRightsTypeByKey(String key);
}
