/*
 * One resource of a subsystem: systemId names the subsystem and parentId the enclosing resource,
 * which arranges resources in a tree. name, alias, icon, desc, defaultUrl, sn and the three
 * Boolean flags are also the attributes that ResourcesXml carries. parentId, systemId, path,
 * checked and chkDisabled do not appear in that XML form. RoleResourcePo refers to a resource
 * through its id as resId.
 */
package com.lc.ibps.org.auth.persistence.entity;

import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * <pre>
 * 描述：资源 实体对象
 * </pre>
 */
public class ResourcesPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	protected String parentId;
	protected String systemId;
	protected String name;
	protected String alias;
	protected String icon;
	protected String desc;
	protected String defaultUrl;
	/**
	 * Sort number as an Integer, so it may be null when unset; ResourcesDaoImpl.updateSn rewrites
	 * it alone for one id.
	 */
	protected Integer sn;
	/**
	 * The three flags are wrapper Booleans, so each may be null when unset, unlike the primitive
	 * chkDisabled, which defaults to false.
	 */
	protected Boolean displayInMenu;
	protected Boolean isFolder;
	protected Boolean isOpen;
	protected String path;
	/** "true"/"false" for tree views; not a column */
	protected String checked;
	/** not a column */
	protected boolean chkDisabled;

	/**
	 * Builds an instance from JSON through JacksonUtil, so the JSON property names must match this
	 * bean's accessors.
	 */
	public static ResourcesPo fromJsonString(String json) {
		return JacksonUtil.getDTO(json, ResourcesPo.class);
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getSystemId() {
		return systemId;
	}

	public void setSystemId(String systemId) {
		this.systemId = systemId;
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

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getDefaultUrl() {
		return defaultUrl;
	}

	public void setDefaultUrl(String defaultUrl) {
		this.defaultUrl = defaultUrl;
	}

	public Integer getSn() {
		return sn;
	}

	public void setSn(Integer sn) {
		this.sn = sn;
	}

	public Boolean getDisplayInMenu() {
		return displayInMenu;
	}

	public void setDisplayInMenu(Boolean displayInMenu) {
		this.displayInMenu = displayInMenu;
	}

	/**
	 * Because the getter is named getIsFolder, bean tools see the property as isFolder, the same
	 * as the field; the same holds for getIsOpen.
	 */
	public Boolean getIsFolder() {
		return isFolder;
	}

	public void setIsFolder(Boolean isFolder) {
		this.isFolder = isFolder;
	}

	public Boolean getIsOpen() {
		return isOpen;
	}

	public void setIsOpen(Boolean isOpen) {
		this.isOpen = isOpen;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getChecked() {
		return checked;
	}

	public void setChecked(String checked) {
		this.checked = checked;
	}

	/**
	 * The is- prefix fits the primitive boolean field, so the bean property is chkDisabled.
	 */
	public boolean isChkDisabled() {
		return chkDisabled;
	}

	public void setChkDisabled(boolean chkDisabled) {
		this.chkDisabled = chkDisabled;
	}
}
