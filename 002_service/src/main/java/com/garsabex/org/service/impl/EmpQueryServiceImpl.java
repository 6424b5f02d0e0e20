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
import java.util.stream.Collectors;

/**
 * EmpQueryService over the employee, organisation and title services: each employee becomes an
 * EmpVO carrying its organisation's code and name and its title's name.
 */
public class EmpQueryServiceImpl implements EmpQueryService {

    private static final Predicate<UserEmployeeDO> WORKING =
            employee -> EmployeeStatusEnum.WORKING.getStatus().equals(employee.getStatus());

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
        return employees.stream().filter(filter).map(this::toEmpVO).collect(Collectors.toList());
    }

    private List<EmpVO> toEmpVOList(List<UserEmployeeDO> employees) {
        return toEmpVOList(employees, employee -> true);
    }

    @Override
    public boolean isEmpUserByUserId(Long userId) {
        return userEmployeeService.getUserEmployeeByUserId(userId) != null;
    }

    @Override
    public EmpVO queryEmpVOByUserId(Long userId) {
        return toEmpVO(userEmployeeService.getUserEmployeeByUserId(userId));
    }

    @Override
    public List<EmpVO> queryEmpVOListByUserIds(List<Long> userIdList) {
        return toEmpVOList(userIdList.stream().map(userEmployeeService::getUserEmployeeByUserId)
                .filter(Objects::nonNull).collect(Collectors.toList()));
    }

    @Override
    public EmpVO queryEmpVOByMobile(String mobileNumber) {
        return toEmpVO(userEmployeeService.getUserEmployeeByMobile(mobileNumber));
    }

    @Override
    public EmpVO queryEmpVOByCode(String empCode) {
        List<UserEmployeeDO> employees = userEmployeeService.getUserEmployeeByCode(empCode);
        return employees.isEmpty() ? null : toEmpVO(employees.get(0));
    }

    @Override
    public List<EmpVO> queryEmpVOByName(String empName) {
        return toEmpVOList(userEmployeeService.getUserEmployeeByMobileOrRealName(empName));
    }

    @Override
    public List<EmpVO> queryEmpVOListByMobileOrName(String empKey) {
        return toEmpVOList(userEmployeeService.getUserEmployeeByMobileOrName(empKey), WORKING);
    }

    @Override
    public EmpVO queryParentEmpVOByUserId(Long userId) {
        return toEmpVO(userEmployeeService.getParentByUserId(userId));
    }

    @Override
    public List<EmpVO> queryChildEmpListByUserId(Long userId) {
        return toEmpVOList(userEmployeeService.getNextListByParentUserId(userId));
    }

    @Override
    public List<EmpVO> queryAllChildEmpListByUserId(Long userId) {
        return toEmpVOList(userEmployeeService.getAllNextListByParentUserId(userId));
    }

    @Override
    public List<EmpVO> queryCurrentOrgEmpVOListByOrgCode(String orgCode) {
        return toEmpVOList(userEmployeeService.getUserEmployeeListByOrgCode(orgCode));
    }

    @Override
    public List<EmpVO> queryAllOrgEmpVOListByOrgCode(String orgCode) {
        return toEmpVOList(userEmployeeService.getUserEmployeeListByOrgCode(orgCode, false, true));
    }

    @Override
    public List<EmpVO> queryEmpVOListByEmpType(EmployeeTypeEnum empType) {
        return toEmpVOList(userEmployeeService.getInWorkUserEmployee(), ofType(empType));
    }

    @Override
    public List<EmpVO> queryEmpVOListByEmpType(String orgCode, EmployeeTypeEnum empType) {
        return toEmpVOList(userEmployeeService.getUserEmployeeListByOrgCode(orgCode), WORKING.and(ofType(empType)));
    }

    @Override
    public List<EmpVO> queryEmpVOByEmail(String email) {
        return toEmpVOList(userEmployeeService.getUserEmployeeList(null, email));
    }
}
