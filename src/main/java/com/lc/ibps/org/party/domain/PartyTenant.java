/*
 * Runs tenant lifecycle steps on the instance's PartyTenantPo. Creating a tenant stamps its id on
 * the chosen organisation and on the ORG entities found through that organisation's path.
 * updateExpiredTime changes the expiry of a stored tenant. initialized seeds a tenant's data: it
 * renders an SQL template for the current database type with fresh ids and runs it as a batch. It
 * then initialises code-generation templates, desktop columns and system reports, and only then
 * marks the tenant as initialised.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.api.common.desktop.service.IDesktopColumnService;
import com.lc.ibps.api.org.constant.PartyType;
import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.api.report.service.IReportDefMgrService;
import com.lc.ibps.base.core.engine.freemarker.FreemarkerEngine;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.FileUtil;
import com.lc.ibps.base.datasource.dynamic.DbContextHolder;
import com.lc.ibps.base.db.id.UniqueIdUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.components.codegen.service.ITemplateMgrService;
import com.lc.ibps.org.party.persistence.dao.PartyEntityDao;
import com.lc.ibps.org.party.persistence.dao.PartyEntityQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyOrgDao;
import com.lc.ibps.org.party.persistence.dao.PartyOrgQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyTenantDao;
import com.lc.ibps.org.party.persistence.dao.PartyTenantQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;
import com.lc.ibps.org.party.persistence.entity.PartyOrgPo;
import com.lc.ibps.org.party.persistence.entity.PartyTenantPo;

import freemarker.template.TemplateException;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Scope("prototype")
public class PartyTenant extends AbstractDomain<String, PartyTenantPo> {
	@Resource
	private PartyEntityDao partyEntityDao;
	@Resource
	private PartyEntityQueryDao partyEntityQueryDao;
	@Resource
	private PartyOrgDao partyOrgDao;
	@Resource
	private PartyOrgQueryDao partyOrgQueryDao;
	@Resource
	private PartyTenantDao partyTenantDao;
	@Resource
	private PartyTenantQueryDao partyTenantQueryDao;
	@Resource
	private ITemplateMgrService templateMgrService;
	@Resource
	private IReportDefMgrService reportDefMgrService;
	@Resource
	private IDesktopColumnService desktopColumnService;
	@Resource
	private FreemarkerEngine freemarkerEngine;
	@Resource
	private JdbcTemplate jdbcTemplate;

	@Override
	protected void init() {
		setDao(partyTenantDao);
	}

	@Override
	public void create() {
		// The tenant row is written first, and its id is then stamped on the organisation tree.
		super.create();

		String orgId = this.getData().getOrgId();
		String tenantId = this.getId();

		PartyEntityPo entityData = updateTenantId(orgId, tenantId);

		// The path of the org's own entity selects the ORG-type entities that also receive the
		// tenant id.
		List<PartyEntityPo> entities = this.partyEntityQueryDao.findByPathPartyType(entityData.getPath(), PartyType.ORG.getValue());
		if (BeanUtils.isNotEmpty(entities)) {
			for (PartyEntityPo entity : entities) {
				updateTenantId(entity.getId(), tenantId);
			}
		}
	}

	private PartyEntityPo updateTenantId(String orgId, String tenantId) {
		// Both the org row and its party entity row must exist for orgId; each gets the tenant id
		// through its own updateTenantId call.
		PartyOrgPo orgData = this.partyOrgQueryDao.get(orgId);
		orgData.setTenantId(tenantId);
		this.partyOrgDao.updateTenantId(orgData);

		PartyEntityPo entityData = this.partyEntityQueryDao.get(orgId);
		entityData.setTenantId(tenantId);
		this.partyEntityDao.updateTenantId(entityData);
		return entityData;
	}

	public void updateExpiredTime(String id, Date expiredTime) {
		PartyTenantPo data = this.partyTenantQueryDao.get(id);
		// A missing tenant raises OrgException instead of being created.
		if (null == data) {
			throw new OrgException("租户数据不存在");
		}
		data.setExpiredTime(expiredTime);
		this.partyTenantDao.update(data);
	}

	public void initialized(String id) {
		// 执行初始化数据脚本
		String sqlPath = FileUtil.getClassesPath() + File.separator + "template" + File.separator
				+ "sqldata" + File.separator;
		String fileName = "init_data.ftl";
		// The template is picked per database type, as classes path/template/sqldata/<db
		// type>/init_data.ftl, and read as UTF-8.
		String sqlFile = sqlPath + DbContextHolder.getDbType() + File.separator + fileName;
		String templateSource = FileUtil.readFile(sqlFile, "UTF-8");

		Map<String, Object> variables = new HashMap<>();
		variables.put("tenantId", id);
		// Supplies id1 through id499, each a fresh unique id, so the template can give each seeded
		// row its own key; the loop stops before 500.
		for(int i=1; i<500; i++) {
			String key = "id" + i;
			variables.put(key, UniqueIdUtil.getId());
		}

		try {
			String resultContent = this.freemarkerEngine.parseByStringTemplate(templateSource, variables);
			// The rendered statements must be separated by CRLF line breaks, because each piece
			// becomes one batch statement.
			String[] sqls = resultContent.split("\r\n");

			LoggerFactory.getLogger(this.getClass()).debug("sqls====>size = {}.", sqls.length);
			LoggerFactory.getLogger(this.getClass()).debug(Arrays.toString(sqls));

			this.jdbcTemplate.batchUpdate(sqls);
		} catch (TemplateException | IOException e) {
			throw new OrgException(e.getMessage(), e);
		}

		// 代码生成默认实体模板
		try {
			this.templateMgrService.initTemplate("-1", id);
		} catch (URISyntaxException | IOException e) {
			throw new OrgException(e.getMessage(), e);
		}

		// 桌面栏目初始化
		try {
			this.desktopColumnService.initTemplate(id);
		}  catch (Exception e) {
			throw new OrgException(e.getMessage(), e);
		}

		// 初始化系统报表定义
		try {
			this.reportDefMgrService.initSysReport("-1", id);
		} catch (Exception e) {
			throw new OrgException(e.getMessage(), e);
		}

		// Marking the tenant initialised comes last, so it is reached only when every seeding step
		// above finished without an exception.
		this.partyTenantDao.initialized(id);
	}

}
