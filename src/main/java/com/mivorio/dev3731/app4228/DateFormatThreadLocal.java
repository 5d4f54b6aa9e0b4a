/*
 * Starts each thread with a soft reference to an empty pattern-to-formatter map for
 * DateFormatCache.
 */
package com.mivorio.dev3731.app4228;

import java.lang.ref.SoftReference;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

final class DateFormatThreadLocal extends ThreadLocal<SoftReference<Map<String, SimpleDateFormat>>> {
	@Override
	protected final SoftReference<Map<String, SimpleDateFormat>> initialValue() {
		return new SoftReference<>(new HashMap<>());
	}
}
