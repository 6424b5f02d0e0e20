package com.garsabex.org.domain;

import java.io.Serializable;

/**
 * Serializable link row that joins one user title id to one role id, with an Integer isDefaultRole
 * flag. It has only getters and setters, and its boxed fields may be null.
 */
public class UserTitleRoleDO implements Serializable {

	private static final long serialVersionUID = 6254498440258710503L;

	private Long id;
    
    private Long userTitleId;
    
    private Long roleId;
    
    private Integer isDefaultRole;

	public Integer getIsDefaultRole() {
		return isDefaultRole;
	}

	public void setIsDefaultRole(Integer isDefaultRole) {
		this.isDefaultRole = isDefaultRole;
	}

	public Long getId() {
		return id;
	}

	public Long getUserTitleId() {
		return userTitleId;
	}

	public Long getRoleId() {
		return roleId;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setUserTitleId(Long userTitleId) {
		this.userTitleId = userTitleId;
	}

	public void setRoleId(Long roleId) {
		this.roleId = roleId;
	}

}
