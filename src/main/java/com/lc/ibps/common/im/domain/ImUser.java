/*
 * Prototype-scoped domain object for one chat user that persists through ImUserDao.
 */
package com.lc.ibps.common.im.domain;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.common.im.persistence.dao.ImUserDao;
import com.lc.ibps.common.im.persistence.entity.ImUserPo;

import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

@Service
@Scope(value = "prototype")
public class ImUser extends AbstractDomain<String, ImUserPo> {

	private ImUserDao imUserDao = null;

	protected void init() {
		// The DAO is fetched from the application context here instead of being injected into a
		// field.
		this.imUserDao = AppUtil.getBean(ImUserDao.class);
		this.setDao(imUserDao);
	}
}
