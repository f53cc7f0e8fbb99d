/*
 * Collection value whose entries live in a StringMap, which getDelegate hands to the
 * CollectionValue base.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.AbstractEntryMap;
import com.sap.cloud.mobile.odata.core.StringMap;

/**
 * Collection value backed by a string map
 */
class ArrayHolder extends CollectionValue {
	public static final ArrayHolder EMPTY = new ArrayHolder(Integer.MIN_VALUE);

	private StringMap storage = StringMap.EMPTY;

	public ArrayHolder() {
		this(16);
	}

	public ArrayHolder(int capacity) {
		super();
		// Integer.MIN_VALUE is a sentinel, so EMPTY keeps the shared StringMap.EMPTY and allocates
		// no map of its own.
		if (capacity != Integer.MIN_VALUE) {
			this.storage = new StringMap(capacity);
		}
	}

	@Override
	public AbstractEntryMap getDelegate() {
		return storage;
	}
}
