/*
 * Queries subsystems by alias and by path prefix through MyBatis statements under the SubSystemPo
 * namespace.
 */
package com.lc.ibps.org.auth.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.org.auth.persistence.dao.SubSystemQueryDao;
import com.lc.ibps.org.auth.persistence.entity.SubSystemPo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class SubSystemQueryDaoImpl extends MyBatisQueryDaoImpl<String, SubSystemPo> implements SubSystemQueryDao {
    @Override
    public String getNamespace() {
        return SubSystemPo.class.getName();
    }

    /**
     * Delegates with a null id, so both overloads run the same isAliasExist statement.
     */
    @Override
    public Integer isAliasExist(String alias) {

        return isAliasExist(alias, null);
    }

    /**
     * The id key is always present and is null when called from the one-argument form; the count
     * from the statement is returned unchanged.
     */
    @Override
    public Integer isAliasExist(String alias, String id) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("alias", alias);
        map.put("id", id);
        return this.countByKey("isAliasExist", map);
    }

    @Override
    public SubSystemPo getByAlias(String alias) {
        return this.getByKey("getByAlias", alias);
    }

    /**
     * Appends % to the path, so "x" is sent as "x%".
     */
    @Override
    public List<SubSystemPo> findByPath(String path) {
        return this.findByKey("findByPath", path + "%");
    }

}
