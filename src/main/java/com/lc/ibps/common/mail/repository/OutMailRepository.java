package com.lc.ibps.common.mail.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.common.mail.domain.OutMail;
import com.lc.ibps.common.mail.persistence.entity.OutMailPo;

/**
 * <pre> 
 * 描述：发件邮件信息表 repository接口
 * </pre>
 */
public interface OutMailRepository extends IRepository<String, OutMailPo, OutMail> {

	/**
	 * The number of mails the user has, in every folder.
	 */
	int getCountByUserId(String userId);
}
