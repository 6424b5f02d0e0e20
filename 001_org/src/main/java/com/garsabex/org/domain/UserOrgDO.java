/*
 * Serializable organisation row. Organisations form a tree through parentId, the id of the parent
 * node, and each employee points at one node through its orgId.
 */
package com.garsabex.org.domain;

import java.io.Serializable;

/**
 * Organisation node, linked upward through parentId.
 */
public class UserOrgDO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;

	private String name;

	/**
	 * The key that the employee service's orgCode queries resolve to a node before searching by
	 * id.
	 */
	private String code;

	private Long parentId;

	private Integer type;

	private Integer sortNo;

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

	public Long getParentId() {
		return parentId;
	}

	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public Integer getSortNo() {
		return sortNo;
	}

	public void setSortNo(Integer sortNo) {
		this.sortNo = sortNo;
	}
}
