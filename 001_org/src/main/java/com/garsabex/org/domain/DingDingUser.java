/*
 * Serializable holder for one DingDing user's fields. DingDingServiceImpl fills it from an
 * employee record and sends it as the JSON body of DingDing's user create and update calls: userid
 * carries the employee code and position carries the title name.
 */
package com.garsabex.org.domain;

import java.io.Serializable;

/**
 * A DingDing user; userid is DingDing's own id.
 */
public class DingDingUser implements Serializable {

	private static final long serialVersionUID = 1L;

	private String userid;

	private String name;

	private String mobile;

	private String email;

	private String position;

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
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

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}
}
