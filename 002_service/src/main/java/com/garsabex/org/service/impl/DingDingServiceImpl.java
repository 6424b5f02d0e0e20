/*
 * Pushes employees to DingDing over HTTP. Each working employee becomes a DingDingUser, whose
 * userid is the employee code and whose position is the title name, and is posted to the user
 * create or update path. Every request goes through call, which parses the JSON answer and throws
 * when errcode is not 0. A failure part-way through a loop therefore stops it, and the users
 * already sent stay changed on DingDing.
 */
package com.garsabex.org.service.impl;

import com.garsabex.org.domain.DingDingUser;
import com.garsabex.org.domain.UserEmployeeDO;
import com.garsabex.org.domain.UserTitleDO;
import com.garsabex.org.service.DingDingService;
import com.garsabex.org.service.UserEmployeeService;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

/**
 * DingDingService over DingDing's user calls at the given base URL; an employee's code is its
 * DingDing userid.
 */
public class DingDingServiceImpl extends HttpJsonSupport implements DingDingService {

	private final UserEmployeeService userEmployeeService;

	public DingDingServiceImpl(UserEmployeeService userEmployeeService, String baseUrl) {
		super(baseUrl);
		this.userEmployeeService = userEmployeeService;
	}

	/**
	 * DingDing's answer; one with an error code throws.
	 */
	private JsonObject call(String path, Object body) {
		JsonObject answer = JsonParser.parseString(send(path, body)).getAsJsonObject();
		if (answer.get("errcode").getAsInt() != 0) {
			throw new IllegalStateException("DingDing " + path + ": " + answer.get("errmsg").getAsString());
		}
		return answer;
	}

	private DingDingUser toDingDingUser(UserEmployeeDO employee) {
		DingDingUser user = new DingDingUser();
		user.setUserid(employee.getCode());
		user.setName(employee.getRealName());
		user.setMobile(employee.getMobile());
		user.setEmail(employee.getEmail());
		// The title lookup costs one more query per employee; a missing title leaves position
		// null.
		UserTitleDO title = userEmployeeService.getUserTitleByUserId(employee.getUserId());
		user.setPosition(title == null ? null : title.getName());
		return user;
	}

	public void updateEmpInfo2DingDing() {
		for (UserEmployeeDO employee : userEmployeeService.getInWorkUserEmployee()) {
			call("/user/update", toDingDingUser(employee));
		}
	}

	public void initDingDingUK() {
		for (UserEmployeeDO employee : userEmployeeService.getInWorkUserEmployee()) {
			addDingDingUser(toDingDingUser(employee));
		}
	}

	public void deleteDingDingUser(String ukUserId) {
		call("/user/delete", Map.of("userid", ukUserId));
	}

	public String addDingDingUser(DingDingUser dingDingUser) {
		// Returns the userid that DingDing reports in its create answer.
		return call("/user/create", dingDingUser).get("userid").getAsString();
	}
}
