package com.lc.ibps.org.auth.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.org.auth.persistence.entity.SubSystemPo;

/** 
 * 子系统 DAO操作接口
 * <pre> 
 * 描述：SubSystem DAO接口
 * </pre>
 */
public interface SubSystemDao extends IDao<String, SubSystemPo> {

}
