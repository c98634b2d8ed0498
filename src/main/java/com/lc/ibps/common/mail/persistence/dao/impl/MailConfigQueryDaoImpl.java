/*
 * Read-side MyBatis DAO for mail configurations. It runs the named statements getByUserId and
 * getDefault under the MailConfigPo class-name namespace, and each binds a single userId
 * parameter.
 */
package com.lc.ibps.common.mail.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.common.mail.persistence.dao.MailConfigQueryDao;
import com.lc.ibps.common.mail.persistence.entity.MailConfigPo;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * <pre> 
 * 描述：邮箱配置表 数据访问查询dao接口实现类
 * </pre>
 */
@Repository
public class MailConfigQueryDaoImpl extends MyBatisQueryDaoImpl<String, MailConfigPo> implements MailConfigQueryDao {

	@Override
	public String getNamespace() {
		return MailConfigPo.class.getName();
	}

	@Override
	public List<MailConfigPo> getByUserId(String userId) {
		return findByKey("getByUserId", b().a("userId", userId).p());
	}

	/**
	 * Returns a list rather than one row. MailConfigRepositoryImpl.getDefault takes the first
	 * element and gives null when the list is empty.
	 */
	@Override
	public List<MailConfigPo> getDefault(String userId) {
		return findByKey("getDefault", b().a("userId", userId).p());
	}
}
