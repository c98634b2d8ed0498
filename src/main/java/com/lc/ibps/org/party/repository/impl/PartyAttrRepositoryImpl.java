/*
 * Repository for custom party attributes: builds PartyAttr domain objects around PartyAttrPo
 * records and answers attribute queries through three query DAOs, one each for attributes, their
 * options and their per-user values. List lookups first load the attributes, then attach options
 * or values to each returned Po in place, with one extra DAO call per attribute per pass. The
 * deletion check and the key uniqueness check report failure by throwing OrgException rather than
 * by returning a flag.
 */
package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.api.org.constant.PartyAttrDataType;
import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.domain.PartyAttr;
import com.lc.ibps.org.party.persistence.dao.PartyAttrOptQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyAttrQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyAttrValueQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyAttrOptPo;
import com.lc.ibps.org.party.persistence.entity.PartyAttrPo;
import com.lc.ibps.org.party.persistence.entity.PartyAttrValuePo;
import com.lc.ibps.org.party.repository.PartyAttrRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

/**
 * 自定义属性Repository接口实现类
 * 
 */
@Repository
public class PartyAttrRepositoryImpl extends AbstractRepository<String, PartyAttrPo, PartyAttr> implements PartyAttrRepository {
	@Resource
    private PartyAttrQueryDao partyAttrQueryDao;
	@Resource
	private PartyAttrOptQueryDao partyAttrOptQueryDao;
	@Resource
	private PartyAttrValueQueryDao partyAttrValueQueryDao;

    @Override
	public PartyAttr newInstance() {
    	// Each fresh instance gets its own empty Po as data, attached to a bean obtained through
    	// AppUtil.getBean, so no record is shared between instances.
    	PartyAttrPo partyAttrPo = new PartyAttrPo();
        PartyAttr partyAttr = AppUtil.getBean(PartyAttr.class);
        partyAttr.setData(partyAttrPo);
		return partyAttr;
	}

	@Override
	public PartyAttr newInstance(PartyAttrPo po) {
		PartyAttr partyAttr = AppUtil.getBean(PartyAttr.class);
        partyAttr.setData(po);
		return partyAttr;
	}

	@Override
    protected IQueryDao<String, PartyAttrPo> getQueryDao() {
        return  partyAttrQueryDao;
    }
	
	@Override
	public PartyAttrPo getByName(String name){

		return partyAttrQueryDao.getByName(name);
	}
	
	/**
	 * 编辑使用
	 */
	@Override
	public List<PartyAttrPo> findByPartyTypeUserId4Edit(String partyType, String userId) {
		// Two passes follow, so three attributes cost one list query, three option queries and
		// three value queries: seven DAO calls in all.
		List<PartyAttrPo> attrs = partyAttrQueryDao.findByPartyType(partyType);//属性列表
		
		List<PartyAttrOptPo> options = null;
		for(PartyAttrPo po : attrs){
			options = partyAttrOptQueryDao.findByAttrId(po.getId());//属性选项值列表
			po.setOptions(options);
		}
		
		List<PartyAttrValuePo> values = null;
		for(PartyAttrPo po : attrs){
			values = partyAttrValueQueryDao.findByUserIdAttrId(userId, po.getId());//属性值列表
			po.setValues(values);
		}
		return attrs;
	}

	/**
	 * 用于抽象查询使用。
	 */
	@Override
	public List<PartyAttrPo> findByPartyTypeUserId4Get(String partyType, String userId) {
		List<PartyAttrPo> attrs = partyAttrQueryDao.findByPartyTypeUserId4Get(partyType, userId);
		
		List<PartyAttrValuePo> values = null;
		for(PartyAttrPo po : attrs){
			values = partyAttrValueQueryDao.findByUserIdAttrId(userId, po.getId());//属性值列表
			po.setValues(values);
			
			//如果为选项则需修改属性值为选项组名。
			if(!PartyAttrDataType.OPTION.getValue().equalsIgnoreCase(po.getDataType())) continue;
			if(BeanUtils.isEmpty(values)) continue;
			for(PartyAttrValuePo value : values){
				// Looks up the option by attribute id and stored value; when one is found, the
				// value is replaced in place by the option's group name, otherwise the stored
				// value is kept.
				PartyAttrOptPo opt = partyAttrOptQueryDao.getByAttrIdValue(value.getAttrID(), value.getValue());
				if(BeanUtils.isNotEmpty(opt)){
					value.setValue(opt.getGroupName());
				}
			}
		}
		return attrs;
	}

	@Override
	public PartyAttrPo getByAttrKey(String key) {
		return partyAttrQueryDao.getByAttrKey(key);
	}

	@Override
	public void canDelete(String[] aryIds) {
		// Ids with no attribute record are skipped. The first attribute that still has stored
		// values stops the loop with OrgException, and nothing is deleted here.
		for(String id :aryIds){
			PartyAttrPo po = partyAttrQueryDao.get(id);
			if(BeanUtils.isEmpty(po)) continue;
			
			List<PartyAttrValuePo> values = partyAttrValueQueryDao.findByAttrId(id);
			if(BeanUtils.isNotEmpty(values)){
				throw new OrgException("属性【" + po.getName() + "】下存在参与者关联不能删除");
			}
		}
	}

	@Override
	public void verify(String id, String key) {
		// An empty id means a new attribute, so any record holding the key is a clash; otherwise
		// the key may only be held by the attribute with that same id.
		PartyAttrPo verify = this.getByAttrKey(key);
		
		if(StringUtil.isEmpty(id)){
			if(verify != null){
				throw new OrgException("属性名已存在");
			} 
		} else{
			if(verify != null && !verify.getId().equals(id)){
				throw new OrgException("属性名已存在");
			} 
		}
	}

	@Override
	@Deprecated
	public List<PartyAttrPo> findByPartyTypeType(String partyType, String type) {
		List<PartyAttrPo> attrs = partyAttrQueryDao.findByPartyTypeType(partyType, type);
		List<PartyAttrOptPo> options = null;
		// Loads options the same way as findByTypeAndPartyType, but passes the DAO arguments in
		// partyType, type order.
		for(PartyAttrPo po : attrs){
			options = partyAttrOptQueryDao.findByAttrId(po.getId());//属性选项值列表
			po.setOptions(options);
		}
		return attrs;
	}
	
	@Override
	public List<PartyAttrPo> findByTypeAndPartyType(String type, String partyType) {
		List<PartyAttrPo> attrs = partyAttrQueryDao.findByTypeAndPartyType(type, partyType);
		List<PartyAttrOptPo> options = null;
		for(PartyAttrPo po : attrs){
			options = partyAttrOptQueryDao.findByAttrId(po.getId());//属性选项值列表
			po.setOptions(options);
		}
		return attrs;
	}
}
