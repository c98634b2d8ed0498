/*
 * Manages user security policy records that carry "Y"/"N" default and use flags. init looks both
 * DAOs up from the application context, so the fields stay null until the base class calls init.
 * Before marking a policy as default, the code clears default flags through updateUnDefault.
 */
package com.lc.ibps.org.auth.domain;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.org.auth.persistence.dao.UserSecurityDao;
import com.lc.ibps.org.auth.persistence.dao.UserSecurityQueryDao;
import com.lc.ibps.org.auth.persistence.entity.UserSecurityPo;

import org.springframework.context.annotation.Scope;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Scope("prototype")
public class UserSecurity extends AbstractDomain<String, UserSecurityPo>{
	
	private UserSecurityDao userSecurityDao=null;
	
	private UserSecurityQueryDao userSecurityQueryDao=null;
	
	@Override
	protected void init(){
		userSecurityDao = AppUtil.getBean(UserSecurityDao.class);
		userSecurityQueryDao = AppUtil.getBean(UserSecurityQueryDao.class);
        setDao(userSecurityDao);
    }

	/** A policy saved as the default takes the flag from the others, as in setDefault: one default. */
	@Override
	public void save() {
		if ("Y".equals(getData().getIsDefault())) {
			userSecurityDao.updateUnDefault();
		}
		super.save();
	}
	
	public void setDefault(String id){
		// Clearing goes first so that, after the update below, the chosen record holds the "Y".
		userSecurityDao.updateUnDefault();
		UserSecurityPo data = userSecurityQueryDao.get(id);
		data.setIsDefault("Y");
		userSecurityDao.update(data);
	}
	
	public void setUse(String id,String use){
		UserSecurityPo data = userSecurityQueryDao.get(id);
		// Switching a policy off also drops its default flag, but switching it back on does not
		// restore that flag.
		if("N".equals(use) && "Y".equals(data.getIsDefault())){
			data.setIsDefault("N");
		}
		data.setIsUseComp(use);
		userSecurityDao.update(data);
	}
}
