/*
 * Records mail deletions: saveMailDel writes one history row holding a freshly generated id, the
 * mail id and a caller-supplied type.
 */
package com.lc.ibps.common.mail.domain;

import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.db.id.UniqueIdUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.common.mail.persistence.dao.MailDelHisDao;
import com.lc.ibps.common.mail.persistence.entity.MailDelHisPo;

import javax.annotation.Resource;

import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

/**
 * 对象功能:邮件删除表 领域对象
 * 
 */
@Service
@Scope("prototype")
public class MailDelHis extends AbstractDomain<String,MailDelHisPo> {
	
	@Resource
	private MailDelHisDao mailDelHisDao;
	protected void init() {
		setDao(mailDelHisDao);
	}
	
	public void saveMailDel(String mailId,String type){
		// A null or empty mail id is ignored with no row created and no error; the type is stored
		// as given, even when null.
		if(BeanUtils.isEmpty(mailId)){
			return;
		}
		
		MailDelHisPo mailDelHisPo = new MailDelHisPo();
		mailDelHisPo.setId(UniqueIdUtil.getId());
		mailDelHisPo.setMailId(mailId);
		mailDelHisPo.setType(type);
		mailDelHisDao.create(mailDelHisPo);
	}
}
