package com.garsabex.org.service.impl;

import com.garsabex.org.domain.UserOrgDO;
import com.garsabex.org.service.UserEmployeeService;
import com.garsabex.org.service.UserOrgService;
import com.garsabex.org.service.UserPositionService;
import com.garsabex.org.service.UserTitleService;
import org.h2.jdbcx.JdbcDataSource;

import java.util.UUID;

/**
 * The database-backed services joined as a caller joins them, over a fresh in-memory H2 database
 * in MySQL mode loaded from schema.sql.
 */
abstract class ServiceTestBase {

	private final JdbcDataSource dataSource = new JdbcDataSource();
	{
		dataSource.setURL("jdbc:h2:mem:" + UUID.randomUUID()
				+ ";MODE=MySQL;DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'classpath:schema.sql'");
	}
	final UserOrgService orgService = new UserOrgServiceImpl(dataSource);
	final UserTitleService titleService = new UserTitleServiceImpl(dataSource);
	final UserPositionService positionService = new UserPositionServiceImpl(dataSource);
	final UserEmployeeService employeeService =
			new UserEmployeeServiceImpl(dataSource, orgService, titleService, positionService);

	long org(String code, Long parentId) {
		UserOrgDO org = new UserOrgDO();
		org.setCode(code);
		org.setName(code + " office");
		org.setParentId(parentId);
		return orgService.insertUserOrg(org);
	}
}
