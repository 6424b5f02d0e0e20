/*
 * Builds a new in-memory database for each test instance, with the four database services over it.
 * Helpers insert an org or an employee with fixed naming.
 */
package com.garsabex.org.service.impl;

import com.garsabex.org.constant.EmployeeStatusEnum;
import com.garsabex.org.constant.EmployeeTypeEnum;
import com.garsabex.org.domain.UserEmployeeDO;
import com.garsabex.org.domain.UserOrgDO;
import com.garsabex.org.service.UserEmployeeService;
import com.garsabex.org.service.UserOrgService;
import com.garsabex.org.service.UserPositionService;
import com.garsabex.org.service.UserTitleService;
import org.h2.jdbcx.JdbcDataSource;

import java.util.UUID;

/**
 * The database services joined as a caller joins them, over a fresh H2 database from schema.sql.
 */
abstract class ServiceTestBase {

	private final JdbcDataSource dataSource = new JdbcDataSource();
	{
		// A random UUID names the database so no two instances share one. DB_CLOSE_DELAY=-1 keeps
		// it while no connection is open, and INIT runs schema.sql on each new connection.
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
		// Tests assert this name, for example city office for code city.
		org.setName(code + " office");
		org.setParentId(parentId);
		return orgService.insertUserOrg(org);
	}

	UserEmployeeDO employee(long userId, Long parentUserId, long orgId) {
		UserEmployeeDO employee = new UserEmployeeDO();
		employee.setUserId(userId);
		employee.setCode("E" + userId);
		employee.setRealName("员工" + userId);
		employee.setType(EmployeeTypeEnum.ZONGBU.getType());
		employee.setStatus(EmployeeStatusEnum.WORKING.getStatus());
		employee.setParentUserId(parentUserId);
		employee.setOrgId(orgId);
		// The same object is returned, and tests later call getId() on it, so the insert is
		// expected to fill in the id.
		employeeService.insertUserEmployee(employee);
		return employee;
	}
}
