package com.lc.ibps.org.party.persistence.dao;

import java.util.List;
import java.util.Map;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserPo;

/**
 * Read-side DAO for party users. The user pickers filter on employee columns (GROUP_ID_, STATUS_,
 * POSITIONS_), so their rows are users joined with their employees.
 */
public interface PartyUserQueryDao extends IQueryDao<String, PartyUserPo> {

	/**
	 * Looks up a single user by login account.
	 */
	PartyUserPo getByAccount(String account);

	/**
	 * Paged picker search; the params map narrows the rows and the page limits how many come back.
	 */
	List<PartyUserPo> findDialogUserByParam(Map<String, Object> params, Page page);

	/**
	 * Picker search driven entirely by a QueryFilter rather than a map and a page.
	 */
	List<PartyUserPo> queryDialogUserByParam2(QueryFilter queryFilter);

	/** The users in any of the positions of the "posIds" parameter (LIKE patterns "%id%"). */
	List<PartyUserPo> queryDialogUserByParam(QueryFilter queryFilter);

	/** The users of the user groups the filter selects. */
	List<PartyUserPo> queryUserByParam(QueryFilter queryFilter);

	/** The users in the ranges of the optional lists "orgIds", "positionIds" ("%id%"), "roleIds", "groupIds". */
	List<PartyUserPo> findRangeAllUser(Map<String, Object> params);
}
