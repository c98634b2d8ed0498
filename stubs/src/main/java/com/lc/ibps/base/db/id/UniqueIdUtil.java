// Stand-in for the framework's id generator: unique, increasing numeric strings.
package com.lc.ibps.base.db.id;

import java.util.concurrent.atomic.AtomicLong;

public class UniqueIdUtil {
	private static final AtomicLong SEQ = new AtomicLong(System.currentTimeMillis() * 1000);

	public static String getId() {
		return String.valueOf(SEQ.incrementAndGet());
	}
}
