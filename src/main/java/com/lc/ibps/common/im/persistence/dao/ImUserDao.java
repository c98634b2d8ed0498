/*
 * Write DAO for chat user records, with no extra methods.
 */
package com.lc.ibps.common.im.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.common.im.persistence.entity.ImUserPo;

public interface ImUserDao extends IDao<String, ImUserPo> {

}
