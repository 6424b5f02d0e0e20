/*
 * Reads and writes user_employee rows with named-parameter SQL and enforces the rules the table
 * does not: a known status, an eleven-digit mobile, an existing title, and a reporting tree
 * without cycles. List queries go through employees, which drops disabled rows unless told
 * otherwise. Lookups by id, userId or mobile return the first row regardless of its enabled flag.
 * Rule failures come back as ResultCode values rather than exceptions.
 */
package com.garsabex.org.service.impl;

import com.garsabex.org.constant.EmployeeStatusEnum;
import com.garsabex.org.constant.EmployeeTypeEnum;
import com.garsabex.org.domain.ResultCode;
import com.garsabex.org.domain.UserEmployeeDO;
import com.garsabex.org.domain.UserOrgDO;
import com.garsabex.org.domain.UserPositionOrgDO;
import com.garsabex.org.domain.UserTitleDO;
import com.garsabex.org.service.UserEmployeeService;
import com.garsabex.org.service.UserOrgService;
import com.garsabex.org.service.UserPositionService;
import com.garsabex.org.service.UserTitleService;
import com.garsabex.org.util.OrgConstants;

import javax.sql.DataSource;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * UserEmployeeService over the user_employee table.
 */
public class UserEmployeeServiceImpl extends JdbcServiceSupport implements UserEmployeeService {

	private static final String SELECT = "SELECT * FROM user_employee WHERE ";

	/**
	 * Shared SET list for insert and update. Each :name is read from the matching UserEmployeeDO
	 * property, so any property left null writes NULL to its column.
	 */
	private static final String COLUMNS = "user_id = :userId, code = :code, real_name = :realName,"
			+ " mobile = :mobile, email = :email, type = :type, status = :status, parent_user_id = :parentUserId,"
			+ " org_id = :orgId, title_id = :titleId, enabled = :enabled,"
			+ " resign_effective_date = :resignEffectiveDate, apply_person = :applyPerson";

	private final UserOrgService userOrgService;

	private final UserTitleService userTitleService;

	private final UserPositionService userPositionService;

	public UserEmployeeServiceImpl(DataSource dataSource, UserOrgService userOrgService,
			UserTitleService userTitleService, UserPositionService userPositionService) {
		super(dataSource);
		this.userOrgService = userOrgService;
		this.userTitleService = userTitleService;
		this.userPositionService = userPositionService;
	}

	/**
	 * Employees matching the condition, the disabled ones only with includeDisabled.
	 */
	private List<UserEmployeeDO> employees(boolean includeDisabled, String condition, Object... namesAndValues) {
		// Filters in memory after the query, so the SQL conditions never mention the enabled
		// column.
		List<UserEmployeeDO> employees = list(UserEmployeeDO.class, SELECT + condition, namesAndValues);
		if (!includeDisabled) {
			employees.removeIf(employee -> OrgConstants.DISABLED.equals(employee.getEnabled()));
		}
		return employees;
	}

	public Long insertUserEmployee(UserEmployeeDO userEmployeeDO) {
		return insert("INSERT INTO user_employee SET " + COLUMNS, userEmployeeDO);
	}

	public ResultCode insertUserEmployeeByUserId(Long userId) {
		return insertUserEmployeeByUserId(userId, EmployeeTypeEnum.DEFAULT);
	}

	public ResultCode insertUserEmployeeByUserId(Long userId, EmployeeTypeEnum empType) {
		// Rejects null, zero and negative ids before touching the table.
		if (userId == null || userId <= 0) {
			return ResultCode.USER_ID_ERROR;
		}
		// A second call for the same userId returns EMPLOYEE_EXISTS, so this path creates at most
		// one employee per userId.
		if (getUserEmployeeByUserId(userId) != null) {
			return ResultCode.EMPLOYEE_EXISTS;
		}
		UserEmployeeDO employee = new UserEmployeeDO();
		employee.setUserId(userId);
		// A new employee starts working and enabled, with code, names, organisation and title left
		// null.
		employee.setType(empType.getType());
		employee.setStatus(EmployeeStatusEnum.WORKING.getStatus());
		employee.setEnabled(OrgConstants.ENABLED);
		insertUserEmployee(employee);
		return ResultCode.SUCCESS;
	}

	public ResultCode deleteUserEmployeeById(Long id) {
		UserEmployeeDO employee = getUserEmployeeById(id);
		if (employee == null) {
			return ResultCode.ID_ERROR;
		}
		// Disabled direct reports count too, so an employee with any subordinate row cannot be
		// deleted.
		if (!getNextListByParentUserId(employee.getUserId(), true).isEmpty()) {
			return ResultCode.DELETE_CHILD_FIRST;
		}
		jdbc.update("DELETE FROM user_employee WHERE id = :id", params("id", id));
		return ResultCode.SUCCESS;
	}

	/**
	 * Validates in order and returns the first failing code: unknown id, unknown status, bad
	 * mobile, unknown title, then the parent checks. Only when every check passes are all COLUMNS
	 * overwritten from the given object.
	 */
	public ResultCode updateUserEmployee(UserEmployeeDO userEmployeeDO) {
		if (getUserEmployeeById(userEmployeeDO.getId()) == null) {
			return ResultCode.ID_ERROR;
		}
		Integer status = userEmployeeDO.getStatus();
		// Status is required; a null value fails here instead of being written as NULL.
		if (status == null || EmployeeStatusEnum.getEnumByCode(status) == null) {
			return ResultCode.STATUS_ERROR;
		}
		// A null mobile passes and clears the column; any other value must be exactly eleven
		// digits, so a ten-digit value fails.
		if (userEmployeeDO.getMobile() != null && !userEmployeeDO.getMobile().matches("\\d{11}")) {
			return ResultCode.MOBILE_ERROR;
		}
		if (userEmployeeDO.getTitleId() != null && userTitleService.getUserTitleById(userEmployeeDO.getTitleId()) == null) {
			return ResultCode.TITLE_ERROR;
		}
		Long parentUserId = userEmployeeDO.getParentUserId();
		if (parentUserId != null) {
			if (parentUserId.equals(userEmployeeDO.getUserId())) {
				return ResultCode.PARENT_CANNOT_YOUSELF;
			}
			if (getUserEmployeeByUserId(parentUserId) == null) {
				return ResultCode.PARENT_ID_ERROR;
			}
			// Climbs from the new parent toward the top; meeting this employee's userId means the
			// new parent sits below it. Example: if B reports to A and A is updated with parent B,
			// the climb from B reaches A and returns PARENT_CANNOT_YOUR_NEXT.
			for (Long above = getParentUserIdByUserId(parentUserId); above != null; above = getParentUserIdByUserId(above)) {
				if (above.equals(userEmployeeDO.getUserId())) {
					return ResultCode.PARENT_CANNOT_YOUR_NEXT;
				}
			}
		}
		update("UPDATE user_employee SET " + COLUMNS + " WHERE id = :id", userEmployeeDO);
		return ResultCode.SUCCESS;
	}

	public ResultCode updateUserEmployeeForCourier(UserEmployeeDO userEmployeeDO, List<Long> courierOrgDOIds) {
		if (userEmployeeDO.getParentUserId() == null) {
			return ResultCode.PARENT_EMPLOYEE_FIRST;
		}
		// An empty list, or any id with no organisation, fails before anything is written.
		if (courierOrgDOIds.isEmpty()
				|| courierOrgDOIds.stream().anyMatch(orgId -> userOrgService.getUserOrgById(orgId) == null)) {
			return ResultCode.CITY_ERROR;
		}
		// Links are replaced only when the employee update succeeds. The old links are deleted one
		// by one, then one link per given organisation is inserted, with positionId left unset.
		ResultCode result = updateUserEmployee(userEmployeeDO);
		if (result.isSuccess()) {
			for (UserPositionOrgDO link : userPositionService.getUserPositionOrgByEmployeeId(userEmployeeDO.getId())) {
				userPositionService.deleteUserPositionOrgById(link.getId());
			}
			for (Long orgId : courierOrgDOIds) {
				UserPositionOrgDO link = new UserPositionOrgDO();
				link.setEmployeeId(userEmployeeDO.getId());
				link.setUserId(userEmployeeDO.getUserId());
				link.setOrgId(orgId);
				userPositionService.insertUserPositionOrg(link);
			}
		}
		return result;
	}

	public UserEmployeeDO getUserEmployeeById(Long id) {
		return one(UserEmployeeDO.class, SELECT + "id = :id", "id", id);
	}

	public UserEmployeeDO getUserEmployeeByUserId(Long userId) {
		return one(UserEmployeeDO.class, SELECT + "user_id = :userId", "userId", userId);
	}

	public List<UserEmployeeDO> getUserEmployeeByCode(String code) {
		return employees(false, "code = :code", "code", code);
	}

	public UserEmployeeDO getUserEmployeeByMobile(String mobile) {
		return one(UserEmployeeDO.class, SELECT + "mobile = :mobile", "mobile", mobile);
	}

	public List<UserEmployeeDO> getUserEmployeeByMobileOrRealName(String mobile_or_realName) {
		return getUserEmployeeByMobileOrRealName(mobile_or_realName, false);
	}

	public List<UserEmployeeDO> getUserEmployeeByMobileOrName(String mobile_or_name) {
		// Wraps the key in % for a substring match on mobile or real name; any % or _ inside the
		// key also acts as a wildcard.
		return employees(false, "mobile LIKE :key OR real_name LIKE :key", "key", "%" + mobile_or_name + "%");
	}

	public List<UserEmployeeDO> getUserEmployeeByMobileOrRealName(String mobile_or_realName, boolean includeDisabled) {
		return employees(includeDisabled, "mobile = :key OR real_name = :key", "key", mobile_or_realName);
	}

	public UserEmployeeDO getParentByUserId(Long userId) {
		// Self-join from the employee to the row whose user_id equals its parent_user_id. Gives
		// null when either row is missing.
		return one(UserEmployeeDO.class, "SELECT p.* FROM user_employee p JOIN user_employee e"
				+ " ON e.parent_user_id = p.user_id WHERE e.user_id = :userId", "userId", userId);
	}

	public Long getParentUserIdByUserId(Long userId) {
		UserEmployeeDO employee = getUserEmployeeByUserId(userId);
		return employee == null ? null : employee.getParentUserId();
	}

	public List<UserEmployeeDO> getNextListByParentUserId(Long parentUserId) {
		return getNextListByParentUserId(parentUserId, false);
	}

	public List<UserEmployeeDO> getNextListByParentUserId(Long parentUserId, boolean includeDisabled) {
		return employees(includeDisabled, "parent_user_id = :parentUserId", "parentUserId", parentUserId);
	}

	public List<UserEmployeeDO> getAllNextListByParentUserId(Long parentUserId) {
		// Breadth-first: direct reports come first, then each one's reports are appended in turn.
		// A disabled employee and everyone below it are left out, since that employee's reports
		// are never fetched.
		return withDescendants(getNextListByParentUserId(parentUserId),
				employee -> getNextListByParentUserId(employee.getUserId()));
	}

	public List<UserEmployeeDO> getNextListByParentId(Long parentId) {
		return getNextListByParentId(parentId, false);
	}

	public List<UserEmployeeDO> getNextListByParentId(Long parentId, boolean includeDisabled) {
		// Takes the parent's record id rather than its userId, and finds the reports through that
		// row's user_id.
		return employees(includeDisabled, "parent_user_id IN (SELECT user_id FROM user_employee WHERE id = :parentId)",
				"parentId", parentId);
	}

	public UserOrgDO getUserOrgByUserId(Long userId) {
		UserEmployeeDO employee = getUserEmployeeByUserId(userId);
		return employee == null ? null : userOrgService.getUserOrgById(employee.getOrgId());
	}

	public UserTitleDO getUserTitleByUserId(Long userId) {
		UserEmployeeDO employee = getUserEmployeeByUserId(userId);
		return employee == null ? null : userTitleService.getUserTitleById(employee.getTitleId());
	}

	public List<UserEmployeeDO> getUserEmployeeList(String code, String email) {
		return getUserEmployeeList(code, email, false);
	}

	public List<UserEmployeeDO> getUserEmployeeList(String code, String email, boolean includeDisabled) {
		// A null code or email matches any value, so passing both null lists every enabled
		// employee.
		return employees(includeDisabled, "(:code IS NULL OR code = :code) AND (:email IS NULL OR email = :email)",
				"code", code, "email", email);
	}

	public ResultCode updateEmployeeStatus(EmployeeTypeEnum employeeType, Date resignEffectiveDate, Long applyPerson,
			EmployeeStatusEnum status) {
		// Updates every employee of the given type at once, not a single employee; changed holds
		// the number of rows updated.
		int changed = jdbc.update("UPDATE user_employee SET status = :status, resign_effective_date = :date,"
				+ " apply_person = :applyPerson WHERE type = :type", params("status", status.getStatus(),
				"date", resignEffectiveDate, "applyPerson", applyPerson, "type", employeeType.getType()));
		if (changed > 0) {
			return ResultCode.SUCCESS;
		}
		// When no row changed, a courier leaving gives COURIER_LEAVE_FAIL and any other case gives
		// FAIL.
		return employeeType == EmployeeTypeEnum.COURIER && status == EmployeeStatusEnum.LEAVE
				? ResultCode.COURIER_LEAVE_FAIL : ResultCode.FAIL;
	}

	public List<UserEmployeeDO> getUserEmployeeListByOrgCode(String orgCode) {
		return getUserEmployeeListByOrgCode(orgCode, false);
	}

	public List<UserEmployeeDO> getUserEmployeeListByOrgCode(String orgCode, boolean includeDisabled) {
		return getUserEmployeeListByOrgCode(orgCode, includeDisabled, false);
	}

	public List<UserEmployeeDO> getUserEmployeeListByOrgCode(String orgCode, boolean includeDisabled, boolean includeChild) {
		UserOrgDO org = userOrgService.getUserOrgByCode(orgCode);
		// An unknown code gives an empty, modifiable list rather than null.
		if (org == null) {
			return new ArrayList<>();
		}
		List<UserOrgDO> orgs = includeChild ? userOrgService.getOrgAndChildOrgListById(org.getId()) : List.of(org);
		// The named-parameter template expands the id list into the IN clause.
		return employees(includeDisabled, "org_id IN (:orgIds)", "orgIds", orgs.stream().map(UserOrgDO::getId).toList());
	}

	public List<UserEmployeeDO> searchUserEmployee(Map<String, Object> params) {
		// Each key that is absent or null in the map leaves its condition open, so an empty map
		// lists every enabled employee.
		return employees(false, "(:orgId IS NULL OR org_id = :orgId) AND (:code IS NULL OR code = :code)"
				+ " AND (:realName IS NULL OR real_name = :realName) AND (:mobile IS NULL OR mobile = :mobile)",
				"orgId", params.get("orgId"), "code", params.get("code"), "realName", params.get("realName"),
				"mobile", params.get("mobile"));
	}

	public List<UserEmployeeDO> getInWorkUserEmployee() {
		// SQL checks only the working status; employees then removes disabled rows, leaving
		// enabled employees in working status.
		return employees(false, "status = :status", "status", EmployeeStatusEnum.WORKING.getStatus());
	}
}
