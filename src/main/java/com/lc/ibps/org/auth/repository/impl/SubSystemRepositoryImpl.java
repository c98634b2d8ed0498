/*
 * Serves subsystem records: it builds SubSystem domain objects, checks aliases and looks systems
 * up by alias, and provides an in-memory root node for subsystem trees.
 */
package com.lc.ibps.org.auth.repository.impl;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.auth.domain.SubSystem;
import com.lc.ibps.org.auth.persistence.dao.SubSystemQueryDao;
import com.lc.ibps.org.auth.persistence.entity.SubSystemPo;
import com.lc.ibps.org.auth.repository.SubSystemRepository;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

@Repository
public class SubSystemRepositoryImpl extends AbstractRepository<String, SubSystemPo, SubSystem> implements SubSystemRepository {
	@Resource
	private SubSystemQueryDao subSystemQueryDao ;

	/**
	 * Takes the SubSystem domain object from the application context and attaches a new, empty
	 * SubSystemPo to it.
	 */
	@Override
	public SubSystem newInstance() {
		SubSystemPo subSystemPo = new SubSystemPo();
		SubSystem subSystem = AppUtil.getBean(SubSystem.class);
		subSystem.setData(subSystemPo);
		return subSystem;
	}

	@Override
	public SubSystem newInstance(SubSystemPo po) {
		SubSystem subSystem = AppUtil.getBean(SubSystem.class);
		subSystem.setData(po);
		return subSystem;
	}
	
	@Override
	protected IQueryDao<String, SubSystemPo> getQueryDao() {
		return subSystemQueryDao;
	}

    /**
     * Builds a root node in memory that is never saved. It has the caller's id and parent "-1", so
     * tree code can treat it as having no parent.
     */
    @Override
    public SubSystemPo getRoot(String rootId) {
        SubSystemPo po = new SubSystemPo();
        po.setId(rootId);
        po.setParentId("-1");
        po.setName("子系统根节点");
        return po;
    }

    /**
     * Checks the alias against all subsystems. Use this form for a subsystem that has no id yet.
     */
    @Override
    public Integer isAliasExist(String alias) {
        return subSystemQueryDao.isAliasExist(alias);
    }

    /**
     * Also passes the subsystem's own id to the DAO, for an alias check on a record that already
     * exists.
     */
    @Override
    public Integer isAliasExist(String alias, String id) {
        return subSystemQueryDao.isAliasExist(alias, id);
    }

    @Override
    public SubSystemPo getByAlias(String alias) {
        return subSystemQueryDao.getByAlias(alias);
    }

}
