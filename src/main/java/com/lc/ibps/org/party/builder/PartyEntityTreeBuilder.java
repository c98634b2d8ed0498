package com.lc.ibps.org.party.builder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.springframework.beans.BeanUtils;

import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;
import com.lc.ibps.org.party.persistence.entity.PartyEntityTreePo;

/**
 * 参与者树Builder: a tree is a flat list of nodes linked by parentId; "0" is the top, under the
 * root node that buildRoot makes (id "0", parent "-1"). The given entities are copied, never changed.
 */
public class PartyEntityTreeBuilder {

	/** Every entity as a tree node, as it is; null gives an empty list. */
	public static List<PartyEntityTreePo> build(List<PartyEntityPo> list) {
		List<PartyEntityTreePo> tree = new ArrayList<PartyEntityTreePo>();
		if (list != null) {
			for (PartyEntityPo po : list) {
				tree.add(node(po));
			}
		}
		return tree;
	}

	/** The root node, named as given. */
	public static PartyEntityTreePo buildRoot(String name) {
		PartyEntityTreePo root = new PartyEntityTreePo();
		root.setId("0");
		root.setParentId("-1");
		root.setName(name);
		return root;
	}

	/** The node of pid and the nodes below it (whose path holds the id pid). */
	public static List<PartyEntityTreePo> buildSub(List<PartyEntityPo> list, String pid) {
		List<PartyEntityTreePo> tree = new ArrayList<PartyEntityTreePo>();
		if (list != null) {
			for (PartyEntityPo po : list) {
				// The dot in front lets the first id match too, e.g. pid "5" against path "1.5.9."
				// tests ".1.5.9." for ".5.", while pid "59" does not match.
				if (po.getPath() != null && ("." + po.getPath()).contains("." + pid + ".")) {
					tree.add(node(po));
				}
			}
		}
		return tree;
	}

	/**
	 * The nodes without the root node: a node whose parent is not in the list is put at the top
	 * (parent "0"). The name of the tree is not a node.
	 */
	public static List<PartyEntityTreePo> buildTreeNoRoot(List<PartyEntityPo> list, String name) {
		// name is not used; the result is the same as buildFilter(list).
		return buildFilter(list);
	}

	/** As buildTreeNoRoot, for a list filtered by rights. */
	public static List<PartyEntityTreePo> buildFilter(List<PartyEntityPo> list) {
		List<PartyEntityTreePo> tree = build(list);
		Set<String> ids = new HashSet<String>();
		for (PartyEntityTreePo node : tree) {
			ids.add(node.getId());
		}
		for (PartyEntityTreePo node : tree) {
			// A node whose parent was filtered out moves to the top so it still shows, e.g. node 5
			// with parent 1 gets parent "0" when 1 is not in the list.
			if (!ids.contains(node.getParentId())) {
				node.setParentId("0");
			}
		}
		return tree;
	}

	private static PartyEntityTreePo node(PartyEntityPo po) {
		PartyEntityTreePo node = new PartyEntityTreePo();
		// Spring copies the properties of the same name; only this copy gets a new parent id,
		// never the entity.
		BeanUtils.copyProperties(po, node);
		return node;
	}
}
