/*
 * Repository for stored mails. It wraps OutMailPo rows in OutMail domain objects from the
 * application context, reads through OutMailQueryDao, and counts a user's mails through the paged
 * user query.
 */
package com.lc.ibps.common.mail.repository.impl;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.common.mail.domain.OutMail;
import com.lc.ibps.common.mail.persistence.dao.OutMailQueryDao;
import com.lc.ibps.common.mail.persistence.entity.OutMailPo;
import com.lc.ibps.common.mail.repository.OutMailRepository;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

/**
 * <pre> 
 * 描述：发件邮件信息表 repository接口实现类
 * </pre>
 */
@Repository
public class OutMailRepositoryImpl extends AbstractRepository<String, OutMailPo, OutMail> implements OutMailRepository {
	@Resource
	private OutMailQueryDao outMailQueryDao;

	@Override
	public OutMail newInstance() {
		return newInstance(new OutMailPo());
	}

	@Override
	public OutMail newInstance(OutMailPo po) {
		OutMail outMail = AppUtil.getBean(OutMail.class);
		outMail.setData(po);
		return outMail;
	}

	@Override
	protected IQueryDao<String, OutMailPo> getQueryDao() {
		return outMailQueryDao;
	}

	@Override
	public int getCountByUserId(String userId) {
		// Passes a null page so the list is not paged, then counts the rows in memory. The result
		// is the size of whatever the queryByUserId statement returns for that userId.
		return outMailQueryDao.queryByUserId(b().a("userId", userId).p(), null).size();
	}
}
