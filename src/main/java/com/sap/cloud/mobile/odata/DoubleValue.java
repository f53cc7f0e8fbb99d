package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;
import com.sap.cloud.mobile.odata.core.DoubleFormat;
import com.sap.cloud.mobile.odata.core.DoubleValues;
import com.sap.cloud.mobile.odata.core.PearsonHash;
import com.sap.cloud.mobile.odata.core.XsdValues;

/**
 * Represents a double value.
 */
public class DoubleValue extends AbstractValue {

	private double value = 0.0d;

	/**
	 * The constructor is private. Instances come only from create, which is the only place value
	 * is assigned.
	 */
	private DoubleValue() {
	}

  	/**
  	 * Returns an immutable instance.
  	 *
  	 * @param value A value.
  	 * @return Returns new instance.
  	 */
  	private static DoubleValue create(double value) {
  		DoubleValue result = new DoubleValue();
  		result.value = value;
  		return result;
  	}

  	/**
  	 * Compares two 64-bit IEEE-754 double-precision floating point values.
  	 *
  	 * @param first  A double.
  	 * @param second A double to compare.
  	 * @return   <i>n</i> where <i>n</i> is: 0 if a and b are equal; a positive number if a is greater than b;
  	 *       and a negative number if a is less than b.
  	 */
  	public static int compareValues(DoubleValue first, DoubleValue second) {
  		double x = first.getValue();
  		double y = second.getValue();
  		// Because every comparison with NaN is false, a NaN on either side yields 1. For example,
  		// compareValues(NaN, 1.0) and compareValues(1.0, NaN) both return 1. 0.0 and -0.0 compare
  		// as 0.
  		return x == y ? 0 : (x < y ? -1 : 1);
  	}

  	public static boolean valuesEqual(DoubleValue first, DoubleValue second) {
  		// Two nulls are equal; one null and one value are not.
  		if (first == null || second == null) {
  			return (first == null) == (second == null);
  		}  		double x = first.getValue();
  		double y = second.getValue();
  		// Two NaNs count as equal here, and NaN never equals a number.
  		if (DoubleFormat.isNaN(x) || DoubleFormat.isNaN(y)) {
  			return DoubleFormat.isNaN(x) == DoubleFormat.isNaN(y);
  		}
  		return x == y;
  	}

  	/**
  	 * Creates a 64-bit IEEE-754 double-precision floating point value.
  	 *
  	 * @param value Any double value value.
  	 * @return A double object.
  	 */
  	public static DoubleValue of(double value) {
  		return create(value);
  	}

	public static DoubleValue fromDouble(Double value) {
		// A null Double maps to a null DoubleValue.
		return value == null ? null : create(DoubleValues.unboxDouble(value));
	}

	public static Double toDouble(Object value) {
		return value == null ? null : DoubleValues.boxDouble(unwrapDouble(value));
	}

	public static double unwrapDouble(Object value) {
		// null and any non-DoubleValue throw CastException.
		if (!(value instanceof DoubleValue)) {
			throw CastException.ofValue(value, "double");
		}
		return ((DoubleValue)value).getValue();
	}

	public int getTypeCode() {
		// Type code 12 is one of the codes AbstractValue.convertValue returns unchanged.
		return 12;
	}

	/**
	 * Gets the double data type value.
	 *
	 * @return Returns the value.
	 */
	public final double getValue() {
		return value;
	}

	/**
	 * Returns the value data type.
	 *
	 * @return Returns the type.
	 */
	public DataType getType() {
		return PrimitiveTypes.DOUBLE;
	}

	/**
	 * Compares two double values for equality.
	 *
	 * @param object  A object.
	 * @return <code>true</code> if objects are of the same type and equal; otherwise <code>false</code>.
	 */
	public boolean equals(Object object) {
		if (object instanceof DoubleValue) {
			// This uses ==, so a NaN value is not equal to itself here, unlike in valuesEqual. 0.0
			// equals -0.0.
			if (unwrapDouble(object) == getValue()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns a non-culture specific string representation of the value suitable for URL serialization.
	 *
	 * @return A non-culture specific string representation of the value.
	 */
	public String formatValue() {
		double value = getValue();
		// NaN and the infinities get fixed spellings before the general formatter runs: "NaN",
		// "INF" or "-INF".
		if (DoubleFormat.isNaN(value)) {
			return "NaN";
		}
		if (DoubleFormat.isInfinite(value)) {
			return value < 0.0 ? "-INF" : "INF";
		}
		return XsdValues.formatDouble(getValue());
	}

	/**
	 * Returns an insensitive non-cryptographic hash code.
	 *
	 * @return An insensitive non-cryptographic hash code.
	 * 
	 **/
	public int hashCode() {
		return PearsonHash.hash(toString());
	}

	public String toString() {
		return XsdValues.formatDouble(getValue());
	}

	/**
	 * A double data type value of zero.
	 */
	public static final DoubleValue ZERO = of(0.0d);

	}
