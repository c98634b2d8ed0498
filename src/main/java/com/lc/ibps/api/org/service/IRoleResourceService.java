package com.lc.ibps.api.org.service;

/**
 * <pre>
 * 描述：角色资源服务接口
 * </pre>
 */
public interface IRoleResourceService {
}
