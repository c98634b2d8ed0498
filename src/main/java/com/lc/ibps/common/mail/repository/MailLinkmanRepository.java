package com.lc.ibps.common.mail.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.common.mail.domain.MailLinkman;
import com.lc.ibps.common.mail.persistence.entity.MailLinkmanPo;

/**
 * <pre> 
 * 描述：邮件联系人表 repository接口
 * </pre>
 */
public interface MailLinkmanRepository extends IRepository<String, MailLinkmanPo, MailLinkman> {
}
