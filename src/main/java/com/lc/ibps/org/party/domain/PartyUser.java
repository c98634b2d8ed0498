/*
 * Stores user accounts. The password is hashed with SHA-256 on create, and a dataCheck value, the
 * SHA-256 of account, password and isSuper joined in that order, is recomputed on every write.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.base.core.encrypt.EncryptUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.org.party.persistence.dao.PartyUserDao;
import com.lc.ibps.org.party.persistence.dao.PartyUserQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserPo;

import javax.annotation.Resource;

import org.springframework.context.annotation.Scope;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Scope("prototype")
public class PartyUser extends AbstractDomain<String, PartyUserPo> {
	@Resource
	private PartyUserDao partyUserDao;
	@Resource
	private PartyUserQueryDao partyUserQueryDao;
	
	@Override
	protected void init() {
		setDao(partyUserDao);
	}
	
	@Override
	public void create() {
		PartyUserPo po = this.getData();
		po.setPassword(EncryptUtil.encryptSha256(po.getPassword()));
		// This runs after hashing, so for account admin and isSuper 1 the hashed input is admin,
		// then the password hash, then 1.
		po.setDataCheck(EncryptUtil.encryptSha256(po.getAccount() + po.getPassword() + po.getIsSuper()));
		super.create();
	}
	
	@Override
	public void update() {
		PartyUserPo po = this.getData();
		// Update recomputes dataCheck from the password as it is held on the data, without hashing
		// it.
		po.setDataCheck(EncryptUtil.encryptSha256(po.getAccount() + po.getPassword() + po.getIsSuper()));
		super.update();
	}
	
	public void updatePassword() {
		PartyUserPo po = this.getData();
		po.setPassword(po.getPassword());
		po.setDataCheck(EncryptUtil.encryptSha256(po.getAccount() + po.getPassword() + po.getIsSuper()));
		// Writes through the DAO directly rather than through super.update.
		this.partyUserDao.update(po);
	}
}
