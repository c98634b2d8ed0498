/*
 * JAXB maps this class to one <resource> element. With field access, each annotated field is bound
 * directly, without getters. The simple fields become attributes, and the resources list nests
 * child <resource> elements of the same type, so one object graph holds a whole resource subtree.
 * To build a tree for export, the caller fills the attributes through the constructor and links
 * children with addResource. Unmarshalling reverses this and returns the root with its nested
 * list.
 */
package com.lc.ibps.org.auth.persistence.vo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * <pre>
 * 描述：资源 XML: the export/import form of a resource and its sub resources, one <resource> element each,
 * the resource's fields as attributes; the export of a subsystem's root wraps the top resources in a
 * <resource> with no attributes
 * </pre>
 */
@XmlRootElement(name = "resource")
@XmlAccessorType(XmlAccessType.FIELD)
public class ResourcesXml {
	/**
	 * Attribute fields have no setters, so only the full constructor or unmarshalling fills them,
	 * and JAXB leaves out any attribute whose value is null.
	 */
	@XmlAttribute
	protected String name;
	@XmlAttribute
	protected String alias;
	@XmlAttribute
	protected String icon;
	@XmlAttribute
	protected Boolean isFolder;
	@XmlAttribute
	protected Boolean isOpen;
	@XmlAttribute
	protected Boolean displayInMenu;
	@XmlAttribute
	protected String defaultUrl;
	@XmlAttribute
	protected Integer sn;
	@XmlAttribute
	protected String desc;
	/**
	 * Initialised at construction, so addResource works on a fresh instance and an element with no
	 * children unmarshals to an empty list, not null.
	 */
	@XmlElement(name = "resource")
	protected List<ResourcesXml> resources = new ArrayList<ResourcesXml>();

	/**
	 * JAXB needs this no-argument constructor to create each element during unmarshalling.
	 */
	public ResourcesXml() {
	}

	/**
	 * Parameters follow the attribute order: name, alias, icon, isFolder, isOpen, displayInMenu,
	 * defaultUrl, sn, desc; the child list starts empty.
	 */
	public ResourcesXml(String name, String alias, String icon, Boolean isFolder, Boolean isOpen,
			Boolean displayInMenu, String defaultUrl, Integer sn, String desc) {
		this.name = name;
		this.alias = alias;
		this.icon = icon;
		this.isFolder = isFolder;
		this.isOpen = isOpen;
		this.displayInMenu = displayInMenu;
		this.defaultUrl = defaultUrl;
		this.sn = sn;
		this.desc = desc;
	}

	/**
	 * Children are appended in call order, and that order is the order of the nested elements on
	 * marshalling.
	 */
	public void addResource(ResourcesXml resource) {
		resources.add(resource);
	}

	public String getName() {
		return name;
	}

	public String getAlias() {
		return alias;
	}

	public String getIcon() {
		return icon;
	}

	public Boolean getIsFolder() {
		return isFolder;
	}

	public Boolean getIsOpen() {
		return isOpen;
	}

	public Boolean getDisplayInMenu() {
		return displayInMenu;
	}

	public String getDefaultUrl() {
		return defaultUrl;
	}

	public Integer getSn() {
		return sn;
	}

	public String getDesc() {
		return desc;
	}

	public List<ResourcesXml> getResources() {
		return resources;
	}

	/**
	 * Replaces the child list as given; addResource needs a non-null list here.
	 */
	public void setResources(List<ResourcesXml> resources) {
		this.resources = resources;
	}
}
