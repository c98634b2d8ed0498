/*
 * Read-side MyBatis DAO for mail contacts under the MailLinkmanPo class-name namespace. It lists
 * every contact of one user, or fetches one contact by user and address.
 */
package com.lc.ibps.common.mail.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.common.mail.persistence.dao.MailLinkmanQueryDao;
import com.lc.ibps.common.mail.persistence.entity.MailLinkmanPo;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * <pre> 
 * 描述：邮件联系人表 数据访问查询dao接口实现类
 * </pre>
 */
@Repository
public class MailLinkmanQueryDaoImpl extends MyBatisQueryDaoImpl<String, MailLinkmanPo> implements MailLinkmanQueryDao {

	@Override
	public String getNamespace() {
		return MailLinkmanPo.class.getName();
	}

	/**
	 * Keys this single-row lookup on both the owner id and the address, bound by the names userId
	 * and linkAddress.
	 */
	@Override
	public MailLinkmanPo queryByUserIdAndLinkAddr(String userId, String linkAddress) {
		return getByKey("queryByUserIdAndLinkAddr", b().a("userId", userId).a("linkAddress", linkAddress).p());
	}

	@Override
	public List<MailLinkmanPo> queryByUserId(String userId) {
		return findByKey("queryByUserId", b().a("userId", userId).p());
	}
}
