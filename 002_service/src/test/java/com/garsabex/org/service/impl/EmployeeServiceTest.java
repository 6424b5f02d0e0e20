/*
 * Checks the employee service against a small fixture. Org hq has a child city; user 1 is at the
 * top in hq, users 2 and 4 report to 1, and user 3 reports to 2, all in city, with user 4
 * disabled. JUnit builds a new instance per test method and ServiceTestBase gives each instance
 * its own database, so every test starts from this data.
 */
package com.garsabex.org.service.impl;

import com.garsabex.org.constant.EmployeeStatusEnum;
import com.garsabex.org.constant.EmployeeTypeEnum;
import com.garsabex.org.domain.EmpVO;
import com.garsabex.org.domain.ResultCode;
import com.garsabex.org.domain.UserEmployeeDO;
import com.garsabex.org.domain.UserPositionOrgDO;
import com.garsabex.org.domain.UserTitleDO;
import com.garsabex.org.service.EmpQueryService;
import com.garsabex.org.util.OrgConstants;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

class EmployeeServiceTest extends ServiceTestBase {

	private final EmpQueryService empQueryService = new EmpQueryServiceImpl(employeeService, orgService, titleService);
	private final long hq = org("hq", OrgConstants.ZERO);
	private final long city = org("city", hq);
	private final UserEmployeeDO boss = employee(1L, null, hq);
	private final UserEmployeeDO report = employee(2L, 1L, city);
	private final UserEmployeeDO disabled = employee(4L, 1L, city);
	private final UserEmployeeDO sub = employee(3L, 2L, city);

	EmployeeServiceTest() {
		// User 4 is disabled by an update after insertion. The lists below that leave it out show
		// which queries skip disabled employees.
		disabled.setEnabled(OrgConstants.DISABLED);
		employeeService.updateUserEmployee(disabled);
	}

	private static List<Long> userIds(List<UserEmployeeDO> employees) {
		return employees.stream().map(UserEmployeeDO::getUserId).toList();
	}

	@Test
	void employeesAndReportingLines() {
		assertEquals(ResultCode.USER_ID_ERROR, employeeService.insertUserEmployeeByUserId(0L));
		assertEquals(ResultCode.EMPLOYEE_EXISTS, employeeService.insertUserEmployeeByUserId(1L));
		assertEquals(ResultCode.SUCCESS, employeeService.insertUserEmployeeByUserId(9L));
		// All levels below user 1 give 2 and 3 without disabled user 4, while direct reports with
		// the flag true give 2 and 4.
		assertEquals(List.of(2L, 3L), userIds(employeeService.getAllNextListByParentUserId(1L)));
		assertEquals(List.of(2L, 4L), userIds(employeeService.getNextListByParentUserId(1L, true)));
		assertEquals(2L, employeeService.getParentByUserId(3L).getUserId());
		// Org code hq yields users 1, 2 and 3, so employees of its child org city are included.
		assertEquals(List.of(1L, 2L, 3L), userIds(employeeService.getUserEmployeeListByOrgCode("hq", false, true)));
		assertEquals(List.of(3L), userIds(employeeService.searchUserEmployee(Map.of("orgId", city, "realName", "员工3"))));
		// User 2 still has user 3 below it, so it can't be deleted. User 3 is a leaf and is
		// removed, and a second delete finds no such id.
		assertEquals(ResultCode.DELETE_CHILD_FIRST, employeeService.deleteUserEmployeeById(report.getId()));
		assertEquals(ResultCode.SUCCESS, employeeService.deleteUserEmployeeById(sub.getId()));
		assertEquals(ResultCode.ID_ERROR, employeeService.deleteUserEmployeeById(sub.getId()));
	}

	@Test
	void employeeViewsCarryOrganisationAndTitle() {
		UserTitleDO title = new UserTitleDO();
		title.setName("城市经理");
		report.setTitleId(titleService.insertUserTitle(title));
		sub.setStatus(EmployeeStatusEnum.LEAVE.getStatus());
		employeeService.updateUserEmployee(report);
		employeeService.updateUserEmployee(sub);
		EmpVO view = empQueryService.queryEmpVOByUserId(2L);
		assertEquals(List.of("city", "city office", "城市经理"), List.of(view.getOrgCode(), view.getOrgName(), view.getTitleName()));
		// User 3 is on leave and user 4 is disabled, so of the four names with the same prefix
		// only E1 and E2 come back.
		assertEquals(List.of("E1", "E2"),
				empQueryService.queryEmpVOListByMobileOrName("员工").stream().map(EmpVO::getEmpCode).toList());
	}

	@Test
	void updateRulesInTheirOrder() {
		// Each step fixes the last failure to reach the next check. The order pins how
		// updateUserEmployee validates: id, status, mobile, title, parent not itself, parent
		// exists, parent not below it.
		UserEmployeeDO unknown = new UserEmployeeDO();
		unknown.setId(999L);
		assertEquals(ResultCode.ID_ERROR, employeeService.updateUserEmployee(unknown));
		boss.setStatus(4);
		assertEquals(ResultCode.STATUS_ERROR, employeeService.updateUserEmployee(boss));
		boss.setStatus(1);
		boss.setMobile("1380000");
		assertEquals(ResultCode.MOBILE_ERROR, employeeService.updateUserEmployee(boss));
		boss.setMobile(null);
		boss.setTitleId(999L);
		assertEquals(ResultCode.TITLE_ERROR, employeeService.updateUserEmployee(boss));
		boss.setTitleId(null);
		boss.setParentUserId(1L);
		assertEquals(ResultCode.PARENT_CANNOT_YOUSELF, employeeService.updateUserEmployee(boss));
		boss.setParentUserId(99L);
		assertEquals(ResultCode.PARENT_ID_ERROR, employeeService.updateUserEmployee(boss));
		// User 3 sits under 2, which sits under 1, so making 3 the parent of 1 would close a loop.
		boss.setParentUserId(3L);
		assertEquals(ResultCode.PARENT_CANNOT_YOUR_NEXT, employeeService.updateUserEmployee(boss));
		sub.setParentUserId(1L);
		assertEquals(ResultCode.SUCCESS, employeeService.updateUserEmployee(sub));
		assertEquals(1L, employeeService.getParentUserIdByUserId(3L));
	}

	@Test
	void courierUpdateReplacesItsOrganisationLinks() {
		// User 1 has no parent, and org 999 doesn't exist. The calls after that show a second
		// update replacing hq with city rather than adding to it.
		assertEquals(ResultCode.PARENT_EMPLOYEE_FIRST, employeeService.updateUserEmployeeForCourier(boss, List.of(hq)));
		assertEquals(ResultCode.CITY_ERROR, employeeService.updateUserEmployeeForCourier(report, List.of(999L)));
		employeeService.updateUserEmployeeForCourier(report, List.of(hq));
		assertEquals(ResultCode.SUCCESS, employeeService.updateUserEmployeeForCourier(report, List.of(city)));
		assertEquals(List.of(city),
				positionService.getUserPositionOrgByUserId(2L).stream().map(UserPositionOrgDO::getOrgId).toList());
	}

	@Test
	void statusChangeForATypeWithoutEmployeesFails() {
		assertEquals(ResultCode.COURIER_LEAVE_FAIL,
				employeeService.updateEmployeeStatus(EmployeeTypeEnum.COURIER, null, 7L, EmployeeStatusEnum.LEAVE));
		// Every fixture employee has type ZONGBU, so this change succeeds, while COURIER has no
		// employees and fails.
		assertEquals(ResultCode.SUCCESS,
				employeeService.updateEmployeeStatus(EmployeeTypeEnum.ZONGBU, null, 7L, EmployeeStatusEnum.LEAVE));
		assertTrue(empQueryService.queryEmpVOListByEmpType(EmployeeTypeEnum.ZONGBU).isEmpty());
	}
}
