// Stand-in for the framework's date helper.
package com.lc.ibps.base.core.util.time;

import java.util.Calendar;
import java.util.Date;

public class DateUtil {
	public static Date addDays(Date d, int days) {
		Calendar c = Calendar.getInstance();
		c.setTime(d);
		c.add(Calendar.DAY_OF_MONTH, days);
		return c.getTime();
	}

	/** True when a is at or before b. */
	public static boolean compare(Date a, Date b) {
		return !a.after(b);
	}
}
