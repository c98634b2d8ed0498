/*
 * Write DAO for user security records. UserSecurity calls the no-argument updateUnDefault before
 * marking a record as default.
 */
package com.lc.ibps.org.auth.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.org.auth.persistence.entity.UserSecurityPo;

/** 
 * 用户安全设置 DAO操作接口
 * <pre> 
 * 描述：UserSecurity DAO接口
 * </pre>
 */
public interface UserSecurityDao extends IDao<String, UserSecurityPo> {

	void updateUnDefault();

}
