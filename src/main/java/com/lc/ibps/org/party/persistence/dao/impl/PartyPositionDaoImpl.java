package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyPositionDao;
import com.lc.ibps.org.party.persistence.entity.PartyPositionPo;

import org.springframework.stereotype.Repository;

/**
 * <pre>
 * 描述：岗位 dao访问接口的实现类
 * </pre>
 */
@Repository
public class PartyPositionDaoImpl extends MyBatisDaoImpl<String, PartyPositionPo> implements PartyPositionDao {

	/**
	 * The namespace is the Po's qualified name, so moving or renaming PartyPositionPo changes it
	 * here and in PartyPositionQueryDaoImpl alike.
	 */
	@Override
	public String getNamespace() {
		return PartyPositionPo.class.getName();
	}
}
