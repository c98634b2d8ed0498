// Stand-in for the framework's collection-to-string helper: joins with commas.
package com.lc.ibps.base.core.util.string;

import java.util.Collection;

public class StringCollections {
	public static String toString(Collection<String> list) {
		return list == null ? "" : String.join(",", list);
	}
}
