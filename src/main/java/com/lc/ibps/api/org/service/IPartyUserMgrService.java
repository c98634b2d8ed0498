package com.lc.ibps.api.org.service;

/**
 * <pre>
 * 描述：用户管理服务接口
 * </pre>
 */
public interface IPartyUserMgrService {
}
