/*
 * Domain object for one PartyWcappPo record. It is prototype-scoped, so each bean lookup gets its
 * own instance and data. init fetches both DAOs from the application context. onSave reads the
 * query DAO that init sets, so init must run first.
 */
package com.lc.ibps.org.partyWcapp.domain;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.org.auth.persistence.entity.PartyWcappPo;
import com.lc.ibps.org.partyWcapp.persistence.dao.PartyWcappDao;
import com.lc.ibps.org.partyWcapp.persistence.dao.PartyWcappQueryDao;

import org.springframework.context.annotation.Scope;
import org.springframework.transaction.annotation.Transactional;

/**
 * <pre>
 * 描述：关联WCAPP 实体表领域模型对象
 * </pre>
 */
@Transactional
@Scope("prototype")
public class PartyWcapp extends AbstractDomain<String, PartyWcappPo> {
	private PartyWcappDao partyWcappDao = null;
	private PartyWcappQueryDao partyWcappQueryDao = null;
	
	/**
	 * 初始调用设置DAO 方法
	 */
	@Override
	protected void init() {
		// Both DAOs come from the context. Only the write DAO is registered with the base class;
		// the query DAO is kept for onSave's existence check.
		this.partyWcappDao = AppUtil.getBean(PartyWcappDao.class);
		this.partyWcappQueryDao = AppUtil.getBean(PartyWcappQueryDao.class);
		this.setDao(partyWcappDao);
	}
	
	/**
	 * 保存执行前调用
	 */
	@Override
	protected void onSave() {
		// With an id present, the record is marked new only when no stored row has that id. An
		// empty id leaves the flag untouched.
		if (BeanUtils.isNotEmpty(getId())) { //ID不为空的时候.
			setNewFlag(BeanUtils.isEmpty(partyWcappQueryDao.get(getId())));
		}
	}

}
