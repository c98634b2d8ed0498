/*
 * Read service for subsystems that turns SubSystemRepository results into JSON strings and returns
 * null for empty results. getFilterParent works only on a JSON array supplied by the caller and
 * keeps the subsystems that no entry names as its parent. getSubsystemListByUser chooses its
 * source by isSuper. Super users get every subsystem through findAll. Other users get the distinct
 * subsystems named by their roles' aliases, which are looked up through roleService and
 * getByAlias.
 */
package com.lc.ibps.org.auth.service.impl;

import com.lc.ibps.api.auth.service.ISubSysQueryService;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.org.service.IPartyRoleService;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.org.auth.persistence.entity.SubSystemPo;
import com.lc.ibps.org.auth.repository.SubSystemRepository;
import com.lc.ibps.org.party.persistence.entity.DefaultPartyRolePo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public  class SubSysQueryServiceImpl implements ISubSysQueryService {

	@Resource
	private SubSystemRepository subSystemRepository;
	@Resource
	private IPartyRoleService roleService;

	@Override
	public String findAll() {
		List<SubSystemPo> list=subSystemRepository.findAll();
        return BeanUtils.isEmpty(list) ? null : JacksonUtil.toJsonString(list);
	}

	@Override
	public String query(QueryFilter queryFilter) {
		List<SubSystemPo> list = subSystemRepository.query(queryFilter);
        return BeanUtils.isEmpty(list) ? null : list.toString();
	}

	@Override
	public String getRoot(String rootId) {
        return subSystemRepository.getRoot(rootId).toJsonString();
	}

	@Override
	public String get(String id) {
		SubSystemPo po=subSystemRepository.get(id);
        return BeanUtils.isEmpty(po) ? null : po.toJsonString();
	}

	@Override
	public String getByAlias(String alias) {
		SubSystemPo po=subSystemRepository.getByAlias(alias);
        return BeanUtils.isEmpty(po) ? null : po.toJsonString();
	}

	@Override
	public String getFilterParent(String sysstr) {
		List<SubSystemPo> subsystemLists 
			= JacksonUtil.getDTOList(sysstr, SubSystemPo.class);
		List<SubSystemPo> subsystemList = new ArrayList<SubSystemPo>();
		List<String> pids = new ArrayList<String>();
		for(SubSystemPo subSystemPo : subsystemLists) {
			// The first pass collects each distinct parent id, including null when an entry has no
			// parent.
			if(!pids.contains(subSystemPo.getParentId())) {
				pids.add(subSystemPo.getParentId());
			}
		}
		for(SubSystemPo subSystemPo : subsystemLists) {
			// The second pass drops every entry whose id appears as a parent. For example, A
			// (parent null), B (parent A) and C (parent B) give pids [null, A, B], so only C is
			// kept.
			if (!(pids.contains(subSystemPo.getId()))) subsystemList.add(subSystemPo);
		}
        return BeanUtils.isEmpty(subsystemList) ? null : JacksonUtil.toJsonString(subsystemList);
	}

	@Override
	public String getSubsystemListByUser(Boolean isSuper, String account) {
		// isSuper is unboxed here, so a null Boolean throws NullPointerException.
		if(isSuper){
			String listData = findAll();
			// The findAll JSON is parsed back and reserialised only when it is an array; otherwise
			// control falls through to the final return null.
			if(JacksonUtil.isJsonArray(listData)){
				List<SubSystemPo> list=JacksonUtil.getDTOList(listData, SubSystemPo.class);
		        return BeanUtils.isEmpty(list) ? null : JacksonUtil.toJsonString(list);
			}
		}else{
			List<DefaultPartyRolePo> roles=DefaultPartyRolePo.fromJsonArrayString(roleService.findByUserAccountJson(account));
            if(BeanUtils.isEmpty(roles)) return null;
            
			Map<String,SubSystemPo> systemMap=new HashMap<String,SubSystemPo>();
			for (DefaultPartyRolePo role:roles) {
				String alias=role.getSubSystemAlias();
				if(StringUtil.isEmpty(alias)) continue;
				// Keying the map by alias keeps each subsystem once when several roles share it,
				// and it avoids repeated lookups.
				if(systemMap.containsKey(alias))continue;
				String data=this.getByAlias(alias);
				SubSystemPo subSystem=JacksonUtil.getDTO(data, SubSystemPo.class);
				// Aliases whose lookup yields nothing are skipped rather than stored.
				if(BeanUtils.isEmpty(subSystem)) continue;
				systemMap.put(alias, subSystem);
			}
			
			List<SubSystemPo> list= new ArrayList<SubSystemPo>(systemMap.values());
            return BeanUtils.isEmpty(list) ? null : JacksonUtil.toJsonString(list);
		}
		return null;
	}

	
}
