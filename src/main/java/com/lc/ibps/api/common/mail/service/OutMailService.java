package com.lc.ibps.api.common.mail.service;

/**
 * <pre> 
 * 描述：邮箱管理 服务接口
 * </pre>
 */
public interface OutMailService {
	/**
	 * The user's default mail config as JSON, or null when the user has none.
	 */
	String getInfoBySetId(String userId);

	/**
	 * The mail setting (servers, account, sender name) of the user's default config as JSON.
	 */
	String convertMailSetting(String userId);
}
