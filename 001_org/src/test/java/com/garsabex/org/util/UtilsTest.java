/*
 * Checks the shared id counter and the per-key call counters. Ids rise by one and wrap to zero
 * past a limit. With a maximum of 1, a key counts as overflowing at eleven counts but not at ten.
 */
package com.garsabex.org.util;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class UtilsTest {

	@Test
	void idsIncreaseAndWrapToZeroPastTheLimit() {
		long first = GenerateUUID.getUUID();
		assertEquals(first + 1, GenerateUUID.getUUID());
		// The id after Long.MAX_VALUE - 1000 is 0, not Long.MAX_VALUE - 999.
		GenerateUUID.id.set(Long.MAX_VALUE - 1000);
		assertEquals(Long.MAX_VALUE - 1000, GenerateUUID.getUUID());
		assertEquals(0L, GenerateUUID.getUUID());
		assertEquals(1L, GenerateUUID.getUUID());
	}

	private static void add(String key, int times) {
		for (int i = 0; i < times; i++) {
			TpsUtils.addTps(key);
		}
	}

	@Test
	void countsShowAndOverflowPastMaxTpsTimesWindow() {
		assertFalse(TpsUtils.isOverFlow("never-counted", 0));
		add("orders", 10);
		assertEquals(10, TpsUtils.getTps("orders"));
		assertFalse(TpsUtils.isOverFlow("orders", 1));
		add("orders", 1);
		assertTrue(TpsUtils.isOverFlow("orders", 1));
	}

	@Test
	void reSetTpsLowersTheDefaultOfAKeyName() {
		String sms = TpsUtils.KEY.sms.getName();
		add(sms, 11);
		assertFalse(TpsUtils.isOverFlow(sms, 1));
		// After this reset, eleven counts overflow even with 1000 passed, so the value set by name
		// takes precedence over the passed maximum.
		TpsUtils.reSetTps(sms, 1);
		assertTrue(TpsUtils.isOverFlow(sms, 1000));
	}
}
