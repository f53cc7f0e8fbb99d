/*
 * Maps names to EnumType2 values in a StringMap that CollectionValue reaches through getDelegate.
 * Lookups return null for an absent name, and copy collects the stored values into an
 * EnumTypeList.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.AbstractEntryMap;
import com.sap.cloud.mobile.odata.core.StringMap;

/**
 * Represents properties mapped by name.
 */
public class PropertyMap extends CollectionValue {

	public static final PropertyMap EMPTY = new PropertyMap(Integer.MIN_VALUE);
	public PropertyMap() { this(16); }

	/**
	 * Integer.MIN_VALUE skips allocation, so that instance, EMPTY, keeps sharing StringMap.EMPTY;
	 * any other capacity gets its own map.
	 */
	public PropertyMap(int capacity) {
		if (capacity != Integer.MIN_VALUE) {
			_entries = new StringMap(capacity);
		}
	}

	public boolean hasProperty(String name) {
		return _entries.containsKey(name);
	}

	public EnumType2 getProperty(String name) {
		final Object value = _entries.getOrNull(name);
		return value != null ? EnumTypeCaster.cast(value) : null;
	}

	public void putProperty(String name, EnumType2 property) { _entries.put(name, property); }

	public EnumTypeList copy() {
		EnumTypeList result = new EnumTypeList(size());
		_entries.addValuesTo(result.getStore());
		return result;
	}

	@Override
	public AbstractEntryMap getDelegate() { return _entries; }

	public EnumTypeList trimmedCopy() { return copy().copy(); }

	private StringMap _entries = StringMap.EMPTY;
}
