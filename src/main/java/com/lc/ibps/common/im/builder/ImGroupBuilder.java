/*
 * Builds chat groups for the IM layer as ImGroupPo objects. One builder gives the fixed friends
 * group; the other copies the id and name of a party entity.
 */
package com.lc.ibps.common.im.builder;

import com.lc.ibps.api.base.model.PartyEntity;
import com.lc.ibps.common.im.persistence.entity.ImGroupPo;
import com.lc.ibps.components.im.model.IImGroup;

public class ImGroupBuilder {

	/**
	 * 
	 * <pre>
	 * 我的好友
	 * </pre>
	 * 
	 * @return
	 */
	public static IImGroup build() {
		IImGroup imGroup = new ImGroupPo();
		// Every call gets the same literal id "-1", so all friend groups built here share one id.
		imGroup.setGroupId("-1");
		imGroup.setGroupName("我的好友");
		return imGroup;
	}

	/**
	 * 
	 * <pre>
	 * 构建常用群组
	 * </pre>
	 * 
	 * @param entity
	 * @return
	 */
	public static IImGroup build(PartyEntity entity) {
		IImGroup imGroup = new ImGroupPo();
		imGroup.setGroupId(entity.getId());
		imGroup.setGroupName(entity.getName());
		return imGroup;
	}

}
