/*
 * Wraps an int reported as the unsigned short primitive type with type code 14. Instances come
 * only from of, valueOf and the shared ZERO, as the constructor is private; identity returns its
 * argument unchanged, so the stored int is exactly what was passed. Equality compares the int
 * values and hashCode hashes the formatted text, so equal values hash alike.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;
import com.sap.cloud.mobile.odata.core.IntegerValues;
import com.sap.cloud.mobile.odata.core.PearsonHash;
import com.sap.cloud.mobile.odata.core.XsdValues;

public class UnsignedShort extends AbstractValue
{
	public static final UnsignedShort ZERO = of(0);

	private static UnsignedShort create(int value)
	{
		UnsignedShort result = new UnsignedShort();

		result.value = value;

		return result;
	}

	public static int compare(UnsignedShort a, UnsignedShort b)
	{
		int x = a.getValue();
		int y = b.getValue();

		return x == y ? 0 : x < y ? -1 : 1;
	}

	public static boolean equalValues(UnsignedShort a, UnsignedShort b)
	{
		boolean result = true;

		// Two nulls count as equal and exactly one null as unequal; otherwise the ints are
		// compared.
		if (a == null || b == null)
			result = a == null == (b == null);
		else
			result = a.getValue() == b.getValue();

		return result;
	}

	public static UnsignedShort of(int value)
	{
		return create(identity(value));
	}

	public static UnsignedShort valueOf(Integer value)
	{
		// A null Integer gives null rather than a wrapped value.
		return value == null ? null : create(identity(IntegerValues.unboxInt(value)));
	}

	public static int identity(int value)
	{
		return value;
	}

	public static int castValue(Object value)
	{
		if (!(value instanceof UnsignedShort))
			throw CastException.ofValue(value, "unsignedShort");

		return ((UnsignedShort)value).getValue();
	}

	private UnsignedShort()
	{
	}

	@Override
	public int getTypeCode()
	{
		return 14;
	}

	public final int getValue()
	{
		return this.value;
	}

	@Override
	public DataType getType()
	{
		return PrimitiveTypes.UNSIGNED_SHORT;
	}

	@Override
	public boolean equals(Object other)
	{
		// The instanceof test runs first, so castValue never throws here.
		return other instanceof UnsignedShort && castValue(other) == this.getValue();
	}

	@Override
	public int hashCode()
	{
		return PearsonHash.hash(this.toString());
	}

	@Override
	public String toString()
	{
		return XsdValues.formatInt(this.getValue());
	}

	private int value = 0;
}
