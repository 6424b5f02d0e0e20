/*
 * Answers employee queries with EmpVO views. Each query fetches employee rows from the employee
 * service, may filter them by working status or type, and converts each row through toEmpVO.
 * Single-result queries return null when no employee is found, and list queries return
 * unmodifiable lists.
 */
package com.garsabex.org.service.impl;

import com.garsabex.org.constant.EmployeeStatusEnum;
import com.garsabex.org.constant.EmployeeTypeEnum;
import com.garsabex.org.domain.EmpVO;
import com.garsabex.org.domain.UserEmployeeDO;
import com.garsabex.org.domain.UserOrgDO;
import com.garsabex.org.domain.UserTitleDO;
import com.garsabex.org.service.EmpQueryService;
import com.garsabex.org.service.UserEmployeeService;
import com.garsabex.org.service.UserOrgService;
import com.garsabex.org.service.UserTitleService;

import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * EmpQueryService over the employee, organisation and title services.
 */
public class EmpQueryServiceImpl implements EmpQueryService {

	/**
	 * Puts the constant on the left so a null status gives false instead of throwing.
	 */
	private static final Predicate<UserEmployeeDO> WORKING =
			employee -> EmployeeStatusEnum.WORKING.getStatus().equals(employee.getStatus());

	/**
	 * Boxes the enum's int type for the same null-tolerant comparison; a row whose type is null
	 * never matches.
	 */
	private static Predicate<UserEmployeeDO> ofType(EmployeeTypeEnum empType) {
		return employee -> Integer.valueOf(empType.getType()).equals(employee.getType());
	}

	private final UserEmployeeService userEmployeeService;

	private final UserOrgService userOrgService;

	private final UserTitleService userTitleService;

	public EmpQueryServiceImpl(UserEmployeeService userEmployeeService, UserOrgService userOrgService,
			UserTitleService userTitleService) {
		this.userEmployeeService = userEmployeeService;
		this.userOrgService = userOrgService;
		this.userTitleService = userTitleService;
	}

	private EmpVO toEmpVO(UserEmployeeDO employee) {
		if (employee == null) {
			return null;
		}
		EmpVO empVO = new EmpVO();
		empVO.setUserId(employee.getUserId());
		empVO.setEmpCode(employee.getCode());
		empVO.setEmpName(employee.getRealName());
		empVO.setMobile(employee.getMobile());
		empVO.setEmail(employee.getEmail());
		empVO.setEmpType(employee.getType());
		empVO.setStatus(employee.getStatus());
		// A missing organisation or title leaves only those view fields null; the conversion still
		// succeeds.
		UserOrgDO org = userOrgService.getUserOrgById(employee.getOrgId());
		if (org != null) {
			empVO.setOrgCode(org.getCode());
			empVO.setOrgName(org.getName());
		}
		UserTitleDO title = userTitleService.getUserTitleById(employee.getTitleId());
		if (title != null) {
			empVO.setTitleName(title.getName());
		}
		return empVO;
	}

	private List<EmpVO> toEmpVOList(List<UserEmployeeDO> employees, Predicate<UserEmployeeDO> filter) {
		// Filters before converting, so rejected rows cost no organisation or title lookup.
		return employees.stream().filter(filter).map(this::toEmpVO).toList();
	}

	private List<EmpVO> toEmpVOList(List<UserEmployeeDO> employees) {
		return toEmpVOList(employees, employee -> true);
	}

	public boolean isEmpUserByUserId(Long userId) {
		return userEmployeeService.getUserEmployeeByUserId(userId) != null;
	}

	public EmpVO queryEmpVOByUserId(Long userId) {
		return toEmpVO(userEmployeeService.getUserEmployeeByUserId(userId));
	}

	public List<EmpVO> queryEmpVOListByUserIds(List<Long> userIdList) {
		// One lookup per id, in input order. Ids with no employee are dropped, so the result can
		// be shorter than the input.
		return userIdList.stream().map(this::queryEmpVOByUserId).filter(Objects::nonNull).toList();
	}

	public EmpVO queryEmpVOByMobile(String mobileNumber) {
		return toEmpVO(userEmployeeService.getUserEmployeeByMobile(mobileNumber));
	}

	public EmpVO queryEmpVOByCode(String empCode) {
		List<UserEmployeeDO> employees = userEmployeeService.getUserEmployeeByCode(empCode);
		return employees.isEmpty() ? null : toEmpVO(employees.get(0));
	}

	public List<EmpVO> queryEmpVOByName(String empName) {
		// The service matches the text exactly against both mobile and real name, so a full mobile
		// number also works; disabled employees are left out.
		return toEmpVOList(userEmployeeService.getUserEmployeeByMobileOrRealName(empName));
	}

	public List<EmpVO> queryEmpVOListByMobileOrName(String empKey) {
		// Here the match is a substring match, and only employees in working status are kept.
		return toEmpVOList(userEmployeeService.getUserEmployeeByMobileOrName(empKey), WORKING);
	}

	public EmpVO queryParentEmpVOByUserId(Long userId) {
		return toEmpVO(userEmployeeService.getParentByUserId(userId));
	}

	public List<EmpVO> queryChildEmpListByUserId(Long userId) {
		return toEmpVOList(userEmployeeService.getNextListByParentUserId(userId));
	}

	public List<EmpVO> queryAllChildEmpListByUserId(Long userId) {
		// Covers the whole reporting tree below the user, level by level, not only direct reports.
		return toEmpVOList(userEmployeeService.getAllNextListByParentUserId(userId));
	}

	public List<EmpVO> queryCurrentOrgEmpVOListByOrgCode(String orgCode) {
		return toEmpVOList(userEmployeeService.getUserEmployeeListByOrgCode(orgCode));
	}

	public List<EmpVO> queryAllOrgEmpVOListByOrgCode(String orgCode) {
		// Includes child organisations, but disabled employees stay excluded.
		return toEmpVOList(userEmployeeService.getUserEmployeeListByOrgCode(orgCode, false, true));
	}

	public List<EmpVO> queryEmpVOListByEmpType(EmployeeTypeEnum empType) {
		return toEmpVOList(userEmployeeService.getInWorkUserEmployee(), ofType(empType));
	}

	public List<EmpVO> queryEmpVOListByEmpType(String orgCode, EmployeeTypeEnum empType) {
		// Limited to the one organisation without its children; both status and type must match.
		return toEmpVOList(userEmployeeService.getUserEmployeeListByOrgCode(orgCode), WORKING.and(ofType(empType)));
	}

	public List<EmpVO> queryEmpVOByEmail(String email) {
		// A null code means any code, so this lists the enabled employees whose email is exactly
		// this value.
		return toEmpVOList(userEmployeeService.getUserEmployeeList(null, email));
	}
}
