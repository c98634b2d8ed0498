/*
 * Prototype-scoped, transactional domain object for a party attribute and its options. Create and
 * update both save the attribute through the base class, then replace its option rows with the
 * options carried on its data. Deleting attributes removes their options first.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.org.party.persistence.dao.PartyAttrDao;
import com.lc.ibps.org.party.persistence.dao.PartyAttrOptDao;
import com.lc.ibps.org.party.persistence.dao.PartyAttrQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyAttrValueDao;
import com.lc.ibps.org.party.persistence.entity.PartyAttrOptPo;
import com.lc.ibps.org.party.persistence.entity.PartyAttrPo;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.context.annotation.Scope;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Scope(value=BeanDefinition.SCOPE_PROTOTYPE)
public class PartyAttr extends AbstractDomain<String,PartyAttrPo>{

	@Resource
	private PartyAttrDao partyAttrDao;
	@Resource
	private PartyAttrQueryDao partyAttrQueryDao;
	@Resource
	private PartyAttrOptDao partyAttrOptDao;
	@Resource
	private PartyAttrValueDao partyAttrValueDao;

	@Override
	protected void init() {
		setDao(partyAttrDao);
	}

	@Override
	public void create() {
		super.create();
		saveOptions();
	}

	@Override
	public void update() {
		super.update();
		saveOptions();
	}
	
	@Override
	public void deleteByIds(String... ids_) {
		// Options are removed before their attributes, so no option row is left pointing at a
		// deleted attribute.
		partyAttrOptDao.deleteByAttrIds(ids_);
		super.deleteByIds(ids_);
	}

	
	private void saveOptions(){
		String attrId=getData().getId();
		
		// Every existing option is deleted and the current list is reinserted, so an empty or null
		// list leaves the attribute with no options.
		partyAttrOptDao.deleteByKey("deleteByAttrId", attrId);
		List<PartyAttrOptPo> options=getData().getOptions();
		if(BeanUtils.isEmpty(options)){
			return;
		}
		for(PartyAttrOptPo option:options){
			option.setAttrID(attrId);
			partyAttrOptDao.create(option);
		}
	}
}
