/*
 * Maps property path strings to OperationBase values held in a StringMap that also serves as the
 * collection's delegate.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.AbstractEntryMap;
import com.sap.cloud.mobile.odata.core.StringMap;

/**
 * Property path to value map.
 */
public class PropertyMap4 extends CollectionValue {

	public PropertyMap4(int capacity) {
		// Integer.MIN_VALUE keeps the shared StringMap.EMPTY, which is how the EMPTY constant
		// below is built.
		if ( capacity != Integer.MIN_VALUE) {
			this.values = new StringMap(capacity);
		}
	}
	
	@Override
	public AbstractEntryMap getDelegate() {
		return this.values;
	}

	public OperationBase get(String path) {
		Object result = this.values.getOrNull(path);
		// Absent paths return null; present entries are cast back to OperationBase.
		return result != null ? PropertyPathCast.cast (result) : null;
	}

	public void put(String path, OperationBase value) {
		this.values.put(path, value);
	}
	
	public PropertyMap4 with(String path, OperationBase value) {
		this.put (path, value);
		return this;
	}

	private StringMap values = StringMap.EMPTY;
	public static final PropertyMap4 EMPTY = new PropertyMap4(Integer.MIN_VALUE);
}
