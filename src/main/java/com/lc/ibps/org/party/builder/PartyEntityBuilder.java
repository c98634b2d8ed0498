package com.lc.ibps.org.party.builder;

import java.util.ArrayList;
import java.util.List;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.web.context.ContextUtil;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;
import com.lc.ibps.org.party.repository.PartyEntityRepository;

/**
 * 参与者实体Builder: the PARTY_ENTITY row that mirrors an org, position, role or employee (same id).
 */
public class PartyEntityBuilder {

	/**
	 * The entity row of an org, position, role or employee: its id, tree columns, name, alias (the
	 * caller copies the party's own alias or the account first), party type and tenant. The depth is
	 * the number of ids in the path ("1.5.9." gives 3); a missing creator is the current user.
	 */
	public static PartyEntityPo buildPartyEntity(PartyEntityPo po) {
		PartyEntityPo entity = new PartyEntityPo();
		entity.setId(po.getId());
		entity.setParentId(po.getParentId());
		entity.setPath(po.getPath());
		entity.setName(po.getName());
		entity.setAlias(po.getAlias());
		entity.setPartyType(po.getPartyType());
		// split drops the trailing empty part, so "1.5.9." gives 3, the same as "1.5.9" would.
		entity.setDepth(StringUtil.isEmpty(po.getPath()) ? null : po.getPath().split("[.]").length);
		entity.setSn(po.getSn());
		entity.setCreateBy(StringUtil.isEmpty(po.getCreateBy()) ? ContextUtil.getCurrentUserId() : po.getCreateBy());
		entity.setTenantId(po.getTenantId());
		return entity;
	}

	/**
	 * The names along an org's path joined by "/", e.g. "总部/研发部/一组"; null for an unknown org.
	 */
	public static String buildPathName(String orgId) {
		if (StringUtil.isEmpty(orgId)) {
			return null;
		}
		// The class is static and not a bean, so the repository is fetched on each call.
		PartyEntityRepository repository = AppUtil.getBean(PartyEntityRepository.class);
		PartyEntityPo entity = repository.get(orgId);
		if (BeanUtils.isEmpty(entity) || StringUtil.isEmpty(entity.getPath())) {
			return null;
		}
		List<String> names = new ArrayList<String>();
		// One lookup per id in the path; an id whose entity is gone is skipped, so the result can
		// have fewer names than the path has ids.
		for (String id : entity.getPath().split("[.]")) {
			PartyEntityPo node = repository.get(id);
			if (BeanUtils.isNotEmpty(node)) {
				names.add(node.getName());
			}
		}
		return StringUtil.join(names, "/");
	}
}
