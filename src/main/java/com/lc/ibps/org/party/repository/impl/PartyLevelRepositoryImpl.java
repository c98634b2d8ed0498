/*
 * Repository for vertical levels: wraps PartyLevelPo records in PartyLevel domain objects, lists
 * levels by type, and guards level data on delete and on save. Deletion is refused while any
 * position or organization still refers to a level, and a level number may appear only once per
 * type. Both checks throw rather than return a result, OrgException for deletion and BaseException
 * for duplicates.
 */
package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.domain.PartyLevel;
import com.lc.ibps.org.party.persistence.dao.PartyLevelQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyOrgQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyPositionQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyLevelPo;
import com.lc.ibps.org.party.persistence.entity.PartyOrgPo;
import com.lc.ibps.org.party.persistence.entity.PartyPositionPo;
import com.lc.ibps.org.party.repository.PartyLevelRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

/**
 * 纵向等级Repository接口实现类
 * 
 */
@Repository
public class PartyLevelRepositoryImpl extends AbstractRepository<String, PartyLevelPo, PartyLevel> implements PartyLevelRepository {
	@Resource
    private PartyLevelQueryDao partyLevelQueryDao;
	@Resource
	private PartyPositionQueryDao partyPositionQueryDao;
	@Resource
	private PartyOrgQueryDao partyOrgQueryDao;

    @Override
	public PartyLevel newInstance() {
    	PartyLevelPo partyLevelPo = new PartyLevelPo();
        // Each new domain bean receives its own empty Po.
        PartyLevel partyLevel = AppUtil.getBean(PartyLevel.class);
        partyLevel.setData(partyLevelPo);
		return partyLevel;
	}

	@Override
	public PartyLevel newInstance(PartyLevelPo po) {
		PartyLevel partyLevel = AppUtil.getBean(PartyLevel.class);
        partyLevel.setData(po);
		return partyLevel;
	}

	@Override
    protected IQueryDao<String, PartyLevelPo> getQueryDao() {
        return  partyLevelQueryDao;
    }
	
	@Override
	public List<PartyLevelPo> findByType(String type){

		return partyLevelQueryDao.findByType(type);
	}

	@Override
	public void canDelete(String[] aryIds) {
		// Ids with no level are skipped. Positions are checked before organizations, so a level
		// linked to both reports the position link, and the first failure ends the loop.
		for(String id :aryIds){
			PartyLevelPo po = partyLevelQueryDao.get(id);
			if(BeanUtils.isEmpty(po)) continue;
			
			//判断该等级下的职位是否已经被关联，若已经关联不能删除。
			List<PartyPositionPo> positions = partyPositionQueryDao.findByLevelId(id);
			if(BeanUtils.isNotEmpty(positions)){
				throw new OrgException("等级【" + po.getName() + "】下存在岗位关联不能删除");
			} 
			
			//判断该等级下的组织是否已经被关联，若已经关联不能删除。
			List<PartyOrgPo> orgs = partyOrgQueryDao.findByLevelId(id);
			if(BeanUtils.isNotEmpty(orgs)){
				throw new OrgException("等级【" + po.getName() + "】下存在组织关联不能删除");
			} 
		}
	}

	@Override
	public PartyLevelPo getByTypeAndLevel(String partyType, Integer level) {
		// The DAO takes level first and type second, the reverse of this method's parameters.
		return partyLevelQueryDao.getByLevelAndType(level, partyType);
	}

	@Override
	public void isLevelTypeExits(String id, Integer level, String type) {
		// With an empty id any match is a duplicate; with an id, only a match under another id is.
		// For instance, saving a new level 3 for a type that already has level 3 throws, while
		// re-saving that same record passes.
		PartyLevelPo oldLevel = partyLevelQueryDao.getByLevelAndType(level, type);
		String errMsg = "该等级数据已存在，请重新输入";

		if (StringUtil.isEmpty(id) && BeanUtils.isNotEmpty(oldLevel)) {// 新增创建
			throw new BaseException(errMsg);
		}
		if (StringUtil.isNotEmpty(id) && BeanUtils.isNotEmpty(oldLevel) && !id.equals(oldLevel.getId())) {// 更新
			throw new BaseException(errMsg);
		}
	}
}
