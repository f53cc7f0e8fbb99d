/*
 * Walks a String-keyed map one entry at a time. advance copies the next key and value into fields
 * read by the getters, and returns false once entries run out, leaving the last entry in place.
 */
package com.sap.cloud.mobile.odata.core;

import java.util.Iterator;
import java.util.Map;

public class MapEntryIterator {
	private final Iterator<Map.Entry<String, Object>> entries;

	private String key = "";

	private Object value;

	MapEntryIterator(Map<String, Object> entries) {
		this.entries = entries.entrySet().iterator();
	}

	public final String getKey() {
		return key;
	}

	public final Object getValue() {
		return value;
	}

	public final boolean advance() {
		if (entries.hasNext()) {
			Map.Entry<String, Object> entry = entries.next();
			key = entry.getKey();
			value = entry.getValue();
			return true;
		}
		return false;
	}
}
