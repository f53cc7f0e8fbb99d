/*
 * Checks that a BigDecimal is not null, throwing NullValueException if it is, and returns it
 * unchanged.
 */
package com.sap.cloud.mobile.odata.core;

import java.math.BigDecimal;

/**
 * Internal.
 */
public abstract class NonNullDecimal {

	public static BigDecimal unboxDecimal(BigDecimal value) {
		if (value == null) {
			throw new NullValueException();
		}
		return value;
	}
}
