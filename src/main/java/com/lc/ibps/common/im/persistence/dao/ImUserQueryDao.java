/*
 * Read DAO for chat user records, with no extra methods.
 */
package com.lc.ibps.common.im.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.im.persistence.entity.ImUserPo;

public interface ImUserQueryDao extends IQueryDao<String, ImUserPo> {

}
