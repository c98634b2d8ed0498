// Stand-in for the framework's party entity model type, with the members the tree calls.
package com.lc.ibps.api.base.model;

public interface PartyEntity {
	String getId();

	String getName();

	String getAlias();

	String getPath();

	String getParentId();

	Integer getDepth();

	String getIdentityType();
}
