/*
 * Holds one long, starting at zero, that callers change in place; add wraps on overflow as Java
 * long addition does.
 */
package com.sap.cloud.mobile.odata.core;

public class MutableLong {
	private long value = 0;

	public MutableLong() {
		super();
	}

	public void add(long delta) {
		this.setValue(this.getValue() + delta);
	}

	public final long getValue() {
		return value;
	}

	public final void setValue(long value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return LongStrings.toDecimalString(getValue());
	}
}
