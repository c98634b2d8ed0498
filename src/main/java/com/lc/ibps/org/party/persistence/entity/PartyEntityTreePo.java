package com.lc.ibps.org.party.persistence.entity;

/**
 * <pre>
 * 描述：参与者树节点: a party entity as a node of the trees the entity repository builds (id "0" is the
 * virtual root); not stored.
 * </pre>
 */
public class PartyEntityTreePo extends PartyEntityPo {
	/**
	 * Adds no fields; it differs from PartyEntityPo only in type.
	 */
	private static final long serialVersionUID = 1L;
}
