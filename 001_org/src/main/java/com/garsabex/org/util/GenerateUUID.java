package com.garsabex.org.util;

import java.util.concurrent.atomic.AtomicLong;

/**
 * 
 * 生成ID类
 */
public class GenerateUUID {
	public static AtomicLong id = new AtomicLong();
	public static long getUUID() {
		// Wraps to 0 a little before Long.MAX_VALUE; the check and the increment are one atomic
		// update, so concurrent callers never receive the same id.
		return id.updateAndGet(v -> (v > Long.MAX_VALUE - 1000 ? 0 : v) + 1) - 1;
	}
    
}
