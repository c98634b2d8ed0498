/*
 * Handles writes for party levels. save parses JSON into a PartyLevelPo and lets the PartyLevel
 * domain object from the repository persist it. Deletes first pass through the repository's
 * canDelete check and then run on a domain instance built without data. The comma-separated
 * overload splits its input and forwards to the array overload, so both entry points share that
 * check.
 */
package com.lc.ibps.org.service;

import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.api.org.service.IPartyLevelService;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.org.party.domain.PartyLevel;
import com.lc.ibps.org.party.persistence.entity.PartyLevelPo;
import com.lc.ibps.org.party.repository.PartyLevelRepository;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <pre>
 * 描述：用户级别关系
 * </pre>
 */
@Service
public class DefaultPartyLevelService implements IPartyLevelService {
	@Resource
    private PartyLevelRepository partyLevelRepository;
	
	/* (non-Javadoc)
	 * @see com.lc.ibps.api.org.service.IPartyLevelService#save(java.lang.String)
	 */
	@Override
	public void save(String jsonData) {
		PartyLevelPo po = PartyLevelPo.fromJsonString(jsonData);
		PartyLevel domain = partyLevelRepository.newInstance(po);
		domain.save();
	}

	/* (non-Javadoc)
	 * @see com.lc.ibps.api.org.service.IPartyLevelService#deleteByIds(java.lang.String)
	 */
	@Override
	public void deleteByIds(String ids) {
		// Blank input is rejected before splitting, since it names no id to delete.
		if(StringUtil.isBlank(ids)) {
			throw new OrgException("ID为空");
		}
		// "a,b" becomes ["a","b"]; String.split drops trailing empty parts, so "a,b," gives the
		// same array, but "a,,b" keeps an empty middle entry.
		deleteByIds(ids.split(","));
	}

	/* (non-Javadoc)
	 * @see com.lc.ibps.api.org.service.IPartyLevelService#deleteByIds(java.lang.String[])
	 */
	@Override
	public void deleteByIds(String[] ids) {
		// The result is not read, so canDelete can stop the delete only by throwing before the
		// domain instance is created.
		partyLevelRepository.canDelete(ids);
		PartyLevel domain = partyLevelRepository.newInstance();
		domain.deleteByIds(ids);
	}

	/* (non-Javadoc)
	 * @see com.lc.ibps.api.org.service.IPartyLevelService#isLevelTypeExits(java.lang.String, java.lang.Integer, java.lang.String)
	 */
	@Override
	public void isLevelTypeExits(String id, Integer level, String type) {
		// The method is void, so the caller learns the outcome only from whether this repository
		// call throws.
		partyLevelRepository.isLevelTypeExits(id, level, type);
	}
}
