package com.lc.ibps.org.service;

import com.lc.ibps.api.org.service.IPartyUserMgrService;

import org.springframework.stereotype.Service;

/**
 * 
 * <pre>
 * 描述：用户服务服务实现类
 * </pre>
 */
@Service
public class PartyUserMgrService implements IPartyUserMgrService {

}
