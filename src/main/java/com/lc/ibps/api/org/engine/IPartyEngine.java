/*
 * Gives callers one entry point to both the party-entity query service and the user service.
 */
package com.lc.ibps.api.org.engine;

import com.lc.ibps.api.org.service.IPartyEntityService;
import com.lc.ibps.api.org.service.IPartyUserService;

/**
 * <pre>
 * 描述：参与者引擎：取用户与参与者服务
 * </pre>
 */
public interface IPartyEngine {
	IPartyEntityService getPartyEntityService();

	IPartyUserService getPartyUserService();
}
