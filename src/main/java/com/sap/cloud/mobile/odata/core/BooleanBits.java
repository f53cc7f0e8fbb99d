package com.sap.cloud.mobile.odata.core;

/**
 * BooleanBits uses a boolean array as its internal storage.
 */
public class BooleanBits {
	/**
	 * An instance with no bits.
	 */
	public static final BooleanBits EMPTY = new BooleanBits(0);

	/**
	 * Creates a BooleanBits instance with all bits false.
	 *
	 * @param bitSize the number of bits
	 */
	public BooleanBits(int bitSize) {
		// A negative bitSize throws NegativeArraySizeException.
		bits = new boolean[bitSize];
	}

	/**
	 * Returns a single bit value.
	 *
	 * @param index the index whose value is to be returned
	 * @return the bit value at the index
	 */
	public final boolean getBit(int index) {
		// An index outside 0 to length()-1 throws ArrayIndexOutOfBoundsException. EMPTY has no
		// valid index.
		return bits[index];
	}

	/**
	 * Returns the number of bits supported by the receiver.
	 *
	 * @return the length of the array
	 */
	public final int length() {
		return bits.length;
	}

	/**
	 * Sets the bit at a given index.
	 *
	 * @param index the index to set
	 * @param bit the value to write into the index
	 */
	public final void setBit(int index, boolean bit) {
		bits[index] = bit;
	}

	private boolean[] bits;
}
