/*
 * Read DAO for user security records, adding getDefaultUserSecurity, a no-argument lookup that
 * returns a single record rather than a list.
 */
package com.lc.ibps.org.auth.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.auth.persistence.entity.UserSecurityPo;

/**
 * 用户安全设置 查询Dao操作接口
 * <pre> 
 * 描述：UserSecurity 查询Dao接口
 * </pre>
 */
public interface UserSecurityQueryDao extends IQueryDao<String, UserSecurityPo> {
	
	public UserSecurityPo getDefaultUserSecurity();

}
