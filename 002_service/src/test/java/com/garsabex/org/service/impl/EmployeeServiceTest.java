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

import java.util.Date;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

class EmployeeServiceTest extends ServiceTestBase {

	private final EmpQueryService empQueryService = new EmpQueryServiceImpl(employeeService, orgService, titleService);
	private final long hq = org("hq", OrgConstants.ZERO);
	private final long city = org("city", hq);
	private final long titleId;
	private final UserEmployeeDO boss = employee(1L, null, hq);
	private final UserEmployeeDO report = employee(2L, 1L, city);
	private final UserEmployeeDO sub = employee(3L, 2L, city);

	EmployeeServiceTest() {
		UserTitleDO title = new UserTitleDO();
		title.setName("城市经理");
		titleId = titleService.insertUserTitle(title);
		UserEmployeeDO disabled = employee(4L, 1L, city);
		disabled.setEnabled(OrgConstants.DISABLED);
		employeeService.updateUserEmployee(disabled);
	}

	private UserEmployeeDO employee(Long userId, Long parentUserId, long orgId) {
		UserEmployeeDO employee = new UserEmployeeDO();
		employee.setUserId(userId);
		employee.setCode("E" + userId);
		employee.setRealName("员工" + userId);
		employee.setMobile("1380000000" + userId);
		employee.setType(EmployeeTypeEnum.ZONGBU.getType());
		employee.setStatus(EmployeeStatusEnum.WORKING.getStatus());
		employee.setParentUserId(parentUserId);
		employee.setOrgId(orgId);
		employee.setEnabled(OrgConstants.ENABLED);
		employeeService.insertUserEmployee(employee);
		return employee;
	}

	private static List<Long> userIds(List<UserEmployeeDO> employees) {
		return employees.stream().map(UserEmployeeDO::getUserId).toList();
	}

	@Test
	void employeesAndReportingLines() {
		assertEquals(ResultCode.USER_ID_ERROR, employeeService.insertUserEmployeeByUserId(0L));
		assertEquals(ResultCode.EMPLOYEE_EXISTS, employeeService.insertUserEmployeeByUserId(1L));
		assertEquals(ResultCode.SUCCESS, employeeService.insertUserEmployeeByUserId(9L));
		assertEquals(EmployeeStatusEnum.WORKING.getStatus(), employeeService.getUserEmployeeByUserId(9L).getStatus());

		assertEquals(List.of(2L, 3L), userIds(employeeService.getAllNextListByParentUserId(1L)));
		assertEquals(List.of(2L, 4L), userIds(employeeService.getNextListByParentUserId(1L, true)));
		assertEquals(List.of(2L), userIds(employeeService.getNextListByParentId(boss.getId())));
		assertEquals(2L, employeeService.getParentByUserId(3L).getUserId());
		assertEquals(List.of(2L, 3L), userIds(employeeService.getUserEmployeeListByOrgCode("city")));
		assertEquals(List.of(1L, 2L, 3L), userIds(employeeService.getUserEmployeeListByOrgCode("hq", false, true)));
		assertEquals(List.of(3L), userIds(employeeService.getUserEmployeeByMobileOrName("00003")));
		assertEquals(List.of(3L), userIds(employeeService.searchUserEmployee(Map.of("orgId", city, "realName", "员工3"))));

		assertEquals(ResultCode.DELETE_CHILD_FIRST, employeeService.deleteUserEmployeeById(report.getId()));
		assertEquals(ResultCode.SUCCESS, employeeService.deleteUserEmployeeById(sub.getId()));
		assertEquals(ResultCode.ID_ERROR, employeeService.deleteUserEmployeeById(sub.getId()));
	}

	@Test
	void employeeViewsCarryOrganisationAndTitle() {
		report.setTitleId(titleId);
		employeeService.updateUserEmployee(report);
		EmpVO view = empQueryService.queryEmpVOByUserId(2L);
		assertEquals("city", view.getOrgCode());
		assertEquals("city office", view.getOrgName());
		assertEquals("城市经理", view.getTitleName());
		assertEquals(List.of("E2", "E3"),
				empQueryService.queryAllChildEmpListByUserId(1L).stream().map(EmpVO::getEmpCode).toList());

		sub.setStatus(EmployeeStatusEnum.LEAVE.getStatus());
		employeeService.updateUserEmployee(sub);
		assertEquals(List.of("E1", "E2"),
				empQueryService.queryEmpVOListByMobileOrName("员工").stream().map(EmpVO::getEmpCode).toList());
	}

	@Test
	void updateRulesInTheirOrder() {
		UserEmployeeDO unknown = employee(8L, null, hq);
		unknown.setId(999L);
		assertEquals(ResultCode.ID_ERROR, employeeService.updateUserEmployee(unknown));
		boss.setStatus(4);
		assertEquals(ResultCode.STATUS_ERROR, employeeService.updateUserEmployee(boss));
		boss.setStatus(EmployeeStatusEnum.WORKING.getStatus());
		boss.setMobile("1380000");
		assertEquals(ResultCode.MOBILE_ERROR, employeeService.updateUserEmployee(boss));
		boss.setMobile("13800000001");
		boss.setTitleId(999L);
		assertEquals(ResultCode.TITLE_ERROR, employeeService.updateUserEmployee(boss));
		boss.setTitleId(titleId);
		boss.setParentUserId(1L);
		assertEquals(ResultCode.PARENT_CANNOT_YOUSELF, employeeService.updateUserEmployee(boss));
		boss.setParentUserId(99L);
		assertEquals(ResultCode.PARENT_ID_ERROR, employeeService.updateUserEmployee(boss));
		boss.setParentUserId(3L);
		assertEquals(ResultCode.PARENT_CANNOT_YOUR_NEXT, employeeService.updateUserEmployee(boss));
		boss.setParentUserId(8L);
		assertEquals(ResultCode.SUCCESS, employeeService.updateUserEmployee(boss));
		assertEquals(8L, employeeService.getParentUserIdByUserId(1L));
	}

	@Test
	void courierUpdateReplacesItsOrganisationLinks() {
		assertEquals(ResultCode.PARENT_EMPLOYEE_FIRST, employeeService.updateUserEmployeeForCourier(boss, List.of(hq)));
		assertEquals(ResultCode.CITY_ERROR, employeeService.updateUserEmployeeForCourier(report, List.of()));
		assertEquals(ResultCode.CITY_ERROR, employeeService.updateUserEmployeeForCourier(report, List.of(999L)));
		report.setMobile("bad");
		assertEquals(ResultCode.MOBILE_ERROR, employeeService.updateUserEmployeeForCourier(report, List.of(hq)));
		assertTrue(positionService.getUserPositionOrgByEmployeeId(report.getId()).isEmpty());
		report.setMobile(null);
		employeeService.updateUserEmployeeForCourier(report, List.of(hq));
		assertEquals(ResultCode.SUCCESS, employeeService.updateUserEmployeeForCourier(report, List.of(city, hq)));
		assertEquals(List.of(city, hq), positionService.getUserPositionOrgByUserId(2L).stream()
				.map(UserPositionOrgDO::getOrgId).toList());
	}

	@Test
	void statusChangeForATypeWithoutEmployeesFails() {
		Date date = new Date();
		assertEquals(ResultCode.COURIER_LEAVE_FAIL,
				employeeService.updateEmployeeStatus(EmployeeTypeEnum.COURIER, date, 7L, EmployeeStatusEnum.LEAVE));
		assertEquals(ResultCode.FAIL,
				employeeService.updateEmployeeStatus(EmployeeTypeEnum.COURIER, date, 7L, EmployeeStatusEnum.CANCEL));
		assertEquals(ResultCode.SUCCESS,
				employeeService.updateEmployeeStatus(EmployeeTypeEnum.ZONGBU, date, 7L, EmployeeStatusEnum.LEAVE));
		assertEquals(7L, employeeService.getUserEmployeeByUserId(3L).getApplyPerson());
		assertTrue(empQueryService.queryEmpVOListByEmpType(EmployeeTypeEnum.ZONGBU).isEmpty());
	}
}
