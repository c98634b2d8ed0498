/*
 * Manages the rights rows stored per entity type and entity ID. save replaces an entity's rights:
 * it deletes the existing rows, then inserts one row per rights ID parsed from the JSON.
 * removeRights and delByIdType delete rows selectively. init gives the injected DAO to the base
 * class.
 */
package com.lc.ibps.common.rights.domain;

import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.json.JsonUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.db.id.UniqueIdUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.common.rights.persistence.dao.RightsDefDao;
import com.lc.ibps.common.rights.persistence.entity.RightsDefPo;
import com.lc.ibps.common.rights.vo.RightsVo;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Scope;
import org.springframework.transaction.annotation.Transactional;

/**
 * <pre>
 * 描述：[AM_RIGHTS]业务对象模型
 * </pre>
 */
@Transactional
@Scope("prototype")
public class RightsDef extends AbstractDomain<String, RightsDefPo>{

	/**
	 * [AM_RIGHTS]数据访问接口
	 */
	@Resource
	private RightsDefDao rightsDefDao;

	public RightsDef() {
		super();
	}

	@Override
	protected void init() {
		setDao(rightsDefDao);
	}

	/**
	 * <pre>
	 * 功能： 保存关系表，把 关系 拆成 独立的记录
	 * 参数：
	 * 		@param entityType  实体类型
	 * 		@param entityId		实体ID
	 * 		@param rights		权限，json格式数据
	 * 返回：
	 * 		void
	 * </pre>
	 *
	 */
	public void save(String entityType, String entityId, String rights)
	{
		// 首先删除现有权限
		rightsDefDao.delByTypeId(entityType, entityId);

		List<RightsDefPo> rightsDefPoList = JsonUtil.getDTOList(rights, RightsDefPo.class);

		// The old rows are already deleted, so an empty list leaves the entity with no rights at
		// all.
		if(BeanUtils.isEmpty(rightsDefPoList))return;

		for (RightsDefPo rightsDefPo : rightsDefPoList)
		{
			String rightsIds = rightsDefPo.getRightsId();
			// An entry without rightsId is stored as parsed, given only a new ID and the entity
			// keys; no create time is set here.
			if (StringUtil.isEmpty(rightsIds)) {
				rightsDefPo.setId(UniqueIdUtil.getId());
				rightsDefPo.setEntityType(entityType);
				rightsDefPo.setEntityId(entityId);
				rightsDefDao.create(rightsDefPo);
				continue;
			}

			// The ID and name lists are paired by index, so the name list needs at least as many
			// entries as the ID list. For example, rightsId "a,b" with rightsName "A,B" creates
			// two rows, (a,A) and (b,B), each with the entry's type.
			String[] rightsIdAry = StringUtil.split(rightsIds, ",");
			String[] rightsNameAry = StringUtil.split(rightsDefPo.getRightsName(), ",");
			for (int i=0; i<rightsIdAry.length; i++) {
				RightsDefPo def = new RightsDefPo();
				def.setId(UniqueIdUtil.getId());
				def.setEntityType(entityType);
				def.setEntityId(entityId);
				def.setType(rightsDefPo.getType());
				def.setRightsId(rightsIdAry[i]);
				def.setRightsName(rightsNameAry[i]);
				def.setCreateTime(new Date());
				rightsDefDao.create(def);
			}
		}
	}

	public void removeRights(RightsVo vo)
	{
		String[] rightsIds = vo.getRightsIds();

		// Issues one delete per rights ID, each using the same rights type, entity type and entity
		// ID.
		for (String rightsId : rightsIds) {
			rightsDefDao.deleteByParams(vo.getRightsType(), vo.getEntityType(), vo.getEntityId(), rightsId);
		}
	}

	/**
	 * 依实体删除权限信息
	 * @param entityType			实体类型
	 * @param entityIds				实体ID
	 */
	public void delByIdType(String entityType, String... entityIds)
	{
		// Each entity ID is deleted separately; an empty vararg deletes nothing.
		for (String entityId : entityIds) {
			rightsDefDao.delByTypeId(entityType, entityId);
		}
	}
}
