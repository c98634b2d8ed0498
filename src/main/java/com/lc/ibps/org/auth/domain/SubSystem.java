/*
 * Saves and deletes subsystem records that form a tree. Each record holds a parent id, with "0"
 * meaning top level, and a dot-separated path of ancestor ids that ends with its own id. save and
 * add first check that the alias is free. They then either create a record, giving it a new id,
 * creator and time, or update a stored one while keeping its creator and create time. On a taken
 * alias save throws, while add returns false. Writes go through subsystemDao, which init sets as
 * the base DAO, and reads go through subsystemQueryDao.
 */
package com.lc.ibps.org.auth.domain;

import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.db.id.UniqueIdUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.web.context.ContextUtil;
import com.lc.ibps.org.auth.persistence.dao.SubSystemDao;
import com.lc.ibps.org.auth.persistence.dao.SubSystemQueryDao;
import com.lc.ibps.org.auth.persistence.entity.SubSystemPo;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Scope;
import org.springframework.transaction.annotation.Transactional;

/**
 * 子系统领域模型
 */
@Transactional
@Scope("prototype")
public class SubSystem extends AbstractDomain<String, SubSystemPo> {

	@Resource
	private SubSystemDao subsystemDao;

	@Resource
	private SubSystemQueryDao subsystemQueryDao;

	@Override
	protected void init() {
		setDao(subsystemDao);
	}

	/**
	 * 判断系统别名是否可用：别名已被其他记录占用时返回false
	 */
	private boolean isAliasAvailable() {
		String id = getData().getId();
		String alias = getData().getAlias();
		// A count above zero means the alias is taken. The check runs before a new record gets its
		// id, so for a new record the id passed is empty.
		int rtn = subsystemQueryDao.isAliasExist(alias, id);
		if (rtn > 0) {
			return false;
		} else {
			return true;
		}
	}

	@Override
	public void save() {
		SubSystemPo subsystem = getData();
		String id = getData().getId();
		boolean aliasAvailable = isAliasAvailable();
		if (aliasAvailable) {
			// An empty id means a new record. The id is generated first because the path built
			// below ends with it.
			if (StringUtil.isEmpty(id)) {
				subsystem.setId(UniqueIdUtil.getId());
				subsystem.setCreatorId(ContextUtil.getCurrentUserId());
				subsystem.setCreateTime(new Date());
				if (StringUtil.isEmpty(subsystem.getParentId())) {
					// A top-level record gets no path here, so its path stays as the caller
					// supplied it.
					subsystem.setParentId("0");
				} else {
					SubSystemPo parent = this.subsystemQueryDao.get(subsystem.getParentId());
					if (BeanUtils.isEmpty(parent)) {
						// A parent id was given but no record was found: the path is the record's
						// own id alone, and the given parent id is kept.
						subsystem.setPath(subsystem.getId());
					} else {
						if (StringUtil.isEmpty(parent.getPath())) {
							// Example: parent "p1" with an empty path and new id "s9" gives
							// "p1.s9". If that parent's path is "p0.p1", the result is "p0.p1.s9".
							subsystem.setPath(parent.getId() + "." + subsystem.getId());
						} else {
							subsystem.setPath(parent.getPath() + "." + subsystem.getId());
						}
						subsystem.setParentId(parent.getId());
					}
				}
				this.subsystemDao.create(subsystem);
			} else {
				SubSystemPo oldsystem = subsystemQueryDao.get(id);
				// If no stored record has this id, nothing is written and no error is raised.
				if (BeanUtils.isNotEmpty(oldsystem)) {
					if (StringUtil.isEmpty(subsystem.getParentId())) {
						subsystem.setParentId("0");
					} else {
						SubSystemPo parent = this.subsystemQueryDao.get(subsystem.getParentId());
						if (BeanUtils.isEmpty(parent)) {
							subsystem.setPath(id);
						} else {
							if (StringUtil.isEmpty(parent.getPath())) {
								subsystem.setPath(parent.getId() + "." + subsystem.getId());
							} else {
								subsystem.setPath(parent.getPath() + "." + subsystem.getId());
							}
							subsystem.setParentId(parent.getId());
						}
					}
					// Creator and create time are copied from the stored record, so an update
					// never changes them.
					subsystem.setCreatorId(oldsystem.getCreatorId());
					subsystem.setCreateTime(oldsystem.getCreateTime());
					this.subsystemDao.update(subsystem);
				}
			}
		} else {
			throw new BaseException("系统别名已经存在，请重新输入!");
		}

	}

	/**
	 * Follows the same steps as save but reports the outcome instead of throwing. It returns false
	 * when the alias is taken or when the given id has no stored record.
	 */
	public boolean add() {
		SubSystemPo subsystem = getData();
		String id = getData().getId();
		boolean aliasAvailable = isAliasAvailable();
		if (aliasAvailable) {
			if (StringUtil.isEmpty(id)) {
				subsystem.setId(UniqueIdUtil.getId());
				subsystem.setCreatorId(ContextUtil.getCurrentUserId());
				subsystem.setCreateTime(new Date());
				if (StringUtil.isEmpty(subsystem.getParentId())) {
					subsystem.setParentId("0");
				} else {
					SubSystemPo parent = this.subsystemQueryDao.get(subsystem.getParentId());
					if (BeanUtils.isEmpty(parent)) {
						subsystem.setPath(subsystem.getId());
					} else {
						if (StringUtil.isEmpty(parent.getPath())) {
							subsystem.setPath(parent.getId() + "." + subsystem.getId());
						} else {
							subsystem.setPath(parent.getPath() + "." + subsystem.getId());
						}
						subsystem.setParentId(parent.getId());
					}
				}
				this.subsystemDao.create(subsystem);
				return true;
			} else {
				SubSystemPo oldsystem = subsystemQueryDao.get(id);
				if (BeanUtils.isNotEmpty(oldsystem)) {
					if (StringUtil.isEmpty(subsystem.getParentId())) {
						subsystem.setParentId("0");
					} else {
						SubSystemPo parent = this.subsystemQueryDao.get(subsystem.getParentId());
						if (BeanUtils.isEmpty(parent)) {
							subsystem.setPath(id);
						} else {
							if (StringUtil.isEmpty(parent.getPath())) {
								subsystem.setPath(parent.getId() + "." + subsystem.getId());
							} else {
								subsystem.setPath(parent.getPath() + "." + subsystem.getId());
							}
							subsystem.setParentId(parent.getId());
						}
					}
					subsystem.setCreatorId(oldsystem.getCreatorId());
					subsystem.setCreateTime(oldsystem.getCreateTime());
					this.subsystemDao.update(subsystem);
					return true;
				}
			}
		}

		return false;
	}

	 /**
	  * A null or empty array does nothing. Without cascade the call falls through to the base
	  * deleteByIds.
	  */
	 public void deleteByIds(String[] aryIds, boolean cascade) {
	        // 判断ids是否为空
	        if (BeanUtils.isEmpty(aryIds)) {
	            return;
	        }
	        if (cascade) { // 是否联级删除
	            SubSystemPo po = null;
	            List<SubSystemPo> poList = null;
	            // Ids are handled in order. A duplicate id, or a descendant listed after its
	            // ancestor, finds no record once it has been deleted and is skipped.
	            for (String id : aryIds) {
	                // An id with no stored record is skipped.
	                po = subsystemQueryDao.get(id);
	                if (BeanUtils.isEmpty(po))
	                    continue;
	                // 按路径获取子系统
	                // the ones below ("path." - a top-level one has no path: its children's paths start
	                // with its id), then the subsystem itself
	                poList = subsystemQueryDao.findByPath((StringUtil.isEmpty(po.getPath()) ? id : po.getPath()) + ".");
	                for (SubSystemPo spo : poList) {
	                    delete(spo.getId()); // 删除子系统
	                }
	                delete(id);
	            }
	        } else {
	            deleteByIds(aryIds);
	        }
	    }
}
