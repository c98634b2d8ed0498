<#-- The data of a new tenant, run by PartyTenant.initialized: its administrator, an employee of the tenant's org
     (entity, employee and user rows with id1, and the org -> employee relation with id2), account admin_<tenantId>,
     no password yet. One statement a line, CRLF line ends: the code splits the rendered text on them. -->
INSERT INTO PARTY_ENTITY (ID_, PARENT_ID_, PATH_, NAME_, ALIAS_, PARTY_TYPE_, DEPTH_, SN_, TENANT_ID_) VALUES ('${id1}', '0', '${id1}.', '管理员', 'admin_${tenantId}', 'employee', 1, 0, '${tenantId}')
INSERT INTO PARTY_EMPLOYEE (ID_, NAME_, STATUS_, GROUP_ID_, TENANT_ID_) SELECT '${id1}', '管理员', 'NORMAL', ORG_ID_, ID_ FROM PARTY_TENANT WHERE ID_ = '${tenantId}'
INSERT INTO PARTY_USER (ID_, ACCOUNT_, IS_SUPER_, TENANT_ID_, CREATE_TIME_) VALUES ('${id1}', 'admin_${tenantId}', 'N', '${tenantId}', CURRENT_TIMESTAMP)
INSERT INTO PARTY_REL (ID_, MAIN_PID_, MAIN_TYPE_, SUB_PID_, SUB_TYPE_, BIZ_) SELECT '${id2}', ORG_ID_, 'org', '${id1}', 'employee', 'slaveDefault' FROM PARTY_TENANT WHERE ID_ = '${tenantId}'
