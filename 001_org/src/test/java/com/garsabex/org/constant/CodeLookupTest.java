/*
 * Checks that the status, type and title enums find their constants both by code and by display
 * value, that an unknown title code gives null, and that SUCCESS is the only ResultCode reporting
 * success.
 */
package com.garsabex.org.constant;

import com.garsabex.org.domain.ResultCode;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class CodeLookupTest {

	@Test
	void codesAndNamesFindTheirConstants() {
		assertEquals(EmployeeStatusEnum.LEAVE, EmployeeStatusEnum.getEnumByCode(-1));
		assertEquals(EmployeeStatusEnum.WORKING, EmployeeStatusEnum.getEnumByValue("正式员工"));
		assertEquals(EmployeeTypeEnum.COURIER, EmployeeTypeEnum.getEnumByCode(1));
		assertEquals(EmployeeTypeEnum.ZONGBU, EmployeeTypeEnum.getEnumByValue("总部"));
		assertEquals(EmployeeTitleEnum.T0065, EmployeeTitleEnum.getEnumByCode("0065"));
		assertEquals(EmployeeTitleEnum.T0113, EmployeeTitleEnum.getEnumByValue("闪电侠"));
		assertNull(EmployeeTitleEnum.getEnumByCode("1"));
		// Loops over every constant, so any ResultCode added later other than SUCCESS must keep
		// isSuccess false.
		for (ResultCode code : ResultCode.values()) {
			assertEquals(code == ResultCode.SUCCESS, code.isSuccess(), code.name());
		}
	}
}
