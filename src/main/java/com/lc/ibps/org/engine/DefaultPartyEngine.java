/*
 * Spring service that implements IPartyEngine by returning the party entity service and party user
 * service injected into it, so callers reach both through one engine object.
 */
package com.lc.ibps.org.engine;

import com.lc.ibps.api.org.engine.IPartyEngine;
import com.lc.ibps.api.org.service.IPartyEntityService;
import com.lc.ibps.api.org.service.IPartyUserService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class DefaultPartyEngine implements IPartyEngine {
	@Resource
	private IPartyEntityService partyEntityService;
	@Resource
	private IPartyUserService partyUserService;

	@Override
	public IPartyEntityService getPartyEntityService() {
		return partyEntityService;
	}
	@Override
	public IPartyUserService getPartyUserService() {
		return partyUserService;
	}

}
