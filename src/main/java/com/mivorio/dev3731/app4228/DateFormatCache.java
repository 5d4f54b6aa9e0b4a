/*
 * Gives each thread its own cache of UTC SimpleDateFormat objects keyed by pattern; the map is
 * softly referenced and rebuilt empty once the collector clears it.
 */
package com.mivorio.dev3731.app4228;

import java.lang.ref.SoftReference;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

final class DateFormatCache {
	private static final ThreadLocal<SoftReference<Map<String, SimpleDateFormat>>> threadCache = new DateFormatThreadLocal();

	public static SimpleDateFormat getDateFormat(final String format, final boolean isSystemLocale) {
		Map<String, SimpleDateFormat> cache = threadCache.get().get();

		if(cache == null) {
			cache = new HashMap<>();
			threadCache.set(new SoftReference<>(cache));
		}

		// Keyed by pattern alone, so the locale flag applies only on a thread's first call for
		// that pattern.
		SimpleDateFormat dateFormat = cache.get(format);
		if(dateFormat == null) {
			if(isSystemLocale) {
				dateFormat = new SimpleDateFormat(format, Locale.getDefault());
			} else {
				dateFormat = new SimpleDateFormat(format, Locale.US);
			}
			dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
			cache.put(format, dateFormat);
		}

		return dateFormat;
	}
}
