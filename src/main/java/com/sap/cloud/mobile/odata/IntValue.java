/*
 * Wraps a Java int as a value object with type code 13. Instances come only from the private
 * create, reached through fromInt, fromBoxedInt and the shared ZERO. compare and equalValues work
 * on the raw ints, equals accepts only other IntValue objects, and hashCode hashes the XSD text
 * form, so equal values hash alike.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;
import com.sap.cloud.mobile.odata.core.IntegerValues;
import com.sap.cloud.mobile.odata.core.PearsonHash;
import com.sap.cloud.mobile.odata.core.XsdValues;

public class IntValue extends AbstractValue {
	private int value = 0;
	private IntValue() {
		super();
	}
	@Override
	public int getTypeCode() {
		return 13;
	}
	private static IntValue create(int initialValue) {
		IntValue instance = new IntValue();
		instance.value = initialValue;
		return instance;
	}
	public static final IntValue ZERO = fromInt((int)0);
	public static int compare(IntValue lhs, IntValue rhs) {
		// Widening to long keeps the comparison exact and yields -1, 0 or 1; for example, 3
		// against 7 gives -1. Both arguments must be non-null.
		long lhsValue = lhs.getValue();
		long rhsValue = rhs.getValue();
		return lhsValue == rhsValue ? 0 : lhsValue < rhsValue ? -1 : 1;
	}
	public static boolean equalValues(IntValue lhs, IntValue rhs) {
		// Two nulls count as equal, while one null and one non-null do not.
		if(lhs == null || rhs == null) {
			return (lhs == null) == (rhs == null);
		}
		return lhs.getValue() == rhs.getValue();
	}
	public static IntValue fromInt(int value) {
		int lowValue = toInt(value);
		return create(lowValue);
	}
	public static IntValue fromBoxedInt(Integer value) {
		// A null box yields null rather than an instance.
		return value == null ? null : create(toInt(IntegerValues.unboxInt(value)));
	}
	/**
	 * Returns its argument unchanged, so fromInt stores the given int as is.
	 */
	public static int toInt(int value) {
		return(value);
	}
	public static int castToInt(Object value) {
		// Any object that is not an IntValue, null included, throws a CastException naming int.
		if(!(value instanceof IntValue)) {
			throw CastException.ofValue(value, "int");
		}
		IntValue integerValue = (IntValue)value;
		return integerValue.getValue();
	}
	public final int getValue() {
		return value;
	}
	@Override
	public String toString() {
		return XsdValues.formatInt((int)getValue());
	}
	@Override
	public ValueType getType() {
		return PrimitiveTypes.UNSIGNED_BYTE;
	}
	@Override
	public boolean equals(Object object) {
		return object instanceof IntValue && castToInt(object) == getValue();
	}
	@Override
	public int hashCode() {
		// Equal ints format to the same text and so produce the same hash, matching equals.
		return PearsonHash.hash(toString());
	}

}
