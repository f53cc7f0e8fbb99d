/*
 * Keeps a set of objects that may include null, storing non-null values in a HashSet and null as a
 * flag, so size counts null as one member. freeze makes the set read-only, and any later add
 * throws ImmutableException. EMPTY is a shared frozen instance.
 */
package com.sap.cloud.mobile.odata.core;

import java.util.HashSet;

public class NullableObjectSet {
	public NullableObjectSet(int expectedSize) {
		super();
		IntMath.max(0, expectedSize);
		this.items = new java.util.HashSet<Object>(expectedSize);
	}

	private static final NullableObjectSet createEmpty() {
		NullableObjectSet result = new NullableObjectSet(0);
		result.freeze();
		return result;
	}

	public static final NullableObjectSet EMPTY = createEmpty();

	private boolean mutable = true;

	private HashSet<Object> items;

	private boolean hasNull = false;

	public final void add(Object value) {
		if (!mutable) {
			throw new ImmutableException();
		}
		if (value == null) {
			hasNull = true;
		} else {
			items.add(value);
		}
	}

	public final void copyTo(ObjectList output) {
		if (hasNull) {
			// Null, if present, goes first; the rest follow HashSet iteration order, which is
			// unspecified.
			output.add(null);
		}
		for (Object value : items) {
			output.add(value);
		}
	}

	public final boolean contains(Object value) {
		if (value == null) {
			return hasNull;
		} else {
			return items.contains(value);
		}
	}

	public final boolean isEmpty() {
		return size() == 0;
	}

	public final void freeze() {
		if (mutable) {
			mutable = false;
		}
	}

	public final int size() {
		return items.size() + (hasNull ? 1 : 0);
	}

	public final ObjectList toList() {
		// Sized to size(), so the list has room for null plus every item.
		ObjectList output = new ObjectList(size());
		this.copyTo(output);
		return output;
	}

	@Override
	public final String toString() {
		return toList().toString();
	}
}
