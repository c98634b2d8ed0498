/*
 * Write-side Spring service for resources: each method gets a Resources domain object from
 * ResourcesRepository and hands the actual work to it. save parses the JSON into a ResourcesPo and
 * rejects it when isAliasExists reports a clash, before anything is written. The other operations
 * use a fresh empty domain instance, except move, which uses one loaded by id.
 */
package com.lc.ibps.org.auth.service.impl;

import com.lc.ibps.api.auth.service.IResourcesService;
import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.org.auth.domain.Resources;
import com.lc.ibps.org.auth.persistence.entity.ResourcesPo;
import com.lc.ibps.org.auth.repository.ResourcesRepository;

import java.io.UnsupportedEncodingException;

import javax.annotation.Resource;
import javax.xml.bind.JAXBException;

import org.springframework.stereotype.Service;

@Service
public  class ResourcesService implements IResourcesService {

	@Resource
	private ResourcesRepository resourcesRepository;

	@Override
	public void save(String jsonData) {
       ResourcesPo po= getResource(jsonData);
       // Any positive count aborts with OrgException (the message says the resource alias already
       // exists). The check must stay ahead of newInstance and save so that nothing is stored for
       // a duplicate alias.
       int rtn=resourcesRepository.isAliasExists(po);
       if(rtn>0){
    	    throw new OrgException("输入的资源别名系统中已存在!");
       }
	   Resources resources = resourcesRepository.newInstance(po);
	   resources.save();
	}

	@Override
	public void deleteByIds(String[] ids, boolean cascade) {
		Resources resources = resourcesRepository.newInstance();
        resources.deleteByIds(ids,cascade);
	}

	@Override
	public void saveSort(String[] ids) {
		 Resources resources = resourcesRepository.newInstance();
	     resources.saveSort(ids);
		
	}

	@Override
	public void move(String id,String systemId, String destinationId) {
		 Resources resources =resourcesRepository.load(id);
		 // The system id on the loaded data is overwritten before move runs, so move sees the
		 // system id passed in rather than the stored one.
		 resources.getData().setSystemId(systemId);
	     resources.move(destinationId);
	}

	@Override
	public void importRes(String xmlData, String systemId, String id, boolean cover)
			throws UnsupportedEncodingException, JAXBException {
		Resources resDomain = resourcesRepository.newInstance();
		resDomain.importRes(xmlData, systemId, id, cover);
	}

	private ResourcesPo getResource(String json){
		return ResourcesPo.fromJsonString(json);

	}
	
	

}
