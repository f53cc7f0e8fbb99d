/*
 * Holds one int, starting at zero, that callers change in place; add wraps on overflow as Java int
 * addition does.
 */
package com.sap.cloud.mobile.odata.core;

public class MutableInt {
	private int value = 0;

	public MutableInt() {
		super();
	}

	public void add(int delta) {
		this.setValue(this.getValue() + delta);
	}

	public final int getValue() {
		return value;
	}

	public final void setValue(int value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return IntegerFormat.toDecimalString(getValue());
	}
}
