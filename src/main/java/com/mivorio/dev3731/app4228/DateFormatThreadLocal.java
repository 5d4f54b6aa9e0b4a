package com.mivorio.dev3731.app4228;

import java.lang.ref.SoftReference;
import java.util.HashMap;

final class DateFormatThreadLocal extends ThreadLocal {
	@Override
	protected final Object initialValue() {
		// Each thread starts with its own empty map, held softly.
		return new SoftReference(new HashMap());
	}
}
