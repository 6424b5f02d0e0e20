/*
 * Serializable row of the user_employee table. UserEmployeeServiceImpl maps it from columns and
 * writes it back through the named parameters of its COLUMNS list, so every property here has a
 * matching column. Employees form a reporting tree through parentUserId, which holds another
 * employee's userId rather than its id; orgId and titleId point at organisation and title rows.
 */
package com.garsabex.org.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * Employee record; type and status hold EmployeeTypeEnum and EmployeeStatusEnum codes.
 */
public class UserEmployeeDO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Key generated on insert. Deletes, updates and position links use this id, while most lookups
	 * go by userId.
	 */
	private Long id;

	private Long userId;

	private String code;

	private String realName;

	private String mobile;

	private String email;

	private Integer type;

	private Integer status;

	/**
	 * userId of the superior. Updates reject this employee's own userId and any userId found below
	 * it in the tree, so the climb from any employee to the top never loops through itself.
	 */
	private Long parentUserId;

	private Long orgId;

	private Long titleId;

	/**
	 * Compared with OrgConstants.DISABLED. Rows with that value are dropped from the list queries
	 * unless disabled ones are asked for; single-row lookups keep them.
	 */
	private Integer enabled;

	private Date resignEffectiveDate;

	private Long applyPerson;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public Long getParentUserId() {
		return parentUserId;
	}

	public void setParentUserId(Long parentUserId) {
		this.parentUserId = parentUserId;
	}

	public Long getOrgId() {
		return orgId;
	}

	public void setOrgId(Long orgId) {
		this.orgId = orgId;
	}

	public Long getTitleId() {
		return titleId;
	}

	public void setTitleId(Long titleId) {
		this.titleId = titleId;
	}

	public Integer getEnabled() {
		return enabled;
	}

	public void setEnabled(Integer enabled) {
		this.enabled = enabled;
	}

	public Date getResignEffectiveDate() {
		return resignEffectiveDate;
	}

	public void setResignEffectiveDate(Date resignEffectiveDate) {
		this.resignEffectiveDate = resignEffectiveDate;
	}

	public Long getApplyPerson() {
		return applyPerson;
	}

	public void setApplyPerson(Long applyPerson) {
		this.applyPerson = applyPerson;
	}
}
