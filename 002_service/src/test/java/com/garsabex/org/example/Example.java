/*
 * Runs the services end to end. It builds an in-memory database, adds a chain of two
 * organisations, one title and three employees in a reporting line, and prints some queries and a
 * rejected update. It then calls the DingDing and HR cloud services at the base URL given in
 * args[0].
 */
package com.garsabex.org.example;

import com.garsabex.org.constant.EmployeeStatusEnum;
import com.garsabex.org.domain.EmpVO;
import com.garsabex.org.domain.UserEmployeeDO;
import com.garsabex.org.domain.UserOrgDO;
import com.garsabex.org.domain.UserTitleDO;
import com.garsabex.org.service.UserEmployeeService;
import com.garsabex.org.service.UserOrgService;
import com.garsabex.org.service.UserTitleService;
import com.garsabex.org.service.impl.*;
import com.garsabex.org.util.OrgConstants;
import org.h2.jdbcx.JdbcDataSource;

/**
 * The library's example, over an in-memory H2 database loaded from schema.sql; its argument is the
 * base URL of DingDing and the HR cloud (the stub server's).
 */
public class Example {

	public static void main(String[] args) {
		JdbcDataSource dataSource = new JdbcDataSource();
		dataSource.setURL("jdbc:h2:mem:example;MODE=MySQL;DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'classpath:schema.sql'");
		UserOrgService orgService = new UserOrgServiceImpl(dataSource);
		UserTitleService titleService = new UserTitleServiceImpl(dataSource);
		UserEmployeeService employeeService = new UserEmployeeServiceImpl(dataSource, orgService, titleService,
				new UserPositionServiceImpl(dataSource));

		// Starting at OrgConstants.ZERO makes the first org a root and each later one the child of
		// the one before. Afterwards orgId holds the last, deepest org.
		long orgId = OrgConstants.ZERO;
		for (String name : new String[] {"总部", "杭州"}) {
			UserOrgDO org = new UserOrgDO();
			org.setName(name);
			org.setParentId(orgId);
			orgId = orgService.insertUserOrg(org);
		}
		UserTitleDO title = new UserTitleDO();
		title.setName("城市经理");
		long titleId = titleService.insertUserTitle(title);
		for (long userId = 1; userId <= 3; userId++) {
			UserEmployeeDO employee = new UserEmployeeDO();
			employee.setUserId(userId);
			employee.setCode("E" + userId);
			employee.setStatus(EmployeeStatusEnum.WORKING.getStatus());
			// User 1 has no parent, user 2 reports to 1 and user 3 reports to 2.
			employee.setParentUserId(userId == 1 ? null : userId - 1);
			employee.setOrgId(orgId);
			employee.setTitleId(titleId);
			employeeService.insertUserEmployee(employee);
		}

		for (EmpVO emp : new EmpQueryServiceImpl(employeeService, orgService, titleService).queryAllChildEmpListByUserId(1L)) {
			System.out.println(emp.getEmpCode() + " " + emp.getOrgName() + " " + emp.getTitleName());
		}
		orgService.getOrgAndChildOrgListById(1L).forEach(org -> System.out.println(org.getName()));
		UserEmployeeDO boss = employeeService.getUserEmployeeByUserId(1L);
		// Making an employee its own parent is refused, so this prints PARENT_CANNOT_YOUSELF, as
		// EmployeeServiceTest expects.
		boss.setParentUserId(1L);
		System.out.println(employeeService.updateUserEmployee(boss));

		// Without an argument, args[0] throws ArrayIndexOutOfBoundsException here, after the
		// database part has already run.
		new DingDingServiceImpl(employeeService, args[0]).initDingDingUK();
		System.out.println("initDingDingUK done");
		System.out.println(new OneHRCloudServiceImpl(employeeService, orgService, args[0]).syncEmpData());
	}
}
