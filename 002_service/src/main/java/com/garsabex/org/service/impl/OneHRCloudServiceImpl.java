/*
 * Sends the working employees and all organisations to the HR cloud as JSON POST bodies, and
 * fetches HR data with a GET. The cloud's response body is returned as a string without
 * inspection, and transport failures surface as IllegalStateException from send.
 */
package com.garsabex.org.service.impl;

import com.garsabex.org.service.OneHRCloudService;
import com.garsabex.org.service.UserEmployeeService;
import com.garsabex.org.service.UserOrgService;

/**
 * OneHRCloudService over the HR cloud at the given base URL; each call returns the cloud's answer.
 */
public class OneHRCloudServiceImpl extends HttpJsonSupport implements OneHRCloudService {

	private final UserEmployeeService userEmployeeService;

	private final UserOrgService userOrgService;

	public OneHRCloudServiceImpl(UserEmployeeService userEmployeeService, UserOrgService userOrgService, String baseUrl) {
		super(baseUrl);
		this.userEmployeeService = userEmployeeService;
		this.userOrgService = userOrgService;
	}

	public String syncEmpData() {
		return send("/hr/sync/emps", userEmployeeService.getInWorkUserEmployee());
	}

	public String syncOrgData() {
		return send("/hr/sync/orgs", userOrgService.getAllOrgList());
	}

	public String getSyncHRData() {
		return send("/hr/data", null);
	}
}
