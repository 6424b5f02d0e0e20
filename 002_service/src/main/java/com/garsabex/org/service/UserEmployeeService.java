/*
 * Contract for reading and writing employee records. Writes report through ResultCode, except the
 * plain insert, which returns a Long. Lookups go by id, user id, code, mobile, name, parent, org
 * code or email, and several lookups come in pairs. In each pair the longer form adds an
 * includeDisabled flag that the shorter form leaves to the implementation's default. The org and
 * title lookups by user id lead to the same UserOrgDO and UserTitleDO types that the org, position
 * and title services use.
 */
package com.garsabex.org.service;

import com.garsabex.org.constant.EmployeeStatusEnum;
import com.garsabex.org.constant.EmployeeTypeEnum;
import com.garsabex.org.domain.ResultCode;
import com.garsabex.org.domain.UserEmployeeDO;
import com.garsabex.org.domain.UserOrgDO;
import com.garsabex.org.domain.UserTitleDO;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface UserEmployeeService {

	/**
	 * Returns a Long, unlike the other write methods here, which return ResultCode.
	 */
	public Long insertUserEmployee(UserEmployeeDO userEmployeeDO);

	ResultCode insertUserEmployeeByUserId(Long userId);

	/**
	 * Overload that lets the caller pass the EmployeeTypeEnum instead of leaving the type to the
	 * one-argument form.
	 */
	ResultCode insertUserEmployeeByUserId(Long userId, EmployeeTypeEnum empType);

	public ResultCode deleteUserEmployeeById(Long id);

	public ResultCode updateUserEmployee(UserEmployeeDO userEmployeeDO);

    /**
     * Takes the record together with a list of org ids, so both must be supplied in one call.
     */
    ResultCode updateUserEmployeeForCourier(UserEmployeeDO userEmployeeDO, List<Long> courierOrgDOIds);

    public UserEmployeeDO getUserEmployeeById(Long id);

	public UserEmployeeDO getUserEmployeeByUserId(Long userId);

	/**
	 * Returns a List, so one code may match several records; the mobile lookup below yields a
	 * single record.
	 */
	public List<UserEmployeeDO> getUserEmployeeByCode(String code);

	public UserEmployeeDO getUserEmployeeByMobile(String mobile);

	/**
	 * The names differ only by RealName versus Name, so pick the one whose match field is
	 * intended.
	 */
	public List<UserEmployeeDO> getUserEmployeeByMobileOrRealName(String mobile_or_realName);

	public List<UserEmployeeDO> getUserEmployeeByMobileOrName(String mobile_or_name);

	public List<UserEmployeeDO> getUserEmployeeByMobileOrRealName(String mobile_or_realName, boolean includeDisabled);

	public UserEmployeeDO getParentByUserId(Long userId);

	/**
	 * Returns only the parent's user id, for callers that need no full record.
	 */
	public Long getParentUserIdByUserId(Long userId);

	public List<UserEmployeeDO> getNextListByParentUserId(Long parentUserId);

	public List<UserEmployeeDO> getNextListByParentUserId(Long parentUserId, boolean includeDisabled);

	/**
	 * The All variant has no includeDisabled overload.
	 */
	public List<UserEmployeeDO> getAllNextListByParentUserId(Long parentUserId);

	/**
	 * Keyed by parentId, not parentUserId as in the methods above, and the two kinds of id must
	 * not be mixed up.
	 */
	public List<UserEmployeeDO> getNextListByParentId(Long parentId);

	public List<UserEmployeeDO> getNextListByParentId(Long parentId, boolean includeDisabled);

	public UserOrgDO getUserOrgByUserId(Long userId);

	public UserTitleDO getUserTitleByUserId(Long userId);

	public List<UserEmployeeDO> getUserEmployeeList(String code, String email);

	public List<UserEmployeeDO> getUserEmployeeList(String code, String email, boolean includeDisabled);

    /**
     * Has no employee id parameter, so which records it changes rests on how the implementation
     * uses these four values.
     */
    ResultCode updateEmployeeStatus(EmployeeTypeEnum employeeType, Date resignEffectiveDate, Long applyPerson,EmployeeStatusEnum status);

    /**
     * 根据组织编码，查询下面的用户（不包括子组织的用户）
     * @param orgCode
     * @return 员工列表
     */
    List<UserEmployeeDO> getUserEmployeeListByOrgCode(String orgCode);

	/**
	 * 根据组织编码，查询下面的用户（不包括子组织的用户）
	 * @param orgCode
	 * @param includeDisabled
	 * @return
	 */
    List<UserEmployeeDO> getUserEmployeeListByOrgCode(String orgCode,boolean includeDisabled);

	/**
	 * 根据组织编码，查询下面的用户（包括或不包括子组织）
	 * @param orgCode
	 * @param includeDisabled
	 * @param includeChild
	 * @return
	 */
	List<UserEmployeeDO> getUserEmployeeListByOrgCode(String orgCode,boolean includeDisabled,boolean includeChild);


	/**
	 * 根据门诊，编码,姓名，手机，查询员工信息
	 * @param params
	 * @return
	 */
	List<UserEmployeeDO> searchUserEmployee(Map<String,Object> params);
	/**
	 * 查询所有在职的员工
	 * @return
	 */
	List<UserEmployeeDO> getInWorkUserEmployee();
}
