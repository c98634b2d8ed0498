/*
 * Saves and deletes custom party attributes. save checks the key's format and, through the
 * repository, whether the key exists, before building and saving a PartyAttr. Both delete
 * overloads end in canDelete followed by deleteByIds.
 */
package com.lc.ibps.org.service;

import com.lc.ibps.api.org.service.IPartyAttrService;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.org.party.domain.PartyAttr;
import com.lc.ibps.org.party.persistence.entity.PartyAttrPo;
import com.lc.ibps.org.party.repository.PartyAttrRepository;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 自定义属性服务
 * 
 */
@Service
public class DefaultPartyAttrService implements IPartyAttrService {
	@Resource
	private PartyAttrRepository partyAttrRepository;
	

	@Override
	public void save(String jsonData) {
		PartyAttrPo po=JacksonUtil.getDTO(jsonData, PartyAttrPo.class);
		// \w matches letters, digits and underscore, so "dept_code1" passes while "dept-code"
		// fails. A null key is matched as "", which fails the pattern, so it is rejected too.
		Pattern pattern = Pattern.compile("^\\w+$");   
		Matcher mt =pattern.matcher(po.getKey() == null ? "" : po.getKey());
		if(!mt.matches()){
			throw new BaseException("业务主键输入错误，格式：由字母、数字、下划线组成，请重新输入！");
		}
		//判断主键是否存在
		partyAttrRepository.verify(po.getId(),po.getKey());
		PartyAttr partyAttr=partyAttrRepository.newInstance(po);
		partyAttr.save();
	}


	@Override
	public void deleteByIds(String[] ids) {
		// canDelete runs first, so its check comes before any deletion.
		partyAttrRepository.canDelete(ids);
		PartyAttr partyAttr=partyAttrRepository.newInstance();
		partyAttr.deleteByIds(ids);
	}


	@Override
	public void deleteByIds(String ids) {
		// A null or empty string does nothing; otherwise "a,b" becomes [a, b] and goes to the
		// array overload.
		if(StringUtil.isNotEmpty(ids)){
			deleteByIds(ids.split(","));
		}
	}	
}
