/*
 * Serializable data holder for one position record: name and code with their full forms, a parent
 * id, sort order, leaf and enabled flags, a description, and links by id to an org and a user
 * title. It has only getters and setters and does no validation. Every field is a boxed type, so
 * any of them may be null until set.
 */
package com.garsabex.org.domain;

import java.io.Serializable;

public class UserPositionDO implements Serializable {

	/**
	 * A fixed value means Java serialization does not derive one from the class shape, so adding
	 * fields keeps old serialized forms readable.
	 */
	private static final long serialVersionUID = -2247930254680304681L;

	private Long id;

    private String name;

    private String code;

    private String fullName;

    private String fullCode;

    /**
     * Parent record's id; nothing here keeps it different from id or free of cycles.
     */
    private Long parentid;

    private Integer sortno;

    /**
     * Integer flag rather than boolean, so null, 0, 1 or any other value can be stored.
     */
    private Integer isleaf;
    
    private Integer enabled;
    
    /**
     * The name is spelled destription throughout, including the getter and setter, so any field
     * mapping must use that spelling.
     */
    private String destription;
    
    private Long orgId;
    
    private Long userTitleId;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getFullName() {
        return fullName;
    }

    public String getFullCode() {
        return fullCode;
    }

    public Long getParentid() {
        return parentid;
    }

    public Integer getSortno() {
        return sortno;
    }

    public Integer getIsleaf() {
        return isleaf;
    }

    public Integer getEnabled() {
        return enabled;
    }

    public String getDestription() {
        return destription;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setFullCode(String fullCode) {
        this.fullCode = fullCode;
    }

    public void setParentid(Long parentid) {
        this.parentid = parentid;
    }

    public void setSortno(Integer sortno) {
        this.sortno = sortno;
    }

    public void setIsleaf(Integer isleaf) {
        this.isleaf = isleaf;
    }

    public void setEnabled(Integer enabled) {
        this.enabled = enabled;
    }

    public void setDestription(String destription) {
        this.destription = destription;
    }

	public Long getOrgId() {
		return orgId;
	}

	public Long getUserTitleId() {
		return userTitleId;
	}

	public void setOrgId(Long orgId) {
		this.orgId = orgId;
	}

	public void setUserTitleId(Long userTitleId) {
		this.userTitleId = userTitleId;
	}
}
