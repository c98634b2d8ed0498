/*
 * Prototype-scoped, transactional domain object for a party entity. Create fills in a missing id
 * and a dotted path built from the parent's path before writing the row. addAttr replaces all
 * attribute values stored for an entity.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.db.id.UniqueIdUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.org.party.persistence.dao.PartyAttrValueDao;
import com.lc.ibps.org.party.persistence.dao.PartyEntityDao;
import com.lc.ibps.org.party.persistence.dao.PartyEntityQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyAttrValuePo;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;
import com.lc.ibps.org.party.persistence.vo.PartyAttrValueVo;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.context.annotation.Scope;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Scope(value=BeanDefinition.SCOPE_PROTOTYPE)
public class PartyEntity extends AbstractDomain<String,PartyEntityPo>{

	@Resource
	private PartyEntityDao partyEntityDao;
	@Resource
	private PartyEntityQueryDao partyEntityQueryDao;
	
	@Resource
	private PartyAttrValueDao partyAttrValueDao;

	@Override
	protected void init() {
		setDao(partyEntityDao);
	}
	
	@Override
	public void create(){
		PartyEntityPo po=getData();
		po=ensureDataIntegrityAtCreate(po);
		// Writes through the entity DAO directly, with the id and path already set.
		partyEntityDao.create(po);
	}
	

	/**
	 * Deletes every stored value for the entity, then inserts one row for each entry; a null or
	 * empty list just clears the values.
	 */
	public void addAttr(String id,List<PartyAttrValueVo> attrValueVoList){
		partyAttrValueDao.deleteByEntityId(id);
		PartyAttrValuePo attrValue=null;
		if(BeanUtils.isNotEmpty(attrValueVoList)){
			for(PartyAttrValueVo attrValueVo : attrValueVoList){
				attrValue=new PartyAttrValuePo();
				attrValue.setPartyID(id);
				attrValue.setAttrID(attrValueVo.getAttrId());
				attrValue.setValue(attrValueVo.getValue());
				partyAttrValueDao.create(attrValue);
			}
		}
	}
	

	/**
	 * 创建数据时，确保数据的完整性。
	 * 
	 * @param po
	 */
	private PartyEntityPo ensureDataIntegrityAtCreate(PartyEntityPo po){
		String path="";
		String parentId = po.getParentId();
		
		// An empty parent id or "0" marks a root, so the path starts empty. A parent id that
		// cannot be loaded throws OrgException.
		if(StringUtil.isNotEmpty(parentId) && !"0".equals(parentId)){
			PartyEntityPo parentPo=partyEntityQueryDao.get(parentId);
			if(BeanUtils.isEmpty(parentPo)) {
				throw new OrgException("父节点参与者不存在或已删除!");
			}else {
				path=parentPo.getPath();
			}
		}
		
		String id=po.getId();
		if(StringUtil.isEmpty(id)) {
			id=UniqueIdUtil.getId();
			po.setId(id);
		}
		// The path is the parent's path plus this id and a dot. For example, a parent path of
		// "a.b." and an id of "c" give "a.b.c.", and a root with id "c" gets "c.".
		path+=po.getId() + ".";
		po.setPath(path);
		return po;
	}
}
