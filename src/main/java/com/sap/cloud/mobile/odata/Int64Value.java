package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * A 64-bit integer data value.
 * @see Int32Value
 */
public class Int64Value extends AbstractValue
{
	/**
	 * The constructor is private, so instances come only from create, which fromLong and fromBoxed
	 * call.
	 */
	private Int64Value() { }
	private static Int64Value create(long value)
	{
		Int64Value instance = new Int64Value();
		instance.value = value;
		return instance;
	}
	/**
	 * The instance field initializer runs inside the constructor, before create assigns the value,
	 * so ZERO works whatever the declaration order.
	 */
	public static final Int64Value ZERO = Int64Value.fromLong(0L);
	private long value = 0L;
	public static int compare(Int64Value x, Int64Value y)
	{
		long value1 = x.getValue();
		long value2 = y.getValue();
		// This uses a three-way comparison rather than a subtraction, which could overflow. For
		// example, Long.MIN_VALUE minus 1 would wrap to a positive result.
		return (value1 == value2) ? 0 : ((value1 < value2) ? -1 : 1);
	}
	public static boolean valuesEqual(Int64Value x, Int64Value y)
	{
		// Two nulls compare equal. A null compared with a non-null value is not equal.
		if ((x == null) || (y == null))
			return ((x == null) == (y == null));
		return (x.getValue() == y.getValue());
	}
	/**
	 * Performs a type mapping for a 64-bit integer data value.
	 * @param value the type value to be cast.
	 */
	public static Int64Value fromLong(long value)
	{
		return Int64Value.create(com.sap.cloud.mobile.odata.core.LongStrings.asLong(value));
	}
	/**
	 * Performs a type mapping for a 64-bit integer data value.
	 * @param value the type value to be cast.
	 */
	public static Int64Value fromBoxed(Long value)
	{
		Long defValue = value;
		return (defValue == null) ? null : Int64Value.create(com.sap.cloud.mobile.odata.core.LongStrings.asLong(com.sap.cloud.mobile.odata.core.LongValues.unboxLong(defValue)));
	}
	/**
	 * Performs a type mapping for a 64-bit integer value.
	 * @param value the type value to be cast.
	 */
	public static Long toBoxed(Object value)
	{
		// Null maps to null. A non-null value that is not an Int64Value makes toLong throw.
		return (value == null) ? null : com.sap.cloud.mobile.odata.core.LongValues.boxLong(Int64Value.toLong(value));
	}
	/**
	 * Performs a type mapping for a 64-bit integer value.
	 * @param value the type value to be cast.
	 */
	public static long toLong(Object value)
	{
		// Null also fails instanceof, so toLong(null) throws a CastException.
		if (!(value instanceof Int64Value))
			throw CastException.ofValue(value, "long");
		return ((Int64Value) value).getValue();
	}
	@Override public int getTypeCode()
	{
		return 8;
	}
	public final long getValue()
	{
		return this.value;
	}
	@Override public com.sap.cloud.mobile.odata.DataType getType()
	{
		return PrimitiveTypes.LONG;
	}
	@Override public boolean equals(Object other)
	{
		// Equality depends only on the numeric value. hashCode hashes the formatted text, so equal
		// values share a hash.
		return (other instanceof Int64Value) && (Int64Value.toLong(other) == this.getValue());
	}
	@Override public int hashCode()
	{
		return com.sap.cloud.mobile.odata.core.PearsonHash.hash(this.toString());
	}
	/**
	 * Returns the text notation of the value.
	 */
	@Override public String toString()
	{
		return com.sap.cloud.mobile.odata.core.XsdValues.formatLong(this.getValue());
	}
}
