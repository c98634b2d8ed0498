/*
 * Entity for one favourite mark: the inherited key, the id of the marked resource, who made the
 * mark and when. Nothing here sets createBy or createTime, so a caller must fill them before the
 * row is stored.
 */
package com.lc.ibps.org.auth.persistence.entity;

import java.util.Date;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * <pre>
 * 描述：资源收藏 实体对象
 * </pre>
 */
public class ResourcesFavoritesPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	protected String resId;
	protected String createBy;
	protected Date createTime;

	public String getResId() {
		return resId;
	}

	public void setResId(String resId) {
		this.resId = resId;
	}

	public String getCreateBy() {
		return createBy;
	}

	public void setCreateBy(String createBy) {
		this.createBy = createBy;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
}
