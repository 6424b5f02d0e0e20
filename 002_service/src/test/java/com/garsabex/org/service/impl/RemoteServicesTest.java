/*
 * Runs the DingDing and HR cloud services against RemoteStubServer on the loopback address, with
 * one employee in org hq.
 */
package com.garsabex.org.service.impl;

import com.garsabex.org.domain.DingDingUser;
import com.garsabex.org.domain.UserEmployeeDO;
import com.garsabex.org.service.DingDingService;
import com.garsabex.org.service.OneHRCloudService;
import com.garsabex.org.stub.RemoteStubServer;
import com.garsabex.org.util.OrgConstants;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import java.io.IOException;

import static org.junit.jupiter.api.Assertions.*;

class RemoteServicesTest extends ServiceTestBase {

	/**
	 * Port 0 lets the system pick a free port, and baseUrl, initialized after it, reads the one
	 * chosen.
	 */
	private final RemoteStubServer stub = new RemoteStubServer(0);
	private final String baseUrl = "http://localhost:" + stub.getPort();
	private final UserEmployeeDO employee = employee(1L, null, org("hq", OrgConstants.ZERO));

	RemoteServicesTest() throws IOException {
	}

	@AfterEach
	void stop() {
		stub.stop();
	}

	@Test
	void dingDingUsersFollowTheEmployeesAndTheHrCloudHoldsWhatWasSynced() {
		DingDingService dingDing = new DingDingServiceImpl(employeeService, baseUrl);
		dingDing.initDingDingUK();
		employee.setMobile("13900000001");
		employeeService.updateUserEmployee(employee);
		dingDing.updateEmpInfo2DingDing();
		// The stub keys users by userid, and the test expects this employee to be stored under its
		// code E1.
		assertEquals("13900000001", stub.getUser("E1").get("mobile").getAsString());
		String userid = dingDing.addDingDingUser(new DingDingUser());
		assertNotNull(stub.getUser(userid));
		dingDing.deleteDingDingUser(userid);
		assertNull(stub.getUser(userid));
		// A second delete gets an error answer from the stub, which the service turns into
		// IllegalStateException.
		assertThrows(IllegalStateException.class, () -> dingDing.deleteDingDingUser(userid));

		OneHRCloudService hrCloud = new OneHRCloudServiceImpl(employeeService, orgService, baseUrl);
		// The stub answers with how many items it received, and one org exists.
		assertTrue(hrCloud.syncOrgData().contains("\"received\":1"));
		hrCloud.syncEmpData();
		String data = hrCloud.getSyncHRData();
		assertTrue(data.contains("\"code\":\"hq\"") && data.contains("\"mobile\":\"13900000001\""), data);
	}
}
