package com.sap.cloud.mobile.odata.core;

/**
 * An IntArray that also carries a 'count' property; all elements start as -1.
 */
public class CountingIntArray extends IntArray {
	private int count = 0;

	/**
	 * count is stored as given and is never checked against capacity. Every one of the capacity
	 * slots is set to -1.
	 */
	public CountingIntArray(int count, int capacity) {
		super(capacity);
		this.setCount(count);
		for (int i = 0; i < capacity; i++) {
			this.set(i, -1);
		}
	}

	public final int getCount() {
		return count;
	}

	public final void setCount(int count) {
		this.count = count;
	}

}
