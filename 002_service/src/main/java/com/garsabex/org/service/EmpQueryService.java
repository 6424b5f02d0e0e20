package com.garsabex.org.service;

import com.garsabex.org.constant.EmployeeTypeEnum;
import com.garsabex.org.domain.EmpVO;

import java.util.List;

/**
 * Read-only employee lookups returning EmpVO views keyed by user id, mobile, code, name, email or
 * organization.
 */
public interface EmpQueryService {

    /**
     * 判断是否为员工用户
     * @param userId
     * @return 是否为员工用户
     */
    boolean isEmpUserByUserId(Long userId);

    /**
     * 根据用户Id获取员工基本信息
     * @param userId
     * @return 员工信息
     */
    EmpVO queryEmpVOByUserId(Long userId);

    /**
     * 根据用户Id列表获取员工列表
     * @param userIdList
     * @return
     */
    List<EmpVO> queryEmpVOListByUserIds(List<Long> userIdList);

    /**
     * 根据手机号获取员工信息
     * @param mobileNumber
     * @return 员工信息
     */
    EmpVO queryEmpVOByMobile(String mobileNumber);

    /**
     * 根据员工编码获取员工信息
     * @param empCode
     * @return 员工信息
     */
    EmpVO queryEmpVOByCode(String empCode);

    /**
     * 根据员工姓名获取员工信息
     * @param empName
     * @return 员工信息
     */
    List<EmpVO> queryEmpVOByName(String empName);

    /**
     * 根据员工姓名或者手机模糊查询
     * @param empKey
     * @return 在职员工列表
     */
    List<EmpVO> queryEmpVOListByMobileOrName(String empKey);

    /**
     * 根据用户Id获取上级
     * @param userId
     * @return 上级
     */
    EmpVO queryParentEmpVOByUserId(Long userId);

    /**
     * 根据用户Id获取下属
     * @param userId
     * @return 下属
     */
    List<EmpVO> queryChildEmpListByUserId(Long userId);

    /**
     * 根据用户Id获取所有下级
     * @param userId
     */
    List<EmpVO> queryAllChildEmpListByUserId(Long userId);

    /**
     *
     * 根据组织Code获取员工列表
     * @param orgCode
     * @return 员工列表
     */
    List<EmpVO> queryCurrentOrgEmpVOListByOrgCode(String orgCode);

    /**
     *
     * 根据组织Code获取员工列表
     * @param orgCode
     * @return 员工列表
     */
    List<EmpVO> queryAllOrgEmpVOListByOrgCode(String orgCode);

    /**
     * 根据员工类型获取员工列表
     * @param empType
     * @return 员工列表
     */
    List<EmpVO> queryEmpVOListByEmpType(EmployeeTypeEnum empType);

    /**
     * 根据用户组织Code以及员工类型获取员工列表
     * @param orgCode
     * @param empType
     * @return 员工列表
     */
    List<EmpVO> queryEmpVOListByEmpType(String orgCode, EmployeeTypeEnum empType);

    /**
     * 根据邮箱查询员工信息
     * @param email
     * @return
     */
    List<EmpVO> queryEmpVOByEmail(String email);

}
