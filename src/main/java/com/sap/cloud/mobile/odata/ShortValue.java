/*
 * Wraps a Java short as a value object with type code 6 and the SHORT primitive type. Instances
 * are built only through the private create, reached from fromShort, fromBoxedShort and ZERO.
 * Comparison widens to int, equality checks both type and value, and the hash is taken from the
 * XSD text form.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;
import com.sap.cloud.mobile.odata.core.PearsonHash;
import com.sap.cloud.mobile.odata.core.ShortValues;
import com.sap.cloud.mobile.odata.core.Shorts;
import com.sap.cloud.mobile.odata.core.XsdValues;

public class ShortValue extends AbstractValue {
	private short value = 0;
	private ShortValue() {
		super();
	}
	@Override
	public int getTypeCode() {
		return 6;
	}
	private static ShortValue create(short initialValue) {
		ShortValue instance = new ShortValue();
		instance.value = initialValue;
		return instance;
	}
	public static final ShortValue ZERO = fromShort((short)0);
	public static int compare(ShortValue lhs, ShortValue rhs) {
		// Shorts widen to int, so comparing -5 with 3 gives -1. Both arguments must be non-null.
		int lhsValue = lhs.getValue();
		int rhsValue = rhs.getValue();
		return lhsValue == rhsValue ? 0 : lhsValue < rhsValue ? -1 : 1;
	}
	public static boolean equalValues(ShortValue lhs, ShortValue rhs) {
		// Two nulls are equal, while exactly one null is not.
		if(lhs == null || rhs == null) {
			return (lhs == null) == (rhs == null);
		}
		return lhs.getValue() == rhs.getValue();
	}
	public static ShortValue fromShort(short value) {
		short lowValue = Shorts.identity(value);
		return create(lowValue);
	}
	public static ShortValue fromBoxedShort(Short value) {
		// A null box returns null rather than an instance.
		return value == null ? null : create(Shorts.identity(ShortValues.unboxShort(value)));
	}
	public static short castToShort(Object value) {
		// null and any object that is not a ShortValue throw a CastException naming short.
		if(!(value instanceof ShortValue)) {
			throw CastException.ofValue(value, "short");
		}
		return ((ShortValue)value).getValue();
	}
	public final short getValue() {
		return value;
	}
	@Override
	public ValueType getType() {
		return PrimitiveTypes.SHORT;
	}
	@Override
	public boolean equals(Object object) {
		return object instanceof ShortValue && castToShort(object) == getValue();
	}
	@Override
	public String toString() {
		return XsdValues.formatShort((short)getValue());
	}
	@Override
	public int hashCode() {
		// Equal shorts format to the same text and so hash alike, consistent with equals.
		return PearsonHash.hash(toString());
	}

}
