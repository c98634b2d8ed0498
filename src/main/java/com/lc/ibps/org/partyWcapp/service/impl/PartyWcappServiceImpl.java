/*
 * Converts incoming JSON into a PartyWcapp domain object and saves it. Deletes go through an empty
 * domain instance from the repository.
 */
package com.lc.ibps.org.partyWcapp.service.impl;

import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.org.auth.persistence.entity.PartyWcappPo;
import com.lc.ibps.org.partyWcapp.domain.PartyWcapp;
import com.lc.ibps.org.partyWcapp.repository.PartyWcappRepository;
import com.lc.ibps.org.partyWcapp.service.PartyWcappService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <pre> 
 * 描述：关联WCAPP 实体表业务服务类实现类
 * </pre>
 */
@Service
@Transactional
public class PartyWcappServiceImpl implements PartyWcappService {
	
	@Resource
	private PartyWcappRepository partyWcappRepository;

	@Override
	public void save(String jsonData) {
		// The key is null here, so the record id comes only from the JSON.
		PartyWcapp partyWcapp = getDomain(jsonData, null);
		// Empty input yields no domain object, and save returns without error or write.
		if(BeanUtils.isEmpty(partyWcapp)) {
			return;
		}
		partyWcapp.save();
	}

	@Override
	public void deleteByIds(String[] aryIds) {
		// The instance's data is unused here; it serves only to run the batch delete.
		PartyWcapp partyWcapp= partyWcappRepository.newInstance();
		partyWcapp.deleteByIds(aryIds);
	}

	/**
	 * 通过请求的JSON对象获描述数据，信息获取Domain对象信息。
	 * @param busData
	 * @param key
	 * @return
	 */
	private PartyWcapp getDomain(String busData, String key) {
		if (BeanUtils.isEmpty(busData)) {
			return null;
		}
		// A non-empty id given as key replaces the id parsed from the JSON.
		PartyWcappPo po = PartyWcappPo.fromJsonString(busData);
		if (StringUtil.isNotEmpty(key)) {
			po.setId(key);
		}
		return partyWcappRepository.newInstance(po);
	}
	
}
