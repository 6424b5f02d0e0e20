package com.garsabex.org.util;

import java.util.concurrent.atomic.AtomicLong;

/**
 * 
 * 生成ID类
 */
public class GenerateUUID {
	public static AtomicLong id = new AtomicLong();
	public static long getUUID() {
		// Wraps to 0 a little before Long.MAX_VALUE; the check and the increment are separate
		// atomic steps, so concurrent callers can still receive duplicate ids.
		if (id.get() > 9223372036854774807L) {
			id.set(0);
		}
		return id.getAndIncrement();
	}
    
}
