/*
 * Write-side MyBatis DAO for stored mails under the OutMailPo class-name namespace. It adds two
 * update statements, updateByIds and updateByTypes, to the inherited create, update and delete
 * calls.
 */
package com.lc.ibps.common.mail.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.common.mail.persistence.dao.OutMailDao;
import com.lc.ibps.common.mail.persistence.entity.OutMailPo;

import org.springframework.stereotype.Repository;

/**
 * <pre> 
 * 描述：发件邮件信息表 dao访问接口的实现类
 * </pre>
 */
@Repository
public class OutMailDaoImpl extends MyBatisDaoImpl<String, OutMailPo> implements OutMailDao {

	@Override
	public String getNamespace() {
		return OutMailPo.class.getName();
	}

	/**
	 * Binds the whole id array as one parameter named ids, so a single statement covers every
	 * given id.
	 */
	@Override
	public void updateByIds(String[] ids) throws Exception {
		updateByKey("updateByIds", b().a("ids", ids).p());
	}

	/**
	 * Binds one row id together with the new types value, the field OutMailPo uses for the mail's
	 * folder.
	 */
	@Override
	public void updateByTypes(String id, String types) throws Exception {
		updateByKey("updateByTypes", b().a("id", id).a("types", types).p());
	}
}
