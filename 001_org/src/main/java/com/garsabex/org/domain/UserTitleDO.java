/*
 * Serializable title row that an employee points at through titleId. Only its name is read by the
 * shown services: it becomes an EmpVO's titleName and the position sent to DingDing.
 */
package com.garsabex.org.domain;

import java.io.Serializable;

/**
 * User title; type holds a TitleTypeEnum type.
 */
public class UserTitleDO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;

	private String name;

	private String code;

	private Integer type;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}
}
