/*
 * Repository for resource rows, built on MyBatisDaoImpl and keyed by String ids. Its namespace is
 * the fully qualified ResourcesPo class name. Beyond the inherited operations, it only adds a
 * change of one resource's sort number.
 */
package com.lc.ibps.org.auth.persistence.dao.impl;

import org.springframework.stereotype.Repository;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.auth.persistence.dao.ResourcesDao;
import com.lc.ibps.org.auth.persistence.entity.ResourcesPo;

/**
 * <pre> 
 * 描述：资源 DAO实现类
 * </pre>
 */
@Repository
public class ResourcesDaoImpl extends MyBatisDaoImpl<String, ResourcesPo> implements ResourcesDao {

	@Override
	public String getNamespace() {
		return ResourcesPo.class.getName();
	}

	@Override
	public void updateSn(String id, int sn) {
		updateByKey("updateSn", b().a("id", id).a("sn", sn).p());
	}
}
