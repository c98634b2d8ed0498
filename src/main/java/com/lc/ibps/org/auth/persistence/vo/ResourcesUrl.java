/*
 * A plain serializable value, not an AbstractPo entity. It carries only a resource's id, name,
 * alias and defaultUrl, a subset of ResourcesPo's fields. A caller that only needs the address a
 * resource points to can use it in place of the full entity.
 */
package com.lc.ibps.org.auth.persistence.vo;

import java.io.Serializable;

/**
 * <pre>
 * 描述：资源地址: a resource's url, found by subsystem alias and resource alias
 * </pre>
 */
public class ResourcesUrl implements Serializable {
	private static final long serialVersionUID = 1L;

	protected String id;
	protected String name;
	protected String alias;
	protected String defaultUrl;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public String getDefaultUrl() {
		return defaultUrl;
	}

	public void setDefaultUrl(String defaultUrl) {
		this.defaultUrl = defaultUrl;
	}
}
