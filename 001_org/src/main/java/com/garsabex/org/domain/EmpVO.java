/*
 * Flat, serializable view of one employee, assembled by EmpQueryServiceImpl. Identity, contact,
 * type and status are copied straight from the employee record, while the organisation code and
 * name and the title name come from separate lookups and stay null when a lookup finds nothing.
 */
package com.garsabex.org.domain;

import java.io.Serializable;

/**
 * Employee view built from the employee, its organisation and its title.
 */
public class EmpVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long userId;

	private String empCode;

	private String empName;

	private String mobile;

	private String email;

	/**
	 * Copied unchanged from the record's type, an EmployeeTypeEnum code.
	 */
	private Integer empType;

	private Integer status;

	/**
	 * Set only when the employee's organisation is found, together with orgName.
	 */
	private String orgCode;

	private String orgName;

	private String titleName;

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public String getEmpCode() {
		return empCode;
	}

	public void setEmpCode(String empCode) {
		this.empCode = empCode;
	}

	public String getEmpName() {
		return empName;
	}

	public void setEmpName(String empName) {
		this.empName = empName;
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

	public Integer getEmpType() {
		return empType;
	}

	public void setEmpType(Integer empType) {
		this.empType = empType;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public String getOrgCode() {
		return orgCode;
	}

	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public String getTitleName() {
		return titleName;
	}

	public void setTitleName(String titleName) {
		this.titleName = titleName;
	}
}
