/*
 * Wraps one byte as a data value. Static factories build instances, cast unwraps an object back to
 * a raw byte, and equality, ordering and hashing all work on the wrapped byte or its XSD text
 * form.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Wrapper for Byte
 */
public class ByteValue  extends AbstractValue
 {
public static final ByteValue ZERO = ByteValue.of((byte)(0));

private ByteValue() {}

private static ByteValue create(byte value) {
ByteValue result = 
new ByteValue();
result.value = value;
return result;
}

public static int compare(ByteValue lhs, ByteValue rhs) {
int result;
byte lv = lhs.getValue();
byte rv = rhs.getValue();
// Signed comparison: (byte)-1 against (byte)1 gives -1.
result = lv == rv ? 0 : lv < rv ? -1 : 1;
return result;
}
public static boolean equalsNullable(ByteValue lhs, ByteValue rhs) {
boolean result;
// Two nulls are equal and exactly one null is unequal; otherwise the wrapped bytes decide.
result = (lhs == null || rhs == null) ? ((lhs == null) == (rhs == null)) : ((lhs.getValue() == rhs.getValue()));
return result;
}
public static ByteValue of(byte value) {
ByteValue result;
result = create((byte)value);
return result;
}
public static ByteValue ofNullable(Byte value) {
ByteValue result;
result = (value == null) ? null : create((byte)(NonNullByte.unboxByte(value)));
return result;
}

public static byte cast(Object object) {
byte result;
{
// A null object fails the instanceof check and is reported as a CastException.
if( !(object instanceof ByteValue)) throw CastException.ofValue(object,"byte");
result = ((com.sap.cloud.mobile.odata.ByteValue) object).getValue();

}
return result;
}
@Override
public int getTypeCode() {
return 5;
}
/**
 * Get the unwrapped value
 *
 */
public final byte getValue() {
return 
this.value;
}
@Override
public DataType getType() {
DataType result;
result = PrimitiveTypes.BYTE;
return result;
}
@Override
public boolean equals(Object other) {
boolean result;
// The instanceof test runs first, so cast is reached only for a ByteValue and cannot throw here.
result = (other instanceof ByteValue) && (ByteValue.cast(other) == this.getValue());
return result;
}
@Override
public int hashCode() {
int result;
// The hash comes from the formatted text, so equal bytes always give equal hashes, in line with
// equals.
result = PearsonHash.hash(this.toString());
return result;
}

@Override
public String toString() {
return XsdValues.formatByte(this.getValue());
}
private byte value = 0;
}
