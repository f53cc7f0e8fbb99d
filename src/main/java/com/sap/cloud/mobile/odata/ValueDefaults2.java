package com.sap.cloud.mobile.odata;

/**
 * Provides null-coalescing helper methods.
 */
abstract class ValueDefaults2
{
	/**
	 * Returns a non-null list instance.
	 *
	 * @param value the choice of value to return or provide if null.
	 * @return if the first argument is non-null, then that value is returned; otherwise, a default value.
	 */
	public static ExpressionList2 nonNullOrDefault(ExpressionList2 value)
	{
		// Every null input maps to the same shared ExpressionList2.EMPTY instance.
		return value == null ? ExpressionList2.EMPTY : value;
	}
}
