/*
 * A single shared zero-length byte array for callers needing an empty value.
 */
package com.sap.cloud.mobile.odata.core;

public abstract class ByteConstants {
	public static final byte[] EMPTY = new byte[0];
}
