/*
 * Repository for chat users that creates ImUser domain objects from the application context.
 * Queries go through ImUserQueryDao.
 */
package com.lc.ibps.common.im.repository.impl;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.common.im.domain.ImUser;
import com.lc.ibps.common.im.persistence.dao.ImUserQueryDao;
import com.lc.ibps.common.im.persistence.entity.ImUserPo;
import com.lc.ibps.common.im.repository.ImUserRepository;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

@Repository
public class ImUserRepositoryImpl extends AbstractRepository<String, ImUserPo, ImUser> implements ImUserRepository {

	@Resource
	private ImUserQueryDao imUserQueryDao;

	@Override
	public ImUser newInstance() {
		ImUserPo imUserPo = new ImUserPo();
		// ImUser is a prototype-scoped service, so each call gets its own domain object, with a
		// new empty record attached.
		ImUser domain = AppUtil.getBean(ImUser.class);
		domain.setData(imUserPo);
		return domain;
	}

	@Override
	public ImUser newInstance(ImUserPo data) {
		// Wraps the caller's record in a fresh domain object.
		ImUser domain = AppUtil.getBean(ImUser.class);
		domain.setData(data);
		return domain;
	}

	@Override
	protected IQueryDao<String, ImUserPo> getQueryDao() {
		// The base repository sends its read operations through this DAO.
		return imUserQueryDao;
	}

}
