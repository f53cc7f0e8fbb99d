package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Booleans;
import com.sap.cloud.mobile.odata.core.CastException;
import com.sap.cloud.mobile.odata.core.PearsonHash;
import com.sap.cloud.mobile.odata.core.XsdValues;

/**
 * Implements boolean (true or false) values.
 */
public class DataBoolean extends AbstractValue
{
    /** A boolean instance. @hidden */
    private boolean      value = false;

    /**
     * Only create can build instances, and it is used only for TRUE and FALSE. Every instance is
     * therefore one of those two, so identity matches value.
     */
    private DataBoolean() {
    }

    private static DataBoolean create(boolean value) {
        DataBoolean a = new DataBoolean();
        a.value = value;
        return a;
    }


    /** Result of functions. @hidden */
    private static DataBoolean TRUE = create(true);

    /** Result of functions. @hidden */
    private static DataBoolean FALSE = create(false);

    /** Builds the result of functions. @hidden */
    public static DataBoolean valueOf(boolean value) {
        return value ? TRUE : FALSE;
    }


    /** Builds the result of functions. @hidden */
    public static DataBoolean valueOfBoxed(Boolean value) {
        // A null Boolean maps to null, not to FALSE.
        return (value == null) ? (DataBoolean)null : DataBoolean.valueOf(Booleans.unboxNonNull(value));
    }


    /** Converts a boolean value to a boxed Java primitive.  @hidden */
    public static Boolean toBoxed(Object obj) {
        return (obj == null) ? (Boolean)null : Booleans.box(DataBoolean.unbox  (obj));
    }


    /** Converts a value to a boolean primitive.  @hidden */
    public static boolean unbox(Object obj) {
        // A null input throws CastException as well, so toBoxed is the null-tolerant variant.
        if (!(obj instanceof DataBoolean)) {
            throw CastException.ofValue(obj, "boolean");
        }
        return ((DataBoolean)(obj)).getBooleanValue();
    }


    /** @hidden */
    public static int compareValues(DataBoolean a, DataBoolean b) {
        // false counts as 0 and true as 1, so the result is -1, 0 or 1. For example,
        // compareValues(FALSE, TRUE) is -1. Null arguments are not handled.
        return (a.getBooleanValue() ? 1 : 0) - (b.getBooleanValue() ? 1 : 0);
    }


    /** @hidden */
    //provides OData-like = for booleans
    public static boolean areEqual(DataBoolean a, DataBoolean b) {
        // Two nulls compare equal; exactly one null compares unequal.
        final boolean eq;
        if (a == null || b == null) {
            eq = ((a == null) == (b == null));
        }
        else {
            eq = (a.getBooleanValue() == b.getBooleanValue());
        }
        return eq;
    }


    public int getTypeCode() {
        //constant
        return 3;
    }


    /**
     * Returns the boolean value.
     *
     * @return the boolean value
     */
    public final boolean getBooleanValue() {
        return this.value;
    }


    public DataType getType() {
        return PrimitiveTypes.BOOLEAN;
    }


    public boolean equals(Object obj) {
        return ((obj instanceof DataBoolean)) && (DataBoolean.unbox(obj) == this.getBooleanValue());
    }


    /**
     * Hashes the "true"/"false" text, so equal values always hash the same, which is consistent
     * with equals.
     */
    public int hashCode() {
        return PearsonHash.hash(this.toString());
    }


    public String toString() {
        final boolean value = this.getBooleanValue();
        return XsdValues.formatBoolean(value);
    }

}
