/*
 * Keeps a sender's contact list up to date from the recipients of a mail: addOrUpdateMailLinkman
 * splits semicolon-separated names and addresses, looks each address up for the sending user, and
 * either refreshes that contact's update time or inserts a new contact with a generated id.
 */
package com.lc.ibps.common.mail.domain;

import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.db.id.UniqueIdUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.common.mail.persistence.dao.MailLinkmanDao;
import com.lc.ibps.common.mail.persistence.dao.MailLinkmanQueryDao;
import com.lc.ibps.common.mail.persistence.entity.MailLinkmanPo;

import java.util.Date;

import javax.annotation.Resource;

import org.springframework.context.annotation.Scope;
import org.springframework.transaction.annotation.Transactional;

/**
 * 对象功能:邮件联系人表 领域对象
 * 
 */
@Transactional
@Scope("prototype")
public class MailLinkman extends AbstractDomain<String,MailLinkmanPo> {
	
	@Resource
	private MailLinkmanDao mailLinkmanDao;
	@Resource
	private MailLinkmanQueryDao mailLinkmanQueryDao;
	
	protected void init() {
		setDao(mailLinkmanDao);
	}
	
	public void addOrUpdateMailLinkman(String send,String names,String linkAddrs){
		if (StringUtil.isEmpty(names) && StringUtil.isEmpty(linkAddrs)) {
			return;
		}
		
		// When only one of the two lists is given, nothing is saved either.
		if (StringUtil.isNotEmpty(names) && StringUtil.isNotEmpty(linkAddrs)) {
			// split drops trailing empty entries, so a trailing ';' adds no contact, but an empty
			// entry between two semicolons is kept and processed.
			String[] name = names.split(";");
			String[] linkAddr = linkAddrs.split(";");
			
			// Names and addresses are taken in pairs, so those beyond the shorter list are ignored.
			for (int i = 0; i < name.length && i < linkAddr.length; i++) {
				// The lookup is by user and address together, so the same address saved by two
				// senders yields two separate contacts.
				MailLinkmanPo linkman = mailLinkmanQueryDao.queryByUserIdAndLinkAddr(send, linkAddr[i]);
				// An existing contact keeps its stored name; only updateTime changes even if a
				// different name was passed.
				if (BeanUtils.isNotEmpty(linkman)) {
					linkman.setUpdateTime(new Date());
					mailLinkmanDao.update(linkman);
				} else {
					linkman = new MailLinkmanPo();
					linkman.setId(UniqueIdUtil.getId());
					linkman.setUserId(send);
					linkman.setLinkName(name[i]);
					linkman.setLinkAddress(linkAddr[i]);
					linkman.setCreateTime(new Date());
					linkman.setUpdateTime(new Date());
					mailLinkmanDao.create(linkman);
				}
			}
		}
	}
}
