/*
 * Serializable link between an employee and an organisation. The courier update in
 * UserEmployeeServiceImpl deletes all of an employee's links and inserts one per given
 * organisation, filling both the employee's record id and its userId.
 */
package com.garsabex.org.domain;

import java.io.Serializable;

/**
 * Link row between a position, an organisation and an employee.
 */
public class UserPositionOrgDO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;

	private Long positionId;

	private Long orgId;

	/**
	 * The employee's record id, not its userId.
	 */
	private Long employeeId;

	private Long userId;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getPositionId() {
		return positionId;
	}

	public void setPositionId(Long positionId) {
		this.positionId = positionId;
	}

	public Long getOrgId() {
		return orgId;
	}

	public void setOrgId(Long orgId) {
		this.orgId = orgId;
	}

	public Long getEmployeeId() {
		return employeeId;
	}

	public void setEmployeeId(Long employeeId) {
		this.employeeId = employeeId;
	}

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}
}
