/*
 * Wraps a non-null Java String as an OData string value, and the only way to create an instance is
 * through wrap. The factories differ on null: of throws a UsageException, while ofNullable returns
 * null. Equality, hashing and toString all use the wrapped text.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;
import com.sap.cloud.mobile.odata.core.PearsonHash;
import com.sap.cloud.mobile.odata.core.StringComparisons;
import com.sap.cloud.mobile.odata.core.StringUtils;
import com.sap.cloud.mobile.odata.core.StringValues;
import com.sap.cloud.mobile.odata.core.UsageException;

/**
 * A value of EDM type String.
 */
public class StringValue2 extends AbstractValue {

    public static final StringValue2 EMPTY = StringValue2.of("");

    private String value = "";

    private StringValue2() {
    }

    private static StringValue2 wrap(String value) {
        StringValue2 result = new StringValue2();
        result.value = value;
        return result;
    }

    /**
     * Both arguments must be non-null, because calling getValue on a null one throws
     * NullPointerException.
     */
    public static int compare(StringValue2 a, StringValue2 b) {
        return StringUtils.compare(a.getValue(), b.getValue());
    }

    public static boolean equalValues(StringValue2 a, StringValue2 b) {
        // Two nulls count as equal (true == true) and a single null as unequal. The texts are
        // compared only when both values are present.
        if ((a == null) || (b == null)) {
            return (a == null) == (b == null);
        }
        return StringComparisons.isEqual(a.getValue(), b.getValue());
    }

    public static StringValue2 of(String value) {
        // non-null required
        if (value == null) {
            throw UsageException.of("Use StringValue.ofNullable, not StringValue.of, with null values.");
        }

        return wrap(value);
    }

    /**
     * Null in gives null out, so optional text needs no check by the caller. Any other input is
     * wrapped just as of would wrap it.
     */
    public static StringValue2 ofNullable(String value) {
        if (value == null) {
            return null;
        }
        return wrap(StringValues.requireNonNull(value));
    }

    /**
     * A null object yields null instead of the CastException that asString would raise for it.
     */
    public static String asNullableString(Object self) {
        if (self == null) {
            return null;
        }
        return asString(self);
    }

    public static String asString(Object self) {
        if (!(self instanceof StringValue2)) {
            throw CastException.ofValue(self, "string");
        }
        return ((StringValue2) self).getValue();
    }

    @Override
    public int getTypeCode() {
        return 1;
    }

    public final String getValue() {
        return value;
    }

    @Override
    public DataType getType() {
        return PrimitiveTypes.STRING;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality is by text alone, so two separately wrapped copies of "abc" are equal. The
        // instanceof test runs first, so asString cannot fail here.
        return (obj instanceof StringValue2) && StringComparisons.isEqual(asString(obj), getValue());
    }

    @Override
    public int hashCode() {
        return PearsonHash.hash(toString());
    }

    @Override
    public String toString() {
        return getValue();
    }
}
