package com.lc.ibps.common.rights.helper;

import java.util.ArrayList;
import java.util.List;

import com.lc.ibps.api.common.rights.constants.RightsType;
import com.lc.ibps.base.core.util.string.StringUtil;

/**
 * <pre>
 * 描述：权限工具类
 * </pre>
 */
public class RightsUtil {
	/** The rights types of a config's ownRights, a comma-separated list of type keys ("all,user"). */
	public static List<RightsType> getOweRights(String ownRights) {
		List<RightsType> types = new ArrayList<>();
		String[] keys = StringUtil.split(ownRights, ",");
		// No keys gives an empty list, not null.
		if (keys == null) {
			return types;
		}
		for (String key : keys) {
			// Blank entries such as the middle of "all,,user" are skipped, and the others are
			// trimmed, so " user" is read as "user".
			if (StringUtil.isNotBlank(key)) {
				types.add(RightsType.fromKey(key.trim()));
			}
		}
		return types;
	}
}
